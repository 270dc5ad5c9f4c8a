/*
 * Gives every screen two helpers: a night shade drawn over the activity's content frame, and the
 * wiring of a shared title bar. Both look up views in the current layout, so they work only after
 * setContentView.
 */
package com.telnonix.kaoyan.education.base;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telnonix.kaoyan.education.R;

/**
 * Base of the app's screens. day() and night() switch a screen between its normal look and a
 * dimmed night look.
 */
public class BasisActivity extends AppCompatActivity {

    /** The night look: the screen under a translucent dark layer. */
    private static final int NIGHT_SHADE = 0x99000000;

    /**
     * Removing the foreground drops the shade that night sets; in the day look this changes
     * nothing visible.
     */
    public void day() {
        ((FrameLayout) findViewById(android.R.id.content)).setForeground(null);
    }

    public void night() {
        FrameLayout content = findViewById(android.R.id.content);
        // FILL stretches the foreground over the whole frame, so the shade covers every view.
        content.setForegroundGravity(Gravity.FILL);
        content.setForeground(new ColorDrawable(NIGHT_SHADE));
    }

    /**
     * Shows the title in the screen's title bar (layout title_bar), whose back button closes the
     * screen; returns the bar's right button.
     */
    public Button setTitleBar(CharSequence title) {
        ((Button) findViewById(R.id.btn_title)).setText(title);
        findViewById(R.id.btn_title_left).setOnClickListener(v -> finish());
        // Null when the layout has no btn_title_right; btn_title and btn_title_left must exist, or
        // the lines above throw NullPointerException.
        return findViewById(R.id.btn_title_right);
    }
}
