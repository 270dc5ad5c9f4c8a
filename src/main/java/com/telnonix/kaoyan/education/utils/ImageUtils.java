/*
 * Maps an ad type name to a PNG file under Constant.APP_AD_PATH and decodes it; getBitmap builds
 * its path through path, so the two always agree.
 */
package com.telnonix.kaoyan.education.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telnonix.kaoyan.education.util.Constant;

/**
 * The stored screen pictures, by their ad type ("ad", "base").
 */
public class ImageUtils {

    /** Where the picture of that type is stored. */
    public static String path(String name) {
        // For "ad" this gives APP_AD_PATH + "ad/ad.png": a folder and a file both named after the
        // type.
        return Constant.APP_AD_PATH + name + "/" + name + ".png";
    }

    /** The stored picture of that type, or null when none is stored. */
    public static Bitmap getBitmap(String name) {
        // BitmapFactory.decodeFile also returns null when the file exists but can't be decoded.
        return BitmapFactory.decodeFile(path(name));
    }
}
