/*
 * Runs the app's splash screen as a fixed startup chain driven by messages to one main-thread
 * Handler. onCreate saves the install channel, starts a background fetch of welcome images and
 * calls iniData, which writes first-run defaults and posts message 1. The chain then goes 1 (show
 * a saved ad image), a one-second wait, 2 (open and close each bundled database), 3 (stop if an ad
 * click already left for a course page) and 5. Step 5 shows the privacy dialog while the stored
 * agreement flag is 0, and otherwise opens the main screen and finishes. The stored agreement flag
 * and the in-memory TO_CETLEVER flag are the state these steps share.
 */
package com.telnonix.kaoyan.education.activity.Login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.MyMainActivity;
import com.telnonix.kaoyan.education.activity.StatusBarUtils;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.bean.MainBitmapResponse;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.RuntimeManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.setting.SettingConfig;
import com.telnonix.kaoyan.education.sqlite.TLDBRManager;
import com.telnonix.kaoyan.education.sqlite.ZDBManager;
import com.telnonix.kaoyan.education.sqlite.ZDBRManager;
import com.telnonix.kaoyan.education.sqlite.cet4.TLDBCet4Manager;
import com.telnonix.kaoyan.education.sqlite.cet4.TLDBRCet4Manager;
import com.telnonix.kaoyan.education.sqlite.cet4.ZDBCet4Manager;
import com.telnonix.kaoyan.education.sqlite.cet4.ZDBRCet4Manager;
import com.telnonix.kaoyan.education.sqlite.cet6.TLDBCet6Manager;
import com.telnonix.kaoyan.education.sqlite.cet6.TLDBRCet6Manager;
import com.telnonix.kaoyan.education.sqlite.cet6.ZDBCet6Manager;
import com.telnonix.kaoyan.education.sqlite.cet6.ZDBRCet6Manager;
import com.telnonix.kaoyan.education.sqlite.kaoyan.ELDBManager;
import com.telnonix.kaoyan.education.sqlite.kaoyan.PLDBManager;
import com.telnonix.kaoyan.education.sqlite.kaoyan.RLDBManager;
import com.telnonix.kaoyan.education.sqlite.kaoyan.TLDBMBAManager;
import com.telnonix.kaoyan.education.sqlite.kaoyan.TLDBManager;
import com.telnonix.kaoyan.education.sqlite.kaoyan.ZDBKYManager;
import com.telnonix.kaoyan.education.util.Constant;
import com.telnonix.kaoyan.education.util.ImageUtils;
import com.telnonix.kaoyan.education.util.ReadBitmap;
import com.telnonix.kaoyan.education.util.UIUtils;
import com.telnonix.kaoyan.education.utils.SPUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开屏页
 */
public class InitActivity extends Activity {

    private int type;

    /**
     * Each of these managers is created in iniDb, opened and closed once there, and then left as a
     * field reference.
     */
    private ELDBManager eldbManager;
    private PLDBManager pldbManager;
    private RLDBManager rldbManager;
    private TLDBCet4Manager tlCet4Manager;
    private TLDBRCet4Manager tlCet4RManager;
    private TLDBCet6Manager tldbCet6Manager;
    private TLDBRCet6Manager tldbCet6RManager;
    private TLDBManager tldbManager;
    private TLDBMBAManager tlMbaManager;
    private TLDBRManager tldbRManager;
    private ZDBCet4Manager zCet4Manager;
    private ZDBRCet4Manager zCet4RManager;
    private ZDBCet6Manager zCet6Manager;
    private ZDBRCet6Manager zCet6RManager;
    private ZDBKYManager zKYManager;
    private ZDBManager zManager;
    private ZDBRManager zRManager;
    private Boolean isNotch = false;

    private ImageView ivAd;
    private ImageView ivBase;
    LinearLayout ll_all;
    /**
     * Created by startDialog and cancelled by enterApp or startFinish, so those two must only run
     * after startDialog has built it.
     */
    AlertDialog dialog;
    private static final int REQUEST_CODE = 0;
    private boolean isVerifySupport = false;

