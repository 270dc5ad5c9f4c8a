/*
 * Fixes the start-up order for subclasses: onCreate sets the layout, then calls setupViews, then
 * initialized.
 */
package com.telnonix.kaoyan.education.base;

import android.os.Bundle;

/**
 * Base of a screen built in three steps: its layout, its views, then its start-up work.
 */
public abstract class BaseActivity extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupViews, since views can be looked up only once the layout is set;
        // initialized runs last so it can rely on them.
        setContentView(getLayoutId());
        setupViews();
        initialized();
    }

    protected abstract int getLayoutId();

    protected abstract void setupViews();

    protected abstract void initialized();
}
