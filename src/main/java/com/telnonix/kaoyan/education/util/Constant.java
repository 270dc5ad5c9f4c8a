/*
 * Holds mutable static fields read across the app. The paths are built once, when the class is
 * first loaded, so the first access needs RuntimeManager.getContext() to return a Context. Every
 * later access reuses that string.
 */
package com.telnonix.kaoyan.education.util;

import com.telnonix.kaoyan.education.manager.RuntimeManager;

/**
 * Paths and values shared by the app: its data lives under the app's own files folder.
 */
public class Constant {

    /** Root of the app's downloaded data (audio, ...), ending in "/". */
    public static String APP_DATA_PATH = RuntimeManager.getContext().getFilesDir().getAbsolutePath() + "/";

    /** Root of the stored splash ad, ending in "/". */
    public static String APP_AD_PATH = APP_DATA_PATH;

    /** Last known location; 0 while none is known. */
    public static double LATITUDE = 0;
    public static double LONGITUDE = 0;
}
