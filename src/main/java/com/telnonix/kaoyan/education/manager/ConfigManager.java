/*
 * Wraps one SharedPreferences file as a process-wide singleton. Its typed getters fall back to "",
 * 0 or false, and its setters write asynchronously with apply.
 */
package com.telnonix.kaoyan.education.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: a wrapper of the preferences file that SPUtils shares, so a key written
 * through one reads through the other. An unset string reads "".
 */
public class ConfigManager {

    /** The one preferences file of the app. */
    public static final String PREFERENCES = "config";

    private static ConfigManager instance;
    private final Context context;
    private final SharedPreferences preferences;

    private ConfigManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigManager Instance(Context context) {
        Context app = context.getApplicationContext();
        // The wrapper is always keyed on the application context, so an Activity passed in is
        // never held; a different application context rebuilds the wrapper.
        if (instance == null || instance.context != app) {
            instance = new ConfigManager(app);
        }
        return instance;
    }

    public String loadString(String key) {
        return preferences.getString(key, "");
    }

    public int loadInt(String key) {
        return preferences.getInt(key, 0);
    }

    public boolean loadBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        // apply returns before the disk write, but later reads through the same preferences object
        // already see the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