    /**
     * Built with the no-argument constructor while the activity's fields are set up, so it binds
     * to the main thread's looper and every startup step below runs on the UI thread, one message
     * at a time.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            // Steps 1, 2 and 3 each post the next code themselves, so the order 1, 2, 3, 5 comes
            // from those calls and not from any other coordination.
            switch (msg.what) {
                case 1:
                    LoadAdImage();
                    break;
                case 2:
                    iniDb();
                    break;
                case 3:
                    iniAudio();
                    break;
                // With no break here, message 4 runs checkFiles and then continues into the
                // agreement check of case 5.
                case 4:
                    checkFiles();
                case 5:
                    // A value of 0 means the privacy dialog has not been accepted (startFinish
                    // also stores 0 on refusal), so the dialog is shown again; enterApp stores 1,
                    // after which launches go straight to the main screen.
                    if (ConfigManager.Instance(InitActivity.this).loadInt("agreement") == 0) {
                        startDialog();
                    } else {
                        startInitActivity();
                    }
                    break;
                case 6:
                    finish();
                    break;
            }

        }

        ;
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, which is why it is the first
        // call here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        RuntimeManager.setApplication(getApplication());
        RuntimeManager.setDisplayMetrics(this);
        setContentView(R.layout.activity_ini);
        StatusBarUtils.setTranslucentStatus(this);
        ivAd = (ImageView) findViewById(R.id.ad);
        ivBase = (ImageView) findViewById(R.id.base);
        // Started before iniData so the welcome-image request runs in the background while the
        // startup chain proceeds; its result only changes the ad view if it arrives while the
        // splash is still up.
        changeWelcome();
        try {
            // The UMENG_CHANNEL meta-data entry from the manifest is saved under "channel"; if the
            // package lookup throws NameNotFoundException, the fixed value "umeng" is stored
            // instead.
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            ConfigManager.Instance(this).putString("channel", channel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ConfigManager.Instance(this).putString("channel", "umeng");
        }
        iniData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left early runs none of its pending start steps
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Step 1 of the chain. A saved ad picture is shown only once the privacy agreement is accepted
     * and the file exists; either way message 2 is posted after 1000 ms, so the splash stays up at
     * least one second before database setup begins.
     */
    public void LoadAdImage() {

        if (ConfigManager.Instance(this).loadInt("agreement") != 0) {
            if (new File(Constant.APP_AD_PATH + "ad/ad.png").exists()) {

                // The full display width and height are handed to resizeImage2 so the ad is scaled
                // to the screen, with the base drawable shown in the view beneath it.
                final int width = getWindowManager().getDefaultDisplay().getWidth();
                final int height = getWindowManager().getDefaultDisplay().getHeight();
                ivBase.setImageBitmap(ReadBitmap.readBitmap(this, R.drawable.base));
                ivAd.setImageDrawable(ImageUtils.resizeImage2(Constant.APP_AD_PATH + "ad/ad.png", width, height));
                ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click target is chosen by substring tests on the stored URL in this
                        // order: "classid" opens a course page, "com.telnonix." opens the app
                        // store, and any other URL longer than five characters opens an in-app web
                        // page.
                        String adChickPicUrl = ConfigManager.Instance(InitActivity.this).loadString("adChickPicUrl");
                        String adTitle = ConfigManager.Instance(InitActivity.this).loadString("adTitle");
                        if (adChickPicUrl.contains("classid")) {
                            // A course link is followed only when the stored is_buy preference is
                            // non-empty; otherwise the click does nothing. Setting TO_CETLEVER
                            // tells iniAudio to stop the chain, so the splash neither shows the
                            // dialog nor opens the main screen behind the course page.
                            if (!TextUtils.isEmpty(SPUtils.getPrefString("is_buy", ""))) {
                                TO_CETLEVER = true;
                                ConfigManager.Instance(InitActivity.this).putInt("firstLoad", 1);
                                toClassDetils();
                            }
                        } else {
                            if (adChickPicUrl.contains("com.telnonix.")) {
                                // split takes a regular expression, so each dot matches any
                                // character. For "x com.telnonix.abc" the parts are "x " and "abc",
                                // and the store link then opens "com.telnonix.abc".
                                String[] parts = adChickPicUrl.split("com.telnonix.");
                                // parts can be shorter than two when nothing follows the match,
                                // because split drops trailing empty pieces: for "x com.telnonix."
                                // the result is just "x ", so the URL is opened as a web page
                                // instead of a store link.
                                if (parts.length > 1) {
                                    String packName = "com.telnonix." + parts[1];
                                    String marketUri = "market://details?id=" + packName;
                                    UIUtils.openAppstore(InitActivity.this, marketUri);

                                } else {
                                    Intent it = new Intent(InitActivity.this, AllAppActivity.class);
                                    it.putExtra("url", adChickPicUrl);
                                    it.putExtra("title", adTitle);

                                    if (!adChickPicUrl.equals(""))
                                        startActivity(it);
                                }


                            } else {
                                // Stored URLs of five characters or fewer are ignored, so an empty
                                // or very short setting makes the ad click do nothing.
                                if (adChickPicUrl.length() > 5) {
                                    Intent it = new Intent(InitActivity.this, AllAppActivity.class);
                                    it.putExtra("url", adChickPicUrl);
                                    it.putExtra("title", adTitle);

                                    if (!adChickPicUrl.equals(""))
                                        startActivity(it);
                                }
                            }
                        }
                    }
                });

            }
        }

        handler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * Step 2, run on the main thread. Each database manager is opened and then closed at once, so
     * whatever its openDatabase does happens during the splash and no connection stays open;
     * message 3 is posted only after all of them, so the next step waits for every database.
     */
    public void iniDb() {

        tlCet4Manager = new TLDBCet4Manager(this);
        zCet4Manager = new ZDBCet4Manager(this);
        tlCet4Manager.openDatabase();
        tlCet4Manager.closeDatabase();
        zCet4Manager.openDatabase();
        zCet4Manager.closeDatabase();

        tlCet4RManager = new TLDBRCet4Manager(this);
        zCet4RManager = new ZDBRCet4Manager(this);
        tlCet4RManager.openDatabase();
        tlCet4RManager.closeDatabase();
        zCet4RManager.openDatabase();
        zCet4RManager.closeDatabase();

        tldbCet6Manager = new TLDBCet6Manager(this);
        zCet6Manager = new ZDBCet6Manager(this);
        tldbCet6Manager.openDatabase();
        tldbCet6Manager.closeDatabase();
        zCet6Manager.openDatabase();
        zCet6Manager.closeDatabase();

        tldbCet6RManager = new TLDBRCet6Manager(this);
        zCet6RManager = new ZDBRCet6Manager(this);
        tldbCet6RManager.openDatabase();
        tldbCet6RManager.closeDatabase();
        zCet6RManager.openDatabase();
        zCet6RManager.closeDatabase();


        tlMbaManager = new TLDBMBAManager(this);
        tlMbaManager.openDatabase();
        tlMbaManager.closeDatabase();

        eldbManager = new ELDBManager(this);
        eldbManager.openDatabase();
        eldbManager.closeDatabase();

        pldbManager = new PLDBManager(this);
        pldbManager.openDatabase();
        pldbManager.closeDatabase();

        rldbManager = new RLDBManager(this);
        rldbManager.openDatabase();
        rldbManager.closeDatabase();

        tldbManager = new TLDBManager(this);
        tldbManager.openDatabase();
        tldbManager.closeDatabase();

        zKYManager = new ZDBKYManager(this);
        zKYManager.openDatabase();
        zKYManager.closeDatabase();

        zManager = new ZDBManager(this);
        zManager.openDatabase();
        zManager.closeDatabase();
        handler.sendEmptyMessage(3);
    }

    /**
     * The defaults block runs only while firstLoad reads 0. It ends by storing 1, and
     * startInitActivity and a course-ad click also store 1, so later launches skip it; the lines
     * after the block run on every launch.
     */
    public void iniData() {
        if (ConfigManager.Instance(this).loadInt("firstLoad") == 0) {
            // This 0 is replaced by the 1 stored further down in the same block.
            ConfigManager.Instance(this).putInt("firstLoad", 0);
            ConfigManager.Instance(this).putBoolean("keepScreenLit", true);//常亮屏幕
            ConfigManager.Instance(this).putBoolean("backgroundPlay", true);//切换后台继续播放音频
            ConfigManager.Instance(this).putBoolean("slideChangeQuestion", true);//滑动屏幕切换题目
            ConfigManager.Instance(this).putBoolean("textSyns", true);//文本和语音同步
            ConfigManager.Instance(this).putBoolean("keepPlaySingle", false);//单曲循环
            ConfigManager.Instance(this).putInt("themeBackground", getResources().getColor(R.color.background1));//主题背景
            ConfigManager.Instance(this).putInt("textSize", 18);//文字大小
            ConfigManager.Instance(this).putInt("textColor", getResources().getColor(R.color.skyBlue));//字体颜色
            ConfigManager.Instance(this).putInt("isLogin", 0);
            ConfigManager.Instance(this).putInt("exerciseMode", 0);
            ConfigManager.Instance(this).putBoolean("autoLogin", true);
            ConfigManager.Instance(this).putBoolean("vedioMode", false);
            SettingConfig.Instance(InitActivity.this).setAutoNextTitle(true);
            ConfigManager.Instance(this).putInt("firstLoad", 1);
            ConfigManager.Instance(this).putString("phone", "");
            ConfigManager.Instance(this).putString("userName", "");
            SettingConfig.Instance(InitActivity.this).setQuestion(false);
            ConfigManager.Instance(this).putInt("haoping", 0);
            ConfigManager.Instance(this).putString("is_miReview", "9.464.0426");

            // The first-launch day is stored under lastdate as a yyyy-MM-dd string in the device's
            // default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            String res = format.format(date);
            ConfigManager.Instance(InitActivity.this).putString("lastdate", res);
            ConfigManager.Instance(InitActivity.this).putString("subject_type", "1");
            ConfigManager.Instance(InitActivity.this).putString("uint_type", "1");
        }
        // Posted before the writes below, but the handler only runs it after onCreate returns, so
        // those writes are already stored when LoadAdImage runs.
        handler.sendEmptyMessage(1);
        // Every launch resets updateAD to the epoch date and sets the VIP level to 0 and the
        // amount to "0".
        ConfigManager.Instance(InitActivity.this).putString("updateAD", "1970-01-01");
        SettingConfig.Instance(InitActivity.this).setVip(0);
        SettingConfig.Instance(InitActivity.this).setIyubaAmount("0");
    }

    /**
     * Step 3. If an ad click has already started a course page, the flag is cleared and nothing
     * more is posted, so the splash goes no further; otherwise message 5 runs the agreement check.
     */
    public void iniAudio() {
        if (TO_CETLEVER) {
            TO_CETLEVER = false;
        } else {
            handler.sendEmptyMessage(5);
        }
    }

    /**
     * Opens the main screen with no transition animation, then finishes the splash so Back does
     * not return to it; firstLoad is set to 1 so iniData's defaults are not written again.
     */
    public void startInitActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MyMainActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        ConfigManager.Instance(this).putInt("firstLoad", 1);
    }

    /**
     * Set by the ad click handler and read and cleared by iniAudio; it lives only in memory for
     * this activity instance.
     */
    boolean TO_CETLEVER = false;

    /**
     * Builds the course page intent from values stored in SPUtils preferences, each read with an
     * empty string as its default, plus fixed tracking data that names this splash ad as the
     * source and a fixed video URL.
     */
    private void toClassDetils() {
        Intent mIntent = new Intent(this, CourseDetailActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UserCountInfo userCountInfo = new UserCountInfo();
        userCountInfo.from_page_code = "InitActivity";
        userCountInfo.from_page_name = "启动页广告";
        userCountInfo.from_position_code = "Button_0";
        userCountInfo.from_position_name = "启动页广告";
        mIntent.putExtra(UserCountInfo.TYPE_USER, userCountInfo);
        mIntent.putExtra("id", SPUtils.getPrefString("id", ""));
        mIntent.putExtra("title", SPUtils.getPrefString("title", ""));
        mIntent.putExtra("des", SPUtils.getPrefString("des", ""));
        mIntent.putExtra("price", SPUtils.getPrefString("price", ""));
        mIntent.putExtra("org_price", SPUtils.getPrefString("org_price", ""));
        mIntent.putExtra("object", SPUtils.getPrefString("object", ""));
        mIntent.putExtra("imgurl", SPUtils.getPrefString("imgurl", ""));
        mIntent.putExtra("desurl", SPUtils.getPrefString("desurl", ""));
        mIntent.putExtra("number", SPUtils.getPrefString("number", ""));
        mIntent.putExtra("type", SPUtils.getPrefString("type", ""));
        mIntent.putExtra("sales", SPUtils.getPrefString("sales", ""));
        mIntent.putExtra("like", SPUtils.getPrefString("like", ""));
        mIntent.putExtra("comment", SPUtils.getPrefString("comment", ""));
        mIntent.putExtra("is_buy", SPUtils.getPrefString("is_buy", ""));
        mIntent.putExtra("is_free_vip", SPUtils.getPrefString("is_free_vip", ""));
        mIntent.putExtra("is_valid", SPUtils.getPrefString("is_valid", ""));
        mIntent.putExtra("end_time", SPUtils.getPrefString("end_time", ""));
        mIntent.putExtra("is_web_play", SPUtils.getPrefString("is_web_play", ""));
        mIntent.putExtra("free_vip_month", SPUtils.getPrefString("free_vip_month", ""));
        mIntent.putExtra("is_download", SPUtils.getPrefString("is_download", ""));
        mIntent.putExtra("teachers", SPUtils.getPrefString("teachers", ""));
        mIntent.putExtra("start_time", SPUtils.getPrefString("start_time", ""));
        mIntent.putExtra("videoId", "");
        mIntent.putExtra("initActivity", "initActivity");
        mIntent.putExtra("videoUrl", "http://media.exam-portal.example/%E5%A4%A7%E7%94%BB%E5%9B%9B%E7%BA%A7day2-04.mp4");
        startActivity(mIntent);
    }

    /**
     * Holds the last bitmap delivered to adImageHandler; it is null when the download failed,
     * because getURLimage returns null in that case.
     */
    Bitmap bmp;

    /**
     * Receives bitmaps from the download threads on the main thread, where views may be touched.
     * Only code 0, the first welcome image, is put on the ad view; a message with any other code
     * changes nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler adImageHandler = new Handler() {
        @SuppressWarnings("deprecation")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    bmp = (Bitmap) msg.obj;
                    ivAd.setImageBitmap(bmp);
                    break;
            }
        }
    };

    /**
     * Builds the privacy consent dialog. With setCancelable(false), Back and outside touches do
     * not dismiss it, so the user has to press cancel or agree.
     */
    private void startDialog() {
        dialog = new AlertDialog.Builder(this).create();

        dialog.show();
        dialog.setCancelable(false);
        Window win = dialog.getWindow();
        if (win != null) {
            win.setContentView(R.layout.dialog_privacy_two);
            win.setGravity(Gravity.CENTER);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明，在布局中定义底图
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Assigning flags rather than adding to them leaves FLAG_DIM_BEHIND as the window's
            // only flag.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;//对话框后面的区域变暗
            //变暗程度0~1，越大越暗
            params.dimAmount = 0.5f;
            win.setAttributes(params);

            TextView tvPrivacy = win.findViewById(R.id.tv_1);
            TextView tvCancel = win.findViewById(R.id.tv_cancel);
            TextView tvAgree = win.findViewById(R.id.tv_agree);
            // Cancel leads to startFinish and agree to enterApp.
            tvCancel.setOnClickListener(v -> startFinish());
            tvAgree.setOnClickListener(v -> enterApp());

            String text = "感谢您选择" + getString(R.string.app_name) + "APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:" +
                    "1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;" + " 2. 约定我们的限制责任、免责条款; 3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，可通过人工客服或发邮件至app@exam-portal.example与我们联系。" +
                    "您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!";

            // This plain setText is replaced by the spannable text at the end of the method.
            tvPrivacy.setText(text);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(text);
            // 《隐私政策》与《用户协议》各占6个字符，分别设为可点击链接
            int privacyStart = text.indexOf("《");
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent();
                    it.setClass(InitActivity.this, AllAppActivity.class);
                    it.putExtra("url", "http://www.exam-portal-cn.example/paper/index/page/category/3/classid/4005.html?test=test");
                    it.putExtra("title", "隐私条款");
                    startActivity(it);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.main_color));
                    ds.setUnderlineText(false);    //去掉下滑线
                }
            }, privacyStart, privacyStart + 6, 0);

            // lastIndexOf finds the second title because the text holds exactly two 《 marks, the
            // first starting 《隐私政策》 and the last starting 《用户协议》.
            int agreementStart = text.lastIndexOf("《");
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent();
                    it.setClass(InitActivity.this, AllAppActivity.class);
                    it.putExtra("url", "http://www.exam-portal-cn.example/paper/index/page/category/3/classid/3005.html?test=test");
                    it.putExtra("title", "用户协议");
                    startActivity(it);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.main_color));
                    ds.setUnderlineText(false);    //去掉下滑线
                }
            }, agreementStart, agreementStart + 6, 0);

            // LinkMovementMethod routes taps on the text to the ClickableSpan handlers; without it
            // the two titles would be coloured but not clickable.
            tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            tvPrivacy.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Records acceptance as agreement 1, which lets LoadAdImage show the ad and makes case 5 skip
     * the dialog on later launches, then goes on to the main screen.
     */
    private void enterApp() {
        dialog.cancel();
        ConfigManager.Instance(this).putInt("agreement", 1);
        SPUtils.setPrefString("SUBJECTS", "、幼儿");
        startInitActivity();
    }

    /**
     * Stores 0 so the dialog appears again on the next launch, then closes the dialog and ends the
     * splash without opening the main screen.
     */
    private void startFinish() {
        ConfigManager.Instance(this).putInt("agreement", 0);
        dialog.cancel();
        finish();
    }

    /**
     * Requests the welcome image list on the io scheduler and handles the reply on the main
     * thread. For each of the first two items whose imgurl contains "http", a new thread downloads
     * the image and posts it to adImageHandler with code 0 or 1 by position. A failed request
     * reaches onError, which takes no action, so the splash carries on unchanged.
     */
    private void changeWelcome() {
        ServiceFactory
                .createService("http://www.exam-portal.example/", ReviewsService.class).getBookReviews(
                "kaoyan", "android")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MainBitmapResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {
                        }
                    }

                    @Override
                    public void onNext(final MainBitmapResponse response) {
                        // result_code must be 200 for any download to start; any other code leaves
                        // the ad view as it is.
                        if (200 == response.getResult_code()) {
                            if (response != null && response.getInfo() != null) {
                                if (response.getInfo().size() >= 1) {
                                    if (response.getInfo().size() > 0) {
                                        if (response.getInfo().get(0).getImgurl().contains("http")) {
                                            // The download runs on its own thread because network
                                            // I/O on the main thread throws
                                            // NetworkOnMainThreadException. The result returns
                                            // through adImageHandler, which runs on the main thread.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Bitmap bitmapdata = getURLimage(response.getInfo().get(0).getImgurl());
                                                    Message message = new Message();
                                                    message.what = 0;
                                                    message.obj = bitmapdata;
                                                    adImageHandler.sendMessage(message);
                                                }
                                            }).start();
                                        }
                                    }
                                    if (response.getInfo().size() > 1) {
                                        if (response.getInfo().get(1).getImgurl().contains("http")) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Bitmap bitmapdata = getURLimage(response.getInfo().get(1).getImgurl());
                                                    Message message = new Message();
                                                    message.what = 1;
                                                    message.obj = bitmapdata;
                                                    adImageHandler.sendMessage(message);
                                                }
                                            }).start();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Downloads and decodes one image, and is called from the download threads in changeWelcome.
     * Any exception, or data BitmapFactory cannot decode, yields null.
     */
    public Bitmap getURLimage(String url) {
        Bitmap bmp = null;
        try {
            URL myurl = new URL(url);
            // 获得连接
            HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
            // Only the connect step has a time limit of 6000 ms; no read timeout is set, so
            // reading the stream can wait longer.
            conn.setConnectTimeout(6000);//设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存
            conn.connect();
            InputStream is = conn.getInputStream();//获得图片的数据流
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Has an empty body, so message 4 comes down to the case 5 agreement check that it falls into.
     */
    public void checkFiles() {
    }
}
