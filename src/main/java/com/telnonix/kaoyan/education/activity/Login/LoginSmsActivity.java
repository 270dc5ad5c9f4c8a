/*
 * Signs a user in with a phone number and an SMS code. One button asks the server to text a code
 * to the typed number. The other sends the number, the code and device details to loadloginToken.
 * Both calls run on an IO thread and report back on the main thread. An accepted token is passed
 * to LoginActivity.saveSignIn before the screen closes. The "index" extra only picks the title
 * text, and both titles lead to the same calls.
 */
package com.telnonix.kaoyan.education.activity.Login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.course_video.reading.CetLoginTokenResponse;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.utils.SPUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sign-in with a phone and the code sent to it by SMS (extra index 0), or binding a phone to the
 * third-party account of extra UserId (index 1). 获取验证码 asks the server to send the typed phone
 * a code.
 */
public class LoginSmsActivity extends BasisActivity {

    /**
     * Both fields are read again on every click, so the values are trimmed when the user taps, not
     * when the screen is created.
     */
    private EditText et_phone;
    private EditText et_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sms);
        setTitleBar(getIntent().getIntExtra("index", 0) == 1 ? "绑定手机号" : "手机号登录");
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        findViewById(R.id.btn_get_code).setOnClickListener(v -> {
            String phone = et_phone.getText().toString().trim();
            // trim only strips the ends, so the count includes inner spaces: "138 0000 0000" is 13
            // characters and is refused.
            if (phone.length() != 11) {
                Toast.makeText(this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
            } else {
                // The clicked view is passed along so that the reply can relabel that same button.
                sendCode(phone, (Button) v);
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            String phone = et_phone.getText().toString().trim();
            String code = et_code.getText().toString().trim();
            // Login needs an 11-character number and a non-empty code; the code's length and
            // digits are not checked here.
            if (phone.length() != 11 || code.isEmpty()) {
                Toast.makeText(this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
            } else {
                login(phone, code);
            }
        });
    }

    private void sendCode(String phone, Button button) {
        ServiceFactory.createService("https://api.exam-app.example/", ReviewsService.class)
                .getSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only result code 200 relabels the button. Any other code changes nothing and
                    // shows nothing; a transport error shows a toast.
                    if (200 == response.getResult_code()) {
                        button.setText("验证码已发送");
                    }
                }, e -> Toast.makeText(LoginSmsActivity.this, "网络异常", Toast.LENGTH_SHORT).show());
    }

    private void login(String phone, String code) {
        // The request carries the stored MAC address (empty when none is kept), the typed code and
        // a client tag built from DataManager's channel.
        ServiceFactory.createService("https://api.exam-app.example/", ReviewsService.class)
                .loadloginToken(phone, SPUtils.getmacAdress("macAdress", ""), code, "json", "education_" + DataManager.Instance().channel + "_9.464.0426", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CetLoginTokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LoginSmsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CetLoginTokenResponse response) {
                        // The checks run in order. A non-200 code is reported as a wrong code, and
                        // getInfo() is read only after that check. Next, an account whose is_valid
                        // is "0" is refused. Only then is the sign-in saved and the screen
                        // finished, which returns to the screen that started it.
                        if (200 != response.getResult_code()) {
                            Toast.makeText(LoginSmsActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                        } else if ("0".equals(response.getInfo().getIs_valid())) {
                            Toast.makeText(LoginSmsActivity.this, "此账号已注销", Toast.LENGTH_SHORT).show();
                        } else {
                            LoginActivity.saveSignIn(LoginSmsActivity.this, response, phone);
                            finish();
                        }
                    }
                });
    }
}
