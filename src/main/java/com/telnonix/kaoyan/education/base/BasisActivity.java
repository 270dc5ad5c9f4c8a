package com.telnonix.kaoyan.education.base;

import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. day() and night() switch a screen between its normal look and a
 * dimmed night look.
 */
public class BasisActivity extends AppCompatActivity {

    /** The night look: the screen under a translucent dark layer. */
    private static final int NIGHT_SHADE = 0x99000000;

    public void day() {
        ((FrameLayout) findViewById(android.R.id.content)).setForeground(null);
    }

    public void night() {
        ((FrameLayout) findViewById(android.R.id.content)).setForeground(new ColorDrawable(NIGHT_SHADE));
    }
}
