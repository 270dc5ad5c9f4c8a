package com.telnonix.kaoyan.education.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Holds the application and the screen metrics for code that has no Context of its own.
 */
public class RuntimeManager {

    private static Application application;
    private static DisplayMetrics displayMetrics;

    public static void setApplication(Application app) {
        application = app;
    }

    /** The application; before InitActivity has set it, the one the system runs. */
    public static Context getContext() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return application;
    }

    public static void setDisplayMetrics(Activity activity) {
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }
}
