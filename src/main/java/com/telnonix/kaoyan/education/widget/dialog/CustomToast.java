/*
 * Maps a duration in milliseconds onto Android's two toast lengths, since Toast accepts only
 * LENGTH_SHORT or LENGTH_LONG.
 */
package com.telnonix.kaoyan.education.widget.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short messages; a duration over two seconds shows the long toast.
 */
public class CustomToast {

    public static void showToast(Context context, String text, int duration) {
        // 1500 or exactly 2000 gives the short toast, 2500 the long one.
        Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getString(resId), duration);
    }
}
