/*
 * Sign-in screen that allows login only after the agreement checkbox is ticked, offering SMS, QQ
 * and WeChat routes. SMS hands straight off to LoginSmsActivity. QQ and WeChat go through ShareSDK
 * to fetch the platform user, whose token and profile fill shared fields that getThirdLogin posts
 * to the server. A linked 11-character phone number continues into loginGetToken; otherwise the
 * SMS screen opens with index 1 and the platform UserId. loginGetToken either shows the
 * closed-account dialog through handler1, or stores the session with saveSignIn and then calls
 * getVip, which records VIP state and closes the screen.
 */
package com.telnonix.kaoyan.education.activity.Login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.StatusBarUtils;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.bean.AddThirdLoginResponse;
import com.telnonix.kaoyan.education.course_video.reading.CetLoginTokenResponse;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.setting.SettingConfig;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.utils.SPUtils;
import com.telnonix.kaoyan.education.widget.SweetAlertDialog.SweetAlertDialog;
import com.mob.MobSDK;

import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BasisActivity {
    /**
     * These six view fields are filled by LoginActivity_ViewBinding when ButterKnife.bind runs,
     * and cleared again by its unbind.
     */
    LinearLayout btn_login_wechat;
    LinearLayout btn_login_qq;
    LinearLayout btn_login_sms;
    CheckBox cb_agreement;
    Button btn_agreementa;
    Button btn_agreementb;

    Context mContext;
    /**
     * Set from the sign-in response in loginGetToken just before getVip runs, because getVip sends
     * this field rather than taking a parameter.
     */
    String phone = "";

    /**
     * Filled from the ShareSDK PlatformDb in the QQ or WeChat onComplete callback, then read
     * together by getThirdLogin; a second platform login overwrites every one of them.
     */
    String Token = "";
    String TokenSecret = "";
    String UserGender = "";
    String UserIcon = "";
    String UserId = "";
    String UserName = "";
    String PlatformNname = "";

    /**
     * Wait dialog opened by loginGetToken; handler1, getVip and getThirdLogin close it through
     * DialogThridUtils.closeDialog.
     */
    Dialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mob_login_layout);
        StatusBarUtils.setTranslucentStatus(this);
        // Must follow setContentView so the bound views exist; the listener setup below
        // dereferences every bound field.
        ButterKnife.bind(this);
        mContext = this;
        // Reports the privacy-policy grant to the Mob SDK before any ShareSDK platform is used by
        // the buttons.
        MobSDK.submitPolicyGrantResult(true);


        btn_login_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each login button repeats this agreement check, so no route starts while the box
                // is unchecked.
                if (!cb_agreement.isChecked()) {
                    showShortToast(LoginActivity.this, "请勾选同意后才能正常登录");
                    return;
                }
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                // Index 0 with an empty UserId marks a plain SMS login, as opposed to the index 1
                // hand-off from getThirdLogin.
                intent.putExtra("index", 0);
                intent.putExtra("UserId", "");
                mContext.startActivity(intent);
                finish();
            }
        });


        btn_login_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (!cb_agreement.isChecked()) {
                    showShortToast(LoginActivity.this, "请勾选同意后才能正常登录");
                    return;
                }


                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.isClientValid();
                // Drops a still-valid earlier authorization so the user has to authorize again and
                // the platform returns fresh credentials.
                if (qq.isAuthValid()) {
                    qq.removeAccount(true);
                }
                qq.setPlatformActionListener(new PlatformActionListener() {
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        //通过SDK获取微信、qq等平台从或取用户的标志
                        PlatformDb platDB = platform.getDb();
                        Token = platDB.getToken();
                        TokenSecret = platDB.getTokenSecret();
                        UserGender = platDB.getUserGender();
                        UserIcon = platDB.getUserIcon();
                        UserId = platDB.getUserId();
                        UserName = platDB.getUserName();
                        PlatformNname = platDB.getPlatformNname();
                        // Runs only after every shared field above is assigned, because
                        // getThirdLogin reads them instead of taking arguments.
                        getThirdLogin();
                    }
                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        // Errors and cancels are only logged, so the screen stays open and the
                        // user can try again.
                        Log.d("ShareSDK", "onError ---->  " + "登录失败" + throwable.toString());
                        Log.d("ShareSDK", "onError ---->  " + "登录失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  " + "登录失败" + throwable.getMessage());
                    }

                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  " + "登录取消");
                    }
                });
                // False leaves single sign-on through the installed client enabled.
                qq.SSOSetting(false);
                //获取用户资料
                qq.showUser(null);
            }
        });

        btn_login_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cb_agreement.isChecked()) {
                    showShortToast(LoginActivity.this, "请勾选同意后才能正常登录");
                    return;
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.isClientValid();
                // Same flow as the QQ button: clear the old authorization, then request the user's
                // profile and pass it on to getThirdLogin.
                if (wechat.isAuthValid()) {
                    wechat.removeAccount(true);
                }
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  " + "登录成功");
                        //通过SDK获取微信、qq等平台从或取用户的标志
                        PlatformDb platDB = platform.getDb();
                        Token = platDB.getToken();
                        TokenSecret = platDB.getTokenSecret();
                        UserGender = platDB.getUserGender();
                        UserIcon = platDB.getUserIcon();
                        UserId = platDB.getUserId();
                        UserName = platDB.getUserName();
                        PlatformNname = platDB.getPlatformNname();
                        getThirdLogin();
                    }

                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.d("ShareSDK", "onError ---->  " + "登录失败" + throwable.toString());
                        Log.d("ShareSDK", "onError ---->  " + "登录失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  " + "登录失败" + throwable.getMessage());
                    }

                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  " + "登录取消");
                    }
                });
                wechat.SSOSetting(false);
                //获取用户资料
                wechat.showUser(null);
            }
        });
        // Starts unchecked, so the user has to tick the agreement before any of the three login
        // buttons does anything.
        cb_agreement.setChecked(false);

        // The two agreement buttons open the user agreement and the privacy terms in
        // AllAppActivity and do not need the checkbox.
        btn_agreementa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, AllAppActivity.class);
                intent.putExtra("url", "http://www.exam-app.example/paper/index/page/category/3/classid/3005.html?test=test");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        });
        btn_agreementb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, AllAppActivity.class);
                intent.putExtra("url", "http://www.exam-app.example/paper/index/page/category/3/classid/4005.html?test=test");
                intent.putExtra("title", "隐私条款");
                startActivity(intent);
            }
        });

    }

    private void loginGetToken(String phone_number) {
        // Blocking wait dialog that stays up through getVip; each exit path of the sign-in chain
        // closes it.
        mDialog = DialogThridUtils.showWaitDialog(LoginActivity.this, "加载中...", true, false);
        ReviewsService mRepository = ServiceFactory.createService("https://api.exam-app.example/", ReviewsService.class);
        // The version argument is built from the current channel, so a channel "x" sends
        // "education_x_9.464.0426"; the MAC address comes from SPUtils with "" as its default.
        mRepository.loadloginToken(phone_number, SPUtils.getmacAdress("macAdress", ""), "8888", "json", "education_" + DataManager.Instance().channel + "_9.464.0426", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CetLoginTokenResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogThridUtils.closeDialog(mDialog);
                    }

                    @Override
                    public void onNext(CetLoginTokenResponse bookListResponse) {
                        if (200 == bookListResponse.getResult_code()) {
                            // An is_valid of "0" marks a closed account, so nothing is saved and
                            // handler1 shows the notice instead.
                            if (bookListResponse.getInfo().getIs_valid().equals("0")) {
                                handler1.sendEmptyMessage(0);
                            } else {
                                saveSignIn(mContext, bookListResponse, phone_number);
                                // Must be set before getVip, which reads this field as the phone
                                // number to query.
                                phone = phone_number;
                                getVip();
                            }
                        } else {
                            // A non-200 result only closes the wait dialog, leaving the user on
                            // this screen.
                            DialogThridUtils.closeDialog(mDialog);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * Message what 0 shows the closed-account alert; its confirm button logs out through
     * AccountManager before the dialog is dismissed.
     */
    public Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                new SweetAlertDialog(mContext, 1)
                        .setTitleText("此账号已注销")
                        .setContentText("此账号已注销，如有问题可以加客服QQ：12345678，帮您解答问题!")
                        .setConfirmText("确认")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                AccountManager.Instace(mContext).loginOut();
                                sDialog.dismiss();
                            }
                        })
                        .show();
                // The wait dialog is closed right away, even while the alert is still waiting for
                // confirmation.
                DialogThridUtils.closeDialog(mDialog);
            }
        }
    };

    /** Stores the signed-in user that sign-in answered with, as LoginSmsActivity does too. */
    static void saveSignIn(Context mContext, CetLoginTokenResponse bookListResponse, String phone_number) {
        // The token is written to SPUtils and to ConfigManager, so code reading either store sees
        // the same session.
        SPUtils.setToken("token", bookListResponse.getInfo().getToken());
        ConfigManager.Instance(mContext).putString("token", bookListResponse.getInfo().getToken());//保存现在的登录状态
        ConfigManager.Instance(mContext).putString("userid", bookListResponse.getInfo().getUser_id());//保存谁登录了
        ConfigManager.Instance(mContext).putString("username", bookListResponse.getInfo().getUsername());
        ConfigManager.Instance(mContext).putString("userschool", bookListResponse.getInfo().getSchool());
        ConfigManager.Instance(mContext).putString("usergrade", bookListResponse.getInfo().getGrade());
        ConfigManager.Instance(mContext).putString("usermajor", bookListResponse.getInfo().getMajor());
        ConfigManager.Instance(mContext).putString("endtime", bookListResponse.getInfo().getEnd_time());
        ConfigManager.Instance(mContext).putString("phone", bookListResponse.getInfo().getPhone_number());
        // Integer.parseInt throws NumberFormatException if is_vip is not a decimal integer, such
        // as an empty string.
        SettingConfig.Instance(mContext).setVip(Integer.parseInt(bookListResponse.getInfo().getIs_vip()));
        // This second "username" write replaces the username stored above, so the nickname is the
        // value that remains.
        ConfigManager.Instance(mContext).putString("username", bookListResponse.getInfo().getNickname());
        SPUtils.setPhone("phone", phone_number);
        SPUtils.setUserId("user_id", bookListResponse.getInfo().getUser_id());
        // Written last, after the token and user id, so the "1" login state only appears once the
        // session fields are stored.
        SPUtils.setStateLogin("loginState", "1");
    }

    private void getVip() {

        ReviewsService mRepository = ServiceFactory.createService("https://api.exam-app.example/", ReviewsService.class);
        mRepository.loadGetVipClass(phone, "kaoyan", "json", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CetLoginTokenResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogThridUtils.closeDialog(mDialog);
                        finish();
                    }

                    @Override
                    public void onNext(CetLoginTokenResponse bookListResponse) {
                        if (200 == bookListResponse.getResult_code()) {
                            // Any is_vip other than "0", including "1" or "2", is stored as true.
                            if ("0".equals(bookListResponse.getInfo().getIs_vip())) {
                                SPUtils.setIsVipe("is_vip", false);
                            } else {
                                SPUtils.setIsVipe("is_vip", true);
                            }
                            SPUtils.setEndTime("endtime", bookListResponse.getInfo().getEnd_time());

                        }
                        // Runs whatever the result code, so the screen always closes once the VIP
                        // query answers.
                        DialogThridUtils.closeDialog(mDialog);
                        finish();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void getThirdLogin() {

        ReviewsService mRepository = ServiceFactory.createService("https://api.exam-app.example/", ReviewsService.class);
        mRepository.addThirdLogin(Token, TokenSecret, UserGender, UserIcon, UserId, UserName, PlatformNname, "education")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddThirdLoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // On UnknownHostException the method returns at once, so the dialog and
                        // screen are left as they are.
                        if (e instanceof UnknownHostException) {
                            return;
                        }
                        DialogThridUtils.closeDialog(mDialog);
                        finish();
                    }

                    @Override
                    public void onNext(AddThirdLoginResponse bookListResponse) {
                        if (200 == bookListResponse.getResult_code()) {
                            // Only length is checked: "13800000000" (11 characters) goes on to
                            // loginGetToken, while "" or a 10-character value opens the SMS screen
                            // to link a phone number.
                            if (bookListResponse.getInfo().phone_number.length() == 11) {
                                loginGetToken(bookListResponse.getInfo().phone_number);
                            } else {
                                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                                // Index 1 with the platform UserId sends LoginSmsActivity into its
                                // phone-binding path for this third-party account.
                                intent.putExtra("index", 1);
                                intent.putExtra("UserId", bookListResponse.getInfo().UserId);
                                mContext.startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Puts the static APP_DELAY back to 1 before the screen closes.
        APP_DELAY = 1;
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * One shared Toast plus the last time and text, kept static so repeated calls reuse a single
     * toast across all screens.
     */
    protected static Toast toast = null;
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;

    public static void showShortToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // oldMsg starts null, so the second call after creating the toast always takes the
            // else branch: it stores the text, updates it and shows it.
            if (msg.equals(oldMsg)) {
                // A repeat of the same text is shown again as long as at least one millisecond has
                // passed since the last call.
                if (twoTime - oneTime > 0) {
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
            }
            // Each later call resets the reference time, so the gap is always measured from the
            // most recent call.
            oneTime = twoTime;
        }
    }

    /**
     * True only for eleven digits starting with 1 followed by 3, 4, 5, 7 or 8: "13812345678"
     * matches, while "12812345678" and the ten-digit "1381234567" do not.
     */
    public static boolean isMobileNO(String mobiles) {

        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches("[1][34578]\\d{9}");
    }

    public static String toURLDecoded(String encoded) {
        // Null and "" both return "" after logging, so callers never get null back.
        if (encoded == null || encoded.equals("")) {
            Log.d("toURLDecoded error:", encoded);
            return "";
        }

        try {
            String str = new String(encoded.getBytes(), "UTF-8");
            // Decodes percent escapes and plus signs, so "a%20b+c" becomes "a b c".
            str = URLDecoder.decode(str, "UTF-8");
            return str;
        } catch (Exception e) {

        }

        // Reached only when decoding throws, for example on a bad escape such as "%zz", which
        // gives "" instead of an exception.
        return "";
    }

    private boolean flag = true;
    private static int APP_DELAY = 1;
}
