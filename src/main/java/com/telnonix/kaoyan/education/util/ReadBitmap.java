/*
 * Decodes a raw resource stream as RGB_565, which stores two bytes per pixel and drops alpha, half
 * the memory of ARGB_8888.
 */
package com.telnonix.kaoyan.education.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads an image resource as a bitmap.
 */
public class ReadBitmap {

    public static Bitmap readBitmap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, options);
    }
}
