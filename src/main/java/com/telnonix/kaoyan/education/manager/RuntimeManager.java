/*
 * Stores the Application and the screen metrics in static fields; getContext prefers the running
 * application, found by reflection, over the stored one.
 */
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

    /** The application the system runs; the one InitActivity set when that can't be had. */
    public static Context getContext() {
        try {
            // This is a reflective call into a framework class; any failure is printed and the
            // stored application is used instead.
            Object current = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current != null) {
                return (Application) current;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return application;
    }

    public static void setDisplayMetrics(Activity activity) {
        // A fresh object is filled on each call, so the last activity passed wins.
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }
}
