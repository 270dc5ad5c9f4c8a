/*
 * Reads manifest meta-data through PackageManager. The class also holds an empty statistics hook.
 */
package com.telnonix.kaoyan.education.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.telnonix.kaoyan.education.entity.UserCountInfo;

/**
 * Application-wide helpers: the manifest's meta-data and page statistics.
 */
public class ApplicationUIUtils {

    /** The manifest meta-data value of the key, as a string ("" when absent). */
    public static String getMetaDataIntFromAppication(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // The stored value is turned into a string whatever its type, so an integer 5 comes
            // back as "5" and a boolean as "true".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, but the checked exception still has to be
            // caught; it maps to "".
            return "";
        }
    }

    /** Page statistics are analytics: nothing is sent anywhere. */
    public static void setPageStatslog(UserCountInfo info) {
    }
}
