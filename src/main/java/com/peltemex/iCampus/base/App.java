/*
 * Keeps a static reference to the running Application, set in onCreate; getApplication returns
 * null until onCreate has run.
 */
package com.peltemex.iCampus.base;

import android.app.Application;

public class App extends Application {

    private static App sApplication;

    public static App getApplication() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }
}
