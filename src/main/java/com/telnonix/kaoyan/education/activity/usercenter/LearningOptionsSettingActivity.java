/*
 * Builds a settings screen of on/off rows, account actions and links. onCreate inflates the
 * layout, getView looks up the views and sends title, logout, QQ-group and store-rating clicks to
 * onClick, and setView then gives the remaining rows their own listener fields and sets each
 * switch icon from ConfigManager booleans. Each toggle listener reads the current value from
 * SettingConfig, stores the opposite and swaps the icon between R.drawable.on and off, so the icon
 * follows each later tap. onResume re-reads the login state from AccountManager to relabel the
 * login row and show or hide the logout row.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.setting.SettingConfig;
import com.telnonix.kaoyan.education.util.UIUtils;
import com.telnonix.kaoyan.education.widget.dialog.CustomToast;

/**
 * Acts as the click listener only for the views registered in getView; the rows wired in setView
 * use separate anonymous listener fields instead.
 */
public class LearningOptionsSettingActivity extends BasisActivity implements
		OnClickListener {
	private RelativeLayout loginLayout, personalHomeLayout, buyVIPLayout;
	private RelativeLayout screenLitLayout,/** 保持屏幕长亮 */
	set_play_single,
	questionOnLayout,/***解析开关*/
	rightModeLayout,/***夜间，日间模式*/
	 autoSynchoLitLayout,/** 同步文本 */
			backgroundPlayLayout;/** 后台播放 */
	
	private RelativeLayout exerciseModeLayout, themeLayout, set_qq,
			deleteDataLayout;
	private RelativeLayout recommmensLayout,
	                       set_comment,/*应用商店打分*/ 
	                       allAppLayout,/*更多应用*/ 
	                       aboutLayout,/*关于米考试*/ 
	                       feedbackLayout,/*反馈*/ 
	                       helpLayout,
	                       ly_logout;/*退出登录*/
	private RelativeLayout loginOperateLayout;
	private TextView exerciseModeTextView, tv_username;
	private ImageView screenLitImageView, set_image_play_single,
			 autoSynchoImageView,/*同步文本*/
			questionOnImageView,/*解析开关*/
			rightModeImageView,/*夜间，日间模式*/
			backgroundPlayImageView;
	private TextView tvLoginOperate;

	private ImageView autoNextTitleImageView;

	private Button btn_title_left, btn_title_right, btn_logout;

	private TextView tv_title_name;

	String weburl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.playset);

		// getView must run before setView, because setView dereferences the layout and image
		// fields it assigns; a field left null would throw a NullPointerException there.
		getView();
		setView();
		// Both rows are hidden after setup; set_comment keeps the listener added in getView but
		// cannot be tapped while GONE, so the store-rating branch of onClick is not reached from
		// this screen.
		allAppLayout.setVisibility(View.GONE);
		set_comment.setVisibility(View.GONE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_set, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		ConfigManager.Instance(this).loadInt("exerciseMode");
		
		// Runs on every return to the screen, so a login or logout done elsewhere shows up here;
		// INVISIBLE keeps the logout row's space in the layout, unlike GONE.
		if (tvLoginOperate != null) {
			if (AccountManager.Instace(this).checkUserLogin()) {
				tvLoginOperate.setText(R.string.setting_base_loginout_operate);
				ly_logout.setVisibility(View.VISIBLE);

			} else {
				tvLoginOperate.setText(R.string.setting_base_login_operate);
				ly_logout.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Assigns every view field from R.layout.playset and registers this activity for the title
	 * buttons, btn_logout, set_qq and set_comment; an id absent from the layout leaves its field
	 * null and fails at its first dereference here or in setView.
	 */
	public void getView() {

		loginLayout = (RelativeLayout) this.findViewById(R.id.set_login);
		personalHomeLayout = (RelativeLayout) this
				.findViewById(R.id.set_personalhome);
		buyVIPLayout = (RelativeLayout) this.findViewById(R.id.set_buy_vip);
		screenLitLayout = (RelativeLayout) this
				.findViewById(R.id.set_screen_lit);
		set_play_single = (RelativeLayout) this
				.findViewById(R.id.set_play_single);

		ly_logout = (RelativeLayout) this.findViewById(R.id.ly_logout);

		screenLitImageView = (ImageView) this
				.findViewById(R.id.set_image_screen_lit);
		set_image_play_single = (ImageView) this
				.findViewById(R.id.set_image_play_single);
		questionOnLayout = (RelativeLayout) this
				.findViewById(R.id.set_question_on);
		rightModeLayout = (RelativeLayout) this
				.findViewById(R.id.set_right_mode);
		
		questionOnImageView = (ImageView) this
				.findViewById(R.id.set_image_question_on);
		rightModeImageView= (ImageView) this
				.findViewById(R.id.set_image_right_mode);
		
		backgroundPlayLayout = (RelativeLayout) this
				.findViewById(R.id.set_boundary);
		backgroundPlayImageView = (ImageView) this
				.findViewById(R.id.set_image_boundary);
		autoNextTitleImageView = (ImageView) this
				.findViewById(R.id.set_auto_next_title);
		autoSynchoImageView = (ImageView) this
				.findViewById(R.id.set_image_auto_syncho);
		autoSynchoLitLayout = (RelativeLayout) this
				.findViewById(R.id.set_auto_syncho);

		exerciseModeLayout = (RelativeLayout) this
				.findViewById(R.id.set_exercise_mode);
		exerciseModeTextView = (TextView) this
				.findViewById(R.id.set_exercise_mode_text);
		themeLayout = (RelativeLayout) this.findViewById(R.id.set_theme);
		set_qq = (RelativeLayout) this.findViewById(R.id.set_qq);

		set_comment = (RelativeLayout) this
				.findViewById(R.id.set_comment);
		deleteDataLayout = (RelativeLayout) this
				.findViewById(R.id.set_delete_data);
		recommmensLayout = (RelativeLayout) this
				.findViewById(R.id.set_recommend);
		aboutLayout = (RelativeLayout) this.findViewById(R.id.set_about);
		feedbackLayout = (RelativeLayout) this.findViewById(R.id.set_feedback);
		helpLayout = (RelativeLayout) this.findViewById(R.id.set_help_use);
		allAppLayout = (RelativeLayout) this.findViewById(R.id.set_all_app);

		loginOperateLayout = (RelativeLayout) this
				.findViewById(R.id.set_userloginoperate);
				tvLoginOperate = (TextView) this
						.findViewById(R.id.loginOperateTextView);

		// Sets the first label from the login state; onResume runs the same check right after
		// onCreate, so the label is set twice on first display.
		if (tvLoginOperate != null) {
			if (AccountManager.Instace(this).checkUserLogin()) {
				tvLoginOperate.setText(R.string.setting_base_loginout_operate);
			} else {
				tvLoginOperate.setText(R.string.setting_base_login_operate);
			}
		}

		btn_title_left = (Button) this.findViewById(R.id.btn_title_left);
		btn_title_left.setVisibility(Button.VISIBLE);

		btn_title_right = (Button) this.findViewById(R.id.btn_title_right);
		btn_title_right.setVisibility(Button.VISIBLE);
		btn_title_right.setBackgroundResource(R.drawable.word);

		// The view is cast to Button even though the field is a TextView; this holds because
		// Button extends TextView.
		tv_title_name = (Button) this.findViewById(R.id.btn_title);
		tv_title_name.setText("播放设置");

		btn_logout = (Button) this.findViewById(R.id.btn_logout);

		btn_title_left.setOnClickListener(this);
		btn_title_right.setOnClickListener(this);

		btn_logout.setOnClickListener(this);

		set_qq.setOnClickListener(this);
		set_comment.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Only ids registered in getView reach this switch; any other id falls to default and does
		// nothing.
		switch (v.getId()) {
		case R.id.btn_title_left:
			finish();
			break;
		case R.id.btn_title_right:
			Intent intent_fav = new Intent();
			intent_fav.setClass(this,
					MyFavWordActivity.class);
			startActivity(intent_fav);
			break;
		case R.id.btn_logout:
			// Logs out at once, without the confirmation dialog used by userLoginOperateListener
			// and without relabelling tvLoginOperate.
			AccountManager.Instace(this).loginOut();
			CustomToast.showToast(this, "已退出登录！", 1000);
			break;
		case R.id.set_qq:
			// The group key is the stored "qun" string, handed unchanged to
			// AccountManager.joinQQGroup.
			String qun = ConfigManager.Instance(this).loadString("qun");
			AccountManager.Instace(this).joinQQGroup(qun);

			break;
		
		case R.id.set_comment:
			UIUtils.openAppstore(LearningOptionsSettingActivity.this,
					"market://details?id=com.telnonix.kaoyan.education");

			break;
		default:
			break;
		}
	}

	/**
	 * Registers listeners on the remaining rows and sets each switch icon from its stored flag;
	 * the play-single and auto-next switches take clicks on their image view, not on a surrounding
	 * row.
	 */
	public void setView() {

		personalHomeLayout.setOnClickListener(personalHomeOnClickListener);
		buyVIPLayout.setOnClickListener(buyVIPOnClickListener);
		screenLitLayout.setOnClickListener(screenLitOnClickListener);
		set_image_play_single.setOnClickListener(playSingleOnClickListener);
		ly_logout.setOnClickListener(logoutOnClickListener);
		// 保持屏幕长亮
		if (ConfigManager.Instance(this).loadBoolean("keepScreenLit")) {
			screenLitImageView.setImageResource(R.drawable.on);
		} else {
			screenLitImageView.setImageResource(R.drawable.off);
		}
		// 播放单篇
		if (ConfigManager.Instance(this).loadBoolean("keepPlaySingle")) {
			set_image_play_single.setImageResource(R.drawable.on);
		} else {
			set_image_play_single.setImageResource(R.drawable.off);
		}
		
		questionOnLayout.setOnClickListener(questionOnClickListener);
		
		if (ConfigManager.Instance(this).loadBoolean("questioOn")) {
			questionOnImageView.setImageResource(R.drawable.on);
		} else {
			questionOnImageView.setImageResource(R.drawable.off);
		}
		
		rightModeLayout.setOnClickListener(rightModeClickListener);
		
		if (ConfigManager.Instance(this).loadBoolean("rightMode")) {
			rightModeImageView.setImageResource(R.drawable.on);
		} else {
			rightModeImageView.setImageResource(R.drawable.off);
		}
				// 后台播放
		backgroundPlayLayout.setOnClickListener(backgroundPlayOnClickListener);
		if (ConfigManager.Instance(this).loadBoolean("backgroundPlay")) {
			backgroundPlayImageView.setImageResource(R.drawable.on);
		} else {
			backgroundPlayImageView.setImageResource(R.drawable.off);
		}
		// 自动同步文本
				autoSynchoLitLayout.setOnClickListener(autoSynchoOnClickListener);
				if (ConfigManager.Instance(this).loadBoolean("textSyns")) {
					autoSynchoImageView.setImageResource(R.drawable.on);
				} else {
					autoSynchoImageView.setImageResource(R.drawable.off);
				}
		// 自动做下一篇
		if (SettingConfig.Instance(this).isAutoNextTitle()) {
			autoNextTitleImageView.setImageResource(R.drawable.on);
		} else {
			autoNextTitleImageView.setImageResource(R.drawable.off);
		}
		autoNextTitleImageView.setOnClickListener(autoNextOnClickListener);
		deleteDataLayout.setOnClickListener(deleteDataOnClickListener);

		recommmensLayout.setOnClickListener(recommmensOnClickListener);
		aboutLayout.setOnClickListener(aboutOnClickListener);
		feedbackLayout.setOnClickListener(feedbackOnClickListener);
		loginOperateLayout.setOnClickListener(userLoginOperateListener);

	}

	/**
	 * Flips the auto-next flag: it reads the current value, stores the negation, then swaps the
	 * icon, so true becomes false and shows R.drawable.off, and the next tap turns it back on.
	 */
	private OnClickListener autoNextOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (SettingConfig.Instance(LearningOptionsSettingActivity.this)
					.isAutoNextTitle()) {
				SettingConfig
						.Instance(LearningOptionsSettingActivity.this)
						.setAutoNextTitle(false);
				autoNextTitleImageView.setImageResource(R.drawable.off);
			} else {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setAutoNextTitle(true);
				autoNextTitleImageView.setImageResource(R.drawable.on);
			}

		}
	};

	/**
	 * Acts only while a user is logged in; otherwise the tap does nothing. Logout happens only
	 * through the dialog's positive button.
	 */
	private OnClickListener userLoginOperateListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if (AccountManager.Instace(LearningOptionsSettingActivity.this)
					.checkUserLogin()) {
				AlertDialog.Builder loginoutConfimAlertBuilder = new AlertDialog.Builder(
						LearningOptionsSettingActivity.this)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle(
								LearningOptionsSettingActivity.this
										.getResources().getString(R.string.tip))
						.setMessage(
								LearningOptionsSettingActivity.this
										.getResources().getString(
												R.string.setting_logout_alert))
						.setPositiveButton(
								LearningOptionsSettingActivity.this
										.getResources().getString(
												R.string.alert_btn_ok),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										AccountManager.Instace(
												LearningOptionsSettingActivity.this)
												.loginOut();
										CustomToast.showToast(
												LearningOptionsSettingActivity.this,
												R.string.setting_loginout_success,
												1000);
										// Checks the login state again after loginOut instead of
										// assuming it worked, so the label shows whatever
										// AccountManager reports.
										if (tvLoginOperate != null) {
											if (AccountManager.Instace(
													LearningOptionsSettingActivity.this)
													.checkUserLogin()) {
												tvLoginOperate
														.setText(R.string.setting_base_loginout_operate);
											} else {
												tvLoginOperate
														.setText(R.string.setting_base_login_operate);
											}
										}
									}

								})
						.setNeutralButton(
								LearningOptionsSettingActivity.this
										.getResources().getString(
												R.string.alert_btn_cancel),
								new DialogInterface.OnClickListener() {
									// Empty handler: the cancel button just closes the dialog and
									// the session stays as it was.
									@Override
									public void onClick(
											DialogInterface dialog, int which) {

									}
								});
				loginoutConfimAlertBuilder.create().show();
			}
		}
	};

	private OnClickListener personalHomeOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

		}
	};

	private OnClickListener buyVIPOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
		}
	};
	/**
	 * Bound to ly_logout in setView; it logs out and shows a fixed toast, but leaves
	 * tvLoginOperate and ly_logout's visibility unchanged until the next onResume.
	 */
	private OnClickListener logoutOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			AccountManager.Instace(LearningOptionsSettingActivity.this)
					.loginOut();
			CustomToast.showToast(LearningOptionsSettingActivity.this, "已退出登录！",
					1000);
		}
	};
	
	/**
	 * Same read, negate, store and icon-swap pattern as autoNextOnClickListener, here for the
	 * keep-screen-lit flag.
	 */
	private OnClickListener screenLitOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (SettingConfig.Instance(LearningOptionsSettingActivity.this)
					.isScreenLit()) {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setScreenLit(false);
				screenLitImageView.setImageResource(R.drawable.off);
			} else {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setScreenLit(true);
				screenLitImageView.setImageResource(R.drawable.on);
			}
		}
	};
   
	private OnClickListener playSingleOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (SettingConfig.Instance(LearningOptionsSettingActivity.this)
					.isPlaySingle()) {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setPlaySingle(false);

				set_image_play_single.setImageResource(R.drawable.off);
			} else {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setPlaySingle(true);

				set_image_play_single.setImageResource(R.drawable.on);
			}
		}
	};
	
	private OnClickListener questionOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (SettingConfig.Instance(LearningOptionsSettingActivity.this)
					.isQuestionOn()) {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setQuestion(false);
				questionOnImageView.setImageResource(R.drawable.off);
			} else {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setQuestion(true);
				questionOnImageView.setImageResource(R.drawable.on);
			}
		}
	};
	
	/**
	 * Besides storing the flag, this switches the theme through day() or night(), which this class
	 * does not declare and so inherits from BasisActivity or above; off means day mode and on
	 * means night mode.
	 */
	private OnClickListener rightModeClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (SettingConfig.Instance(LearningOptionsSettingActivity.this).isRightMode()) {
				SettingConfig.Instance(LearningOptionsSettingActivity.this).setRightMode(false);
				rightModeImageView.setImageResource(R.drawable.off);
				   day();//切换为日间模式
			} else {
				SettingConfig.Instance(LearningOptionsSettingActivity.this).setRightMode(true);
				rightModeImageView.setImageResource(R.drawable.on);
				night();//切换为夜间模式
			}
		}
	};
	
	private OnClickListener backgroundPlayOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (SettingConfig.Instance(LearningOptionsSettingActivity.this)
					.isBackgroundPlay()) {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setBackgroundPlay(false);
				backgroundPlayImageView.setImageResource(R.drawable.off);
			} else {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setBackgroundPlay(true);
				backgroundPlayImageView.setImageResource(R.drawable.on);
			}
		}
	};
	
	private OnClickListener autoSynchoOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (SettingConfig.Instance(LearningOptionsSettingActivity.this)
					.isSyncho()) {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setSyncho(false);
				autoSynchoImageView.setImageResource(R.drawable.off);
			} else {
				SettingConfig.Instance(LearningOptionsSettingActivity.this)
						.setSyncho(true);
				autoSynchoImageView.setImageResource(R.drawable.on);
			}
		}
	};
	
	/**
	 * Opens DeleteQueBankActivity with an explicit intent and no extras, the same target as the
	 * question-bank row in LearningRecordActivity.
	 */
	private OnClickListener deleteDataOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(LearningOptionsSettingActivity.this,
					DeleteQueBankActivity.class);
			startActivity(intent);
		}
	};
	private OnClickListener recommmensOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			prepareMessage();
		}
	};
	private OnClickListener aboutOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent aboutMiKaoShiIntent = new Intent();
			aboutMiKaoShiIntent.setClass(LearningOptionsSettingActivity.this,
					AboutMiKaoShiActivity.class);
			startActivity(aboutMiKaoShiIntent);
		}
	};
	/**
	 * Only shows a hint toast; 5000 is passed as the duration argument to CustomToast.showToast.
	 */
	private OnClickListener feedbackOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			CustomToast.showToast(LearningOptionsSettingActivity.this,
					"反馈问题可以使用图片啊，有问题先截图，再添加图片反应问题！", 5000);
		}
	};
	
	private void getIyubi(String code) {
	}

	private void prepareMessage() {
	}
}
