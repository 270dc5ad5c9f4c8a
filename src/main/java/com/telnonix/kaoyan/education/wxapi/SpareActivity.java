/*
 * Shows the activity_one layout, then opens InitActivity and closes itself. initialized() posts
 * run() to a main-thread Handler, so the switch happens after the current setup work.
 */
package com.telnonix.kaoyan.education.wxapi;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.Login.InitActivity;
import com.telnonix.kaoyan.education.base.BaseActivity;

/**
 * Start page that forwards straight to InitActivity.
 * */
public class SpareActivity extends BaseActivity implements Runnable {

	ImageView ad_ig;
	ImageView base_ig;
	Handler handler;
	int SPLASH_DISPLAY_MILLIS = 1500;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_one;
	}

	@Override
	protected void setupViews() {
	}

	@Override
	protected void initialized() {
		handler = new Handler();
		// post queues run() with no delay, so it runs right after the current main-thread message.
		handler.post(this);
	}

	@Override
	public void run() {
		Intent mainIntent = new Intent(SpareActivity.this,
				InitActivity.class);
		SpareActivity.this.startActivity(mainIntent);
		// finish removes this screen, so Back from InitActivity does not return here.
		finish();
	}
}
