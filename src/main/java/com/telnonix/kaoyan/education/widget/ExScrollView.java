/*
 * Adds nothing to ScrollView but its own type name, so layouts can name it; all behaviour is
 * ScrollView's.
 */
package com.telnonix.kaoyan.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling frame of the notice list.
 */
public class ExScrollView extends ScrollView {

    public ExScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
