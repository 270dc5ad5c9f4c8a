/*
 * onAttach stores the attaching context for subclasses; until the first attach the field is null.
 */
package com.telnonix.kaoyan.education.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: keeps the context they are attached to.
 */
public class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
