package com.telnonix.kaoyan.education.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telnonix.kaoyan.education.util.Constant;

/**
 * The stored screen pictures, by their ad type ("ad", "base").
 */
public class ImageUtils {

    /** The stored picture of that type, or null when none is stored. */
    public static Bitmap getBitmap(String name) {
        return BitmapFactory.decodeFile(Constant.APP_AD_PATH + name + "/" + name + ".png");
    }
}
