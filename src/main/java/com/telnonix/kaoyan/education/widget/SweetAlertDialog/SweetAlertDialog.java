/*
 * A builder-style dialog: the setters only store values and return this for chaining, and
 * onCreate, which runs on the first show, copies them into the sweet_alert_dialog layout. The type
 * picks the title colour from TYPE_COLORS, and both buttons go through click, which hands the
 * dialog to that button's listener or, with none set, dismisses it. Setters called after the first
 * show don't change the views already filled in.
 */
package com.telnonix.kaoyan.education.widget.SweetAlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;

/**
 * The app's alert: a title coloured by its type (0 normal, 1 error, 2 success, 3 warning,
 * 4 custom, with its image), a text, and a confirm and an optional cancel button.
 */
public class SweetAlertDialog extends Dialog {

    public static final int WARNING_TYPE = 3;
    /**
     * Indexed by type, so type must be 0 to 4; any other value throws
     * ArrayIndexOutOfBoundsException when onCreate runs.
     */
    private static final int[] TYPE_COLORS = {R.color.text_dark, R.color.error, R.color.success, R.color.main_color, R.color.skyBlue};

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final int type;
    private String titleText = "", contentText = "", cancelText = "取消", confirmText = "确定";
    private boolean showCancel;
    private int customImage;
    private OnSweetClickListener cancelListener, confirmListener;

    public SweetAlertDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sweet_alert_dialog);
        // Stretches the window to the full width, with the height following the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0 means no custom image, so the image view keeps the visibility the layout gives it.
        if (customImage != 0) {
            ImageView image = findViewById(R.id.custom_image);
            image.setImageResource(customImage);
            image.setVisibility(View.VISIBLE);
        }
        TextView title = findViewById(R.id.title_text);
        title.setText(titleText);
        title.setTextColor(getContext().getResources().getColor(TYPE_COLORS[type]));
        ((TextView) findViewById(R.id.content_text)).setText(contentText);
        Button cancel = findViewById(R.id.cancel_button);
        cancel.setText(cancelText);
        // Hidden unless showCancelButton(true) or setCancelClickListener was called.
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> click(cancelListener));
        Button confirm = findViewById(R.id.confirm_button);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> click(confirmListener));
    }

    /**
     * A listener replaces the default dismiss, so it must dismiss the dialog itself if the dialog
     * should close.
     */
    private void click(OnSweetClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public SweetAlertDialog setCustomImage(int resId) {
        customImage = resId;
        return this;
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        // Setting a cancel listener also shows the cancel button, even after
        // showCancelButton(false); only a later showCancelButton(false) hides it again.
        showCancel = true;
        cancelListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }
}
