/*
 * Static helpers used from screens: one launches a view intent, one writes to the clipboard and
 * one is an empty statistics hook.
 */
package com.telnonix.kaoyan.education.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telnonix.kaoyan.education.entity.UserCountInfo;

/**
 * Helpers of the screens: the app store, the clipboard and page statistics.
 */
public class UIUtils {

    /** Opens a market:// link in the app store. */
    public static void openAppstore(Context context, String marketUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
        // The flag lets a Context that is not an Activity start the screen. If no app handles the
        // link, startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Copies the text to the clipboard; false when there is none. */
    public static boolean isCopyClipboardAvailable(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // Replaces the current clip with plain text under the label "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /** Page statistics are analytics: nothing is sent anywhere. */
    public static void setPageStatslog(UserCountInfo info) {
    }
}
