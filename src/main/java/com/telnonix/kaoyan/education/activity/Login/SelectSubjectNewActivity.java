/*
 * Shows the activity_select_subject layout with its title bar set to 选择科目 and then hidden at once;
 * it loads no data.
 */
package com.telnonix.kaoyan.education.activity.Login;

import android.os.Bundle;
import android.view.View;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;

/**
 * 选择科目: its only entry (on the course page) is hidden and nothing tells what it lists, so it
 * is its title bar alone (README).
 */
public class SelectSubjectNewActivity extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subject);
        // setTitleBar returns the bar's view, and GONE is applied to that view.
        setTitleBar("选择科目").setVisibility(View.GONE);
    }
}
