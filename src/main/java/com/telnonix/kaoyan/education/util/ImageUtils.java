/*
 * Decodes a file into a full-size bitmap, then scales it to an exact width and height, ignoring
 * the aspect ratio.
 */
package com.telnonix.kaoyan.education.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Image files scaled for the screen.
 */
public class ImageUtils {

    /** The image file scaled to w x h, or null when it can't be read. */
    public static Drawable resizeImage2(String path, int w, int h) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // The true argument turns on filtering. A 400x300 file asked for at 100x100 comes out
        // squashed to a square.
        return new BitmapDrawable(Bitmap.createScaledBitmap(bitmap, w, h, true));
    }
}
