/*
 * Singleton list of live activities, added to by BaseActivity.onCreate and removed from by its
 * onDestroy. The list methods are synchronized on the single instance.
 */
package com.peltemex.iCampus.manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/** Stack of the app's open activities; the last one created is on top. */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final Stack<Activity> mActivities = new Stack<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public synchronized Activity currentActivity() {
        // Returns null when no activity is registered.
        return mActivities.isEmpty() ? null : mActivities.lastElement();
    }

    public synchronized void finishAllActivity() {
        // The loop iterates over a copy and the list is cleared afterwards, so removals while
        // activities finish cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    public void appExit(Context context) {
        finishAllActivity();
    }
}
