/*
 * Shows the static about screen. It inflates the layout, sets the title and version text, and
 * hides the right title button. The activity is its own click listener: the left title button
 * closes the screen, and the right one opens LearningOptionsSettingActivity.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;

public class AboutMiKaoShiActivity extends BasisActivity implements
		OnClickListener{
	
	private Button btn_title_left,btn_title_right;
	private TextView tv_version;
	private TextView intro_text;
	private TextView version_text;
	private TextView tv_title_name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_view);
		
		btn_title_left = (Button) findViewById(R.id.btn_title_left);
		btn_title_left.setVisibility(View.VISIBLE);

		btn_title_right = (Button) findViewById(R.id.btn_title_right);
		// The right button is made invisible but still gets a background and a listener, so the
		// settings branch in onClick only runs once the button is visible.
		btn_title_right.setVisibility(View.INVISIBLE);
		btn_title_right.setBackgroundResource(R.drawable.set);
		
		tv_title_name = (Button)findViewById(R.id.btn_title);
		tv_title_name.setText("关于题库通");
		
		tv_version = (TextView) findViewById(R.id.tv_version);
		tv_version.setText("9.464.0426");

		btn_title_left.setOnClickListener(this);
		btn_title_right.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Views are told apart by id because both title buttons share this one listener.
		switch (v.getId()) {
		    case R.id.btn_title_left:
		        finish();
		        break;
		    case R.id.btn_title_right:
		        Intent it = new Intent();
		        it.setClass(this, LearningOptionsSettingActivity.class);
		        startActivity(it);
		        break;
		}
	}
}
