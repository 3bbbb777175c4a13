package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stands in for the JPush client API (a push service): alias, badge number and stopped state are
 * kept in the shared preferences "jpush"; a stopped push drops incoming pushes (see
 * JPushMessageReceiver).
 */
public class JPushInterface {
    private static boolean debugMode;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** No service to connect to. */
    public static void init(Context context) {
    }

    public static void setBadgeNumber(Context context, int num) {
        prefs(context).edit().putInt("badge", num).apply();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }
}
