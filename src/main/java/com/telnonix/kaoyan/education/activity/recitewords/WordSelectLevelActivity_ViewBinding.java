/*
 * Assigns the activity's ll_content from a view tree and keeps a reference to the activity until
 * unbind clears both.
 */
package com.telnonix.kaoyan.education.activity.recitewords;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonix.kaoyan.education.R;

public class WordSelectLevelActivity_ViewBinding implements Unbinder {
    private WordSelectLevelActivity target;

    public WordSelectLevelActivity_ViewBinding(WordSelectLevelActivity target) {
        // The one-argument form searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WordSelectLevelActivity_ViewBinding(WordSelectLevelActivity target, View source) {
        this.target = target;

        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WordSelectLevelActivity target = this.target;
        // A second unbind throws, because the first unbind nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_content = null;
    }
}
