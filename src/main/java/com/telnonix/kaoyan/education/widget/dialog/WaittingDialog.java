/*
 * Creates a new, unshown CustomDialog holding only a ProgressBar; the caller shows it and must
 * dismiss it itself.
 */
package com.telnonix.kaoyan.education.widget.dialog;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Makes the waiting dialog: a spinner that the back key can't close.
 */
public class WaittingDialog {

    public CustomDialog wettingDialog(Context context) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.setContentView(new ProgressBar(context));
        // With cancelable false neither the back key nor a touch outside closes it, so only
        // dismiss() does.
        dialog.setCancelable(false);
        return dialog;
    }
}
