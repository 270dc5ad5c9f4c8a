/*
 * Hosts a WebView for the "url" intent extra under the "title" extra. For the site's own pages,
 * onCreate first appends channel, phone, page-origin and location query parameters. A
 * JavascriptInte bridge lets page script open a chat link, open the share dialog with
 * page-supplied data, or close the screen. Each of these is posted to the UI thread through
 * myHandler. The WebViewClient keeps same-host links in the view, opens the app store for download
 * links, and hands app schemes and foreign hosts to the system. The back key and the left title
 * button share one rule for walking the history.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.course_video.reading.CetLevelInfoResponse;
import com.telnonix.kaoyan.education.entity.AMapLocalParam;
import com.telnonix.kaoyan.education.entity.Myisfission;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.util.UIUtils;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.view.JavascriptInte;

import java.text.ParseException;

@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
public class AllAppActivity extends BasisActivity implements OnClickListener {

	private static final String TAG = AllAppActivity.class.getName();
	private WebView web;

	Context mContext;
	// After onCreate this holds the loaded URL with the appended parameters; the share button and
	// the host check in shouldOverrideUrlLoading both read it.
	String url = "";
	String title = "";
	// Created in a field initializer, so it is bound to the main thread; bridge callbacks arrive
	// on a WebView background thread and must post through it to touch the UI or start activities.
	Handler myHandler = new Handler();
	int m1 = -1;
	int n1 = 0;
	int b1 = 0;

	private TextView titleInfo;
	private Button backButton;
	private TextView textView;
	private TextView tv_title_name;

	private Button btn_title_left, btn_title_right, btn_title_close;
	private CetLevelInfoResponse mBookInfoResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		title = getIntent().getStringExtra("title");
		backButton = (Button) findViewById(R.id.button_back);

		textView = (TextView) findViewById(R.id.play_title_info);

		web = (WebView) findViewById(R.id.webView);

		// This is the same view as textView, since both are looked up by play_title_info, so both
		// setText calls write the same title.
		titleInfo = (TextView) findViewById(R.id.play_title_info);
		titleInfo.setText(title);
		btn_title_left = (Button) findViewById(R.id.btn_title_left);
		btn_title_left.setVisibility(View.VISIBLE);

		btn_title_close = (Button) findViewById(R.id.btn_title_close);

		btn_title_right = (Button) findViewById(R.id.btn_title_right);
		btn_title_right.setBackgroundResource(R.drawable.myvip_share_icon);

		mContext = this;

		tv_title_name = (Button) findViewById(R.id.btn_title);
		tv_title_name.setText(title);
		textView.setText(title);

		btn_title_left.setOnClickListener(this);
		btn_title_right.setOnClickListener(this);

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AllAppActivity.this.finish();
			}
		});

		btn_title_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AllAppActivity.this.finish();
			}
		});

		// The intent must carry a "url" extra, because the checks that follow call methods on it
		// directly.
		url = getIntent().getStringExtra("url");
		//进入webview前拼接参数：手机号、userfrom、地域
		if ((!"https://www.testprep.example/activity/tp/index".equals(url)
				&& !url.contains("https://www.testprep.example/h5/app/dl?pkgname=")) && url.contains("testprep")) {
			// Each parameter starts with "&", so the incoming URL is assumed to already have a
			// query string. For example, "page?id=5" becomes
			// "page?id=5&userfrom=education_<channel>_<version>&platiform=android&from_page=<page>".
			String joinStr = "";
			joinStr = joinStr + "&userfrom=education_" + DataManager.Instance().channel + "_9.464.0426" + "&platiform=android";
			// The phone is added only when one is stored and the URL does not already carry
			// user_phone, so no second phone value is appended.
			if(!ConfigManager.Instance(this).loadString("phone").equals("") && !url.contains("user_phone")){
				joinStr = joinStr + "&phone=" + ConfigManager.Instance(this).loadString("phone");
			}
			joinStr = joinStr + "&from_page=" + DataManager.Instance().from_page;
			// Group-buy pages never get the location; for other pages it is URL-encoded because it
			// is free text.
			if(!url.contains("groupbuy")){
				if(AMapLocalParam.mLocationDes != null && !AMapLocalParam.mLocationDes.equals("")){
					joinStr = joinStr + "&location=" + Uri.encode(AMapLocalParam.mLocationDes);
				}
			}
			url = url + joinStr;
		}
		Log.e("onCreate","url: " + url);
		web.loadUrl(url);
		// The share button is hidden for one paper-category page and shown for every other URL.
		if (url.contains("http://www.testprep-cn.example/paper/index/page/category/3/classid")) {
		    btn_title_right.setVisibility(View.GONE);
		} else {
		    btn_title_right.setVisibility(View.VISIBLE);
		}
		
		web.getSettings().setUserAgentString("app/android; testprep.example");
		JavascriptInte javascriptInte = new JavascriptInte();
		// Page script reaches the bridge as window.android; every callback it makes is forwarded
		// to one of the private handlers below.
		web.addJavascriptInterface(javascriptInte, "android");
		javascriptInte.setJavascriptCallback( new JavascriptInte.JavascriptCallback() {

			@Override
			public void gestaltOrCompletion(String jsonData, int methodtype) {
				gestalt(jsonData,methodtype);
			}

			@Override
			public void getAssemble(String jsonData, int methodtype) {
				setAssemble(jsonData,methodtype);
			}

			@Override
			public void backClassDetail(String jsonData, int methodtype) {
				setbackClassDetail(jsonData,methodtype);
			}
		});

		web.setWebViewClient(new WebViewClient() {// H5中的a标签导致新页面载入

					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {

					}

					@Override
					public void onPageFinished(WebView view, String url) {
					}

					@Override
					public void onReceivedError(WebView view, int errorCode,
							String description, String failingUrl) {
						super.onReceivedError(view, errorCode, description,
								failingUrl);
					}

					// Returning true means this method handled the link and the WebView will not
					// load it. A null URL, or any exception such as no app being able to open a
					// scheme, returns false so the WebView loads it itself.
					public boolean shouldOverrideUrlLoading(WebView view,
							String str) {
						if (str == null) {
							return false;
						}
						try {
							// These app schemes cannot render in a WebView, so they go to
							// whichever installed app handles them.
							if (str.startsWith("weixin://")
									|| str.startsWith("alipays://")
									|| str.startsWith("mailto://")
									|| str.startsWith("tel://")) {
								Intent intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse(str));
								startActivity(intent);
								return true;
							} else if(str.contains("https://www.testprep.example/h5/app/dl?pkgname=")){
								String pkgname = str.replace("https://www.testprep.example/h5/app/dl?pkgname=", "");
								String open_app_url = "market://details?id=" + pkgname;
								UIUtils.openAppstore(mContext,open_app_url);
							}else if (TextUtils.equals(Uri.parse(str).getHost(), Uri.parse(url).getHost())) {
								view.loadUrl(str);
							} else {
								// A page of another host opens outside, away from the page bridge
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
							}
						} catch (Exception e) {
							return false;
						}
						return true;
					};
				});

		web.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
			}

			public void onReceivedTitle(WebView view, String title) {
			}
		});

		web.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				new AlertDialog.Builder(
						AllAppActivity.this)
						.setTitle("测试功能")
						.setPositiveButton("yes",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {

									}
								})
						.setNegativeButton("no",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {

									}
								})
						.setOnCancelListener(
								new DialogInterface.OnCancelListener() {
									public void onCancel(DialogInterface dialog) {

									}
								}).show();
			}
		});

		// 启用支持javascript
		WebSettings settings = this.web.getSettings();
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(false);
		settings.setLoadWithOverviewMode(true);

		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setAppCacheMaxSize(Long.MAX_VALUE);

		// Cache, database and geolocation data go into app-private directories created by getDir.
		settings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
		settings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
		settings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE)
				.getPath());
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

		java.lang.System.currentTimeMillis();

		web.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_title_left:
				// Back leaves the screen unless the history holds three or more entries. With
				// pages [A, B], back closes the activity instead of returning to A; with [A, B,
				// C], it goes back to B.
				if (web.canGoBack()) {
					int canBackLen = web.copyBackForwardList().getSize();
					if (canBackLen <= 2) {
						finish();
					} else {
						web.goBack();
					}
				} else {
					finish();
				}
				break;
			case R.id.btn_title_right:
				// Type 1 shares the current URL, using the intent title as both the title and the
				// text.
				ShareButtonProcess(url, 1);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down event is handled, and returning true consumes it, so the activity
		// never gets its default back handling for this key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (web.canGoBack()) {
				int canBackLen = web.copyBackForwardList().getSize();
				if (canBackLen <= 2) {
					finish();
				} else {
					web.goBack();
				}
			} else {
				finish();
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {

		super.finish();
	}

	// The page's data and method type are ignored; the call only closes the screen, and it does so
	// on the UI thread.
	private void setbackClassDetail(String jsonData, int methodtype) {
		myHandler.post(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		});
	}

	private void setAssemble(String jsonData, int methodtype) {
		myHandler.post(new Runnable() {
			@Override
			public void run() {
				ShareButtonProcess(jsonData, 0);
			}
		});
	}

	// The page-supplied text becomes the uin parameter of a chat-app link, opened with ACTION_VIEW
	// on the UI thread.
	private void gestalt(final String fragmentData, int methodtype) {
		Log.e("gestaltOrCompletion", "==html==" + fragmentData + "==method=="
				+ methodtype);
		myHandler.post(new Runnable() {
			@Override
			public void run() {
				String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + fragmentData;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			}
		});
	}

	/***
	 * 分享按钮处理
	 *
	 * @param shareUrl
	 * @param type
	 */
	@SuppressWarnings("deprecation")
	public void ShareButtonProcess(String shareUrl, int type) {
		// This object only holds the title; the appended "" turns a missing title extra into the
		// text "null".
		mBookInfoResponse = new CetLevelInfoResponse();
		mBookInfoResponse.setTitle(getIntent().getStringExtra("title") + "");
		try {

			String content = "";
			String mTitle;
			// Type 0 comes from the page bridge. The payload is split on "MKS" as title, text and
			// an optional share URL. For example, "TMKSDMKSu?id=1" gives title "T", text "D" and
			// URL "u?id=1". The payload needs at least one MKS, because datas[1] is always read.
			if (type == 0) {
				Myisfission myisfission = (Myisfission) getIntent().getSerializableExtra("fission_data");
				shareUrl.replace(" ", "");

				String[] datas = shareUrl.split("MKS");
				// With only two parts, shareUrl stays the whole unsplit payload.
				if (datas.length > 2) {
					shareUrl = datas[2];
				}

				// An empty share URL falls back to the group-buy template, whose %s placeholders
				// are left unfilled here.
				if (TextUtils.isEmpty(shareUrl)) {
					//拼团活动
					shareUrl = "https://www.testprep.example/activity/fission/groupbuy?fission_id=%s&user_phone=%s";
				}
				// The same phone and channel parameters as in onCreate are appended here, without
				// the user_phone check.
				shareUrl = shareUrl + "&phone=" + ConfigManager.Instance(this).loadString("phone")
						+ "&userfrom=education_" + DataManager.Instance().channel + "_9.464.0426" + "&platiform=android";
				if (AMapLocalParam.mLocationDes != null && !AMapLocalParam.mLocationDes.equals("")) {
					shareUrl = shareUrl + "&location=" + Uri.encode(AMapLocalParam.mLocationDes);
				}
				mTitle = datas[0] + "";
				content = datas[1] + "";

			} else {
				mTitle = mBookInfoResponse.getTitle();
				content = mBookInfoResponse.getTitle();
			}
			DialogThridUtils.showUrlPageWindowDialog(mContext, shareUrl, mTitle,
					content, true, true);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
