/*
 * A plain Dialog under the app's own type; callers such as WaittingDialog set its content and
 * behaviour from outside.
 */
package com.telnonix.kaoyan.education.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog whose content the app sets.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
