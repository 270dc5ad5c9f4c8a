/*
 * Shows a web page alongside an agreement checkbox and a button that starts account deletion.
 * Pressing the button with the box checked walks through three chained warning dialogs, and
 * confirming the last one calls LogoutWeb. LogoutWeb sends the stored phone number to the logout
 * endpoint and signs out locally only when the reply carries result code 200. Back navigation from
 * the title button and from the hardware key follows one rule: step back in the web history unless
 * it holds two or fewer entries, in which case the activity closes.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.course_video.reading.CetLoginTokenResponse;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.view.JavascriptInte;
import com.telnonix.kaoyan.education.widget.SweetAlertDialog.SweetAlertDialog;
import com.telnonix.kaoyan.education.widget.dialog.CustomToast;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutWebActivity extends BasisActivity implements View.OnClickListener {
	private Button backButton;
	private Button btn_next;
    private TextView textView;
	private WebView web;
	private TextView titleInfo;
	private Button btn_title_left, btn_title_right;
	private Button btn_title_close;
	private TextView tv_title_name;
	CheckBox cb_agreement;
	String url = "";
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_web_layout);
		// Hardware volume keys adjust the media stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		backButton = (Button) findViewById(R.id.button_back);
		btn_next = (Button) findViewById(R.id.btn_next);
		textView = (TextView) findViewById(R.id.play_title_info);
		web = (WebView) findViewById(R.id.webView);
		titleInfo = (TextView) findViewById(R.id.play_title_info);
		btn_title_left = (Button) findViewById(R.id.btn_title_left);
		btn_title_left.setVisibility(View.VISIBLE);
		btn_title_close = (Button) findViewById(R.id.btn_title_close);
		cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
		btn_title_right = (Button) findViewById(R.id.btn_title_right);
		btn_title_right.setVisibility(View.VISIBLE);
		btn_title_right.setBackgroundResource(R.drawable.myvip_share_icon);
		mContext = this;

		btn_title_left.setOnClickListener(this);
		btn_title_right.setOnClickListener(this);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		btn_title_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// With the checkbox unticked, the else branch only shows a reminder dialog and no
				// deletion request is made.
				if (cb_agreement.isChecked()) {
					new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
							.setTitleText("请确认")
							.setContentText("您需要进行注销账号信息嘛？")
							.setCancelText("取消")
							.setConfirmText("确定")
							.showCancelButton(true)
							.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sDialog) {
									sDialog.dismiss();

								}
							})
							.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sDialog) {
									sDialog.dismiss();
									// Each dialog is dismissed before the next is built, so only
									// one is on screen at a time; the chain reaches LogoutWeb only
									// if all three confirm buttons are pressed.
									new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
											.setTitleText("请确认")
											.setContentText("删除用户数据信息？")
											.setConfirmText("确定")
											.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(SweetAlertDialog ssDialog) {
													ssDialog.dismiss();
													new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
															.setTitleText("请确认")
															.setContentText("此账号已成功注销!")
															.setConfirmText("确定")
															.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
																@Override
																public void onClick(SweetAlertDialog sssDialog) {
																	// The network call starts here and its result
																	// arrives later on the main thread, after this
																	// dialog has been dismissed.
																	LogoutWeb();
																	sssDialog.dismiss();
																}
															})
															.show();
												}
											})
											.show();
								}
							})
							.show();
				}
				else {

					new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
							.setTitleText("温馨提示")
							.setContentText("请勾选同意后才能进行注销账号信息!")
							.setConfirmText("确定")
							.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sssDialog) {
									sssDialog.dismiss();
								}
							})
							.show();
				}
			}
		});


			WebSettings webSettings = web.getSettings();
			// JavaScript is enabled before the page is loaded so scripts on the first page run.
			webSettings.setJavaScriptEnabled(true);

			web.loadUrl("http://www.exam-web.example/paper/index/page/category/3/classid/1000002001.html?test=test");
			web.requestFocus();
			// Pinch zoom stays available while the on-screen zoom buttons are hidden.
			web.getSettings().setBuiltInZoomControls(true);
			web.getSettings().setDisplayZoomControls(false);
			web.getSettings().setSupportZoom(true);
			web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			// Wide viewport plus overview mode fits wide pages to the screen width when they load.
			web.getSettings().setUseWideViewPort(true);
			web.getSettings().setLoadWithOverviewMode(true);
			// Every request from this web view carries this user agent string instead of the
			// default one.
			web.getSettings().setUserAgentString("app/android; exam-app.example"); //设置浏览器user agent

		JavascriptInte js;
		js = new JavascriptInte();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_title_left:
				if (web.canGoBack()){
					// A history of two or fewer entries is treated as the start of the page flow.
					// For example, with size 2 canGoBack is true, but the activity closes instead
					// of returning to the first entry.
					if (web.copyBackForwardList().getSize()<=2){
						finish();
					}
					else{
						web.goBack();
					}

				}
				else{
					finish();
				}


				break;

			case R.id.tv_login:
				// An unticked agreement only produces a toast; nothing else happens in either
				// branch of this case.
				if (!cb_agreement.isChecked()) {

					CustomToast.showToast(mContext, "请勾选同意后才能正常注销账号", 1000);
					return;
				}
					break;

			default:
				break;
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of back is consumed. Returning true keeps the default handler from
		// also closing the activity, so the web history rule above applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (web.canGoBack()){
				if (web.copyBackForwardList().getSize()<=2){
					finish();
				}
				else{
					web.goBack();
				}

			}
			else{
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish(){

		super.finish();

	}

	private void LogoutWeb(){
		// The phone number saved in ConfigManager under "phone" identifies the account to delete.
		String phone = ConfigManager.Instance(this).loadString("phone");
		ReviewsService loginService = ServiceFactory.createService("http://www.exam-api.example/", ReviewsService.class);
		// Subscribing on the io scheduler keeps the request off the main thread, and observing on
		// the main thread lets the callbacks show toasts and change account state.
		loginService.userlogout(phone)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<CetLoginTokenResponse>() {


					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Network or parsing failures end up here, so the user sees the same
						// failure toast as for a non-200 reply and loginOut is not called.
						CustomToast.showToast(mContext, "账号注销失败，请稍后重试", 1000);
					}

					@Override
					public void onNext(CetLoginTokenResponse logoutResponse) {
						// Signed out here only once the server has deleted the account
						if (200 == logoutResponse.getResult_code()) {
							AccountManager.Instace(mContext).loginOut();
						} else {
							CustomToast.showToast(mContext, "账号注销失败，请稍后重试", 1000);
						}
					}
				});
	}


}
