/*
 * Lets a logged-in user edit profile fields and submit them to the server. onCreate fills the edit
 * fields from strings stored in ConfigManager. Tapping submit cleans and checks the name, sets the
 * send flag, shows a wait dialog and calls regist(), which posts a RegistRequest through
 * ClientSession. Both callbacks clear send and close the dialog; on result "200" the returned
 * profile is written back to ConfigManager and a delayed Handler message finishes the screen,
 * while other results and network errors post message codes that the Handler turns into toasts.
 * The static save_image_path is sent with the request, replaced by the server's avatar on success,
 * and read as a local file in onResume.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.frame.network.ClientSession;
import com.telnonix.kaoyan.education.frame.network.INetStateReceiver;
import com.telnonix.kaoyan.education.frame.network.IResponseReceiver;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.ErrorResponse;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.protocol.RegistRequest;
import com.telnonix.kaoyan.education.protocol.RegistResponse;
import com.telnonix.kaoyan.education.setting.SettingConfig;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.RoundAngleImageView;
import com.telnonix.kaoyan.education.widget.dialog.CustomDialog;
import com.telnonix.kaoyan.education.widget.dialog.CustomToast;
import com.telnonix.kaoyan.education.widget.dialog.WaittingDialog;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.regex.Pattern;

public class UserModifyInfoActivity extends BasisActivity implements View.OnClickListener {

    private TextView tv_phone, tv_login;
    private TextView tv_tijiao;
    private EditText et_username, et_school, et_grade, et_email, et_major;
    /**
     * Static, so every instance of this screen shares it; an empty string means no image, and
     * onResume only loads it when it is non-empty.
     */
    public static String save_image_path = "";
    private RoundAngleImageView iv_userimg;
    private Button btn_title_left, btn_title_right;
    private CustomDialog wettingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist2);
        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.GONE);
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
        tv_tijiao.setVisibility(View.VISIBLE);
        Button tv_title = (Button) findViewById(R.id.btn_title);
        tv_title.setText("修改个人信息");


        wettingDialog = new WaittingDialog().wettingDialog(this);

        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_login = (TextView) findViewById(R.id.tv_login);

        et_username = (EditText) findViewById(R.id.et_username);
        et_school = (EditText) findViewById(R.id.et_school);
        et_grade = (EditText) findViewById(R.id.et_grade);
        et_email = (EditText) findViewById(R.id.et_email);
        et_major = (EditText) findViewById(R.id.et_major);
        iv_userimg = (RoundAngleImageView) findViewById(R.id.iv_userimg);

        // Each of these blocks fills a field only when its stored value is non-empty, then moves
        // the cursor to the end of the text so typing appends.
        if (!ConfigManager.Instance(this).loadString("username").equals("")) {
            et_username.setText(ConfigManager.Instance(this).loadString("username"));
            et_username.setSelection(et_username.getText().length());
        }
        if (!ConfigManager.Instance(this).loadString("userschool").equals("")) {
            et_school.setText(ConfigManager.Instance(this).loadString("userschool"));
            et_school.setSelection(et_school.getText().length());
        }
        if (!ConfigManager.Instance(this).loadString("usergrade").equals("")) {
            et_grade.setText(ConfigManager.Instance(this).loadString("usergrade"));
            et_grade.setSelection(et_grade.getText().length());
        }
        if (!ConfigManager.Instance(this).loadString("useremail").equals("")) {
            et_email.setText(ConfigManager.Instance(this).loadString("useremail"));
            et_email.setSelection(et_email.getText().length());
        }
        if (!ConfigManager.Instance(this).loadString("usermajor").equals("")) {
            et_major.setText(ConfigManager.Instance(this).loadString("usermajor"));
            et_major.setSelection(et_major.getText().length());
        }

        btn_title_left.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
        iv_userimg.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        // The phone is shown read-only, and this label's text is what regist() sends as the phone
        // number.
        tv_phone.setText(ConfigManager.Instance(this).loadString("phone"));
    }

    /**
     * The whole string must be one or more characters from U+4E00 to U+9FA5, ASCII letters, digits
     * or underscore; "张三_01" matches, "a b" fails on the space, and an empty string fails because
     * of the "+".
     */
    public static boolean checkAccountMark(String str) {
        String check = "^[\\u4E00-\\u9FA5A-Za-z0-9_]+$";
        Pattern regex = Pattern.compile(check);
        return Pattern.matches(check, str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.tv_tijiao:
            case R.id.btn_regist:
                if (verification()) {
                    // All spaces and every '0' character are removed before the checks, so "Li 0"
                    // becomes "Li"; only the checks use this cleaned copy, and regist() reads the
                    // raw field text.
                    String userNameString = et_username.getText().toString().replace(" ", "").replace("0", "");
                    if (TextUtils.isEmpty(userNameString)) {
                        CustomToast.showToast(UserModifyInfoActivity.this, "请填写正确姓名哦~", 1000);
                        return;
                    }
                    // After cleaning, a name of one character is rejected; all three failures show
                    // the same toast.
                    if (userNameString.length() < 2) {
                        CustomToast.showToast(UserModifyInfoActivity.this, "请填写正确姓名哦~", 1000);
                        return;
                    }
                    if (!checkAccountMark(userNameString)) {
                        CustomToast.showToast(UserModifyInfoActivity.this, "请填写正确姓名哦~", 1000);
                        return;
                    }

                    // Ignore repeated submits while a request is still pending
                    if (!send) {
                        send = true;
                        dialog = DialogThridUtils.showWaitDialog(UserModifyInfoActivity.this, "操作中，请等候", true, true);
                        regist();
                    } else {
                        CustomToast.showToast(UserModifyInfoActivity.this, "操作中，请等候", 1000);
                    }
                }
                break;
            // A non-empty stored phone is taken to mean logged in, so the button logs out;
            // otherwise it starts login. The label changes at once, without waiting for the login
            // result.
            case R.id.tv_login:
                if (!ConfigManager.Instance(this).loadString("phone").equals("")) {
                    AccountManager.Instace(this).loginOut();
                    CustomToast.showToast(this, "已退出登录！", 1000);
                    tv_login.setText("重新登录");
                } else {
                    AccountManager.Instace(this).Login(this);
                    tv_login.setText("退出登录");
                }
                break;
        }
    }

    /**
     * Guards against double submission: true from the tap that starts regist() until a server
     * response or a network failure arrives.
     */
    private boolean send = false;
    /**
     * Wait dialog opened by the submit tap; both the response and network-error callbacks close
     * it.
     */
    Dialog dialog;
    /**
     * Toast text for any server result other than "200" or "2".
     */
    private String registError = "邮箱已注册";

    /**
     * Length bounds are inclusive: 4 to 10 characters pass, so length 4 gives true and length 11
     * gives false.
     */
    public boolean checkUserId(String userCode) {
        if (userCode.length() < 4 || userCode.length() > 10) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Inclusive bounds again: 6 to 12 characters pass.
     */
    public boolean checkUserPwd(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 12) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The local part is runs of letters or digits, each optionally followed by one of '-', '_',
     * '|' or '.', and it must end in a letter or digit. The domain is labels that each end in a
     * dot, followed by a final part of at least two letters; "a.b@x-y.com" matches.
     */
    public boolean emailCheck(String str) {
        String check = "^([a-z0-9A-Z]+[-_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        return regex.matcher(str).matches();
    }

    /**
     * Returns true in every case, so submission is gated only by the name checks in onClick.
     */
    public boolean verification() {
        return true;
    }

    private void regist() {
        // Arguments go in this order: phone label text, raw name, school, grade, major, email,
        // then the shared image path.
        ClientSession.Instace().asynGetResponse(new RegistRequest(tv_phone.getText().toString(),
                et_username.getText().toString(),
                et_school.getText().toString(),
                et_grade.getText().toString(),
                et_major.getText().toString(),
                et_email.getText().toString(), save_image_path), new IResponseReceiver() {

            @Override
            public void onResponse(BaseHttpResponse response, BaseHttpRequest request,
                                   int rspCookie) {
                RegistResponse registResponse = (RegistResponse) response;
                // The flag is cleared and the dialog closed before the result is examined, so any
                // server reply lets the user submit again.
                send = false;
                DialogThridUtils.closeDialog(dialog);
                // On success, every profile field is overwritten with the server's values, so the
                // next visit to this screen shows what the server stored.
                if (registResponse.result.equals("200")) {
                    ConfigManager.Instance(UserModifyInfoActivity.this).putString("username", registResponse.userInfo.username);
                    ConfigManager.Instance(UserModifyInfoActivity.this).putString("userschool", registResponse.userInfo.school);
                    ConfigManager.Instance(UserModifyInfoActivity.this).putString("usergrade", registResponse.userInfo.grade);
                    ConfigManager.Instance(UserModifyInfoActivity.this).putString("usermajor", registResponse.userInfo.major);
                    ConfigManager.Instance(UserModifyInfoActivity.this).putString("useremail", registResponse.userInfo.email);
                    ConfigManager.Instance(UserModifyInfoActivity.this).putString("phone", registResponse.userInfo.phone_number);
                    // The server's avatar value now becomes the path that onResume opens with
                    // FileInputStream.
                    save_image_path = registResponse.userInfo.avatar;
                    SettingConfig.Instance(UserModifyInfoActivity.this).setVip(Integer.parseInt(registResponse.userInfo.is_vip));
                    // Success shows no toast; message 6 finishes the screen 2000 ms later.
                    handler.sendEmptyMessageDelayed(6, 2000);
                } else if (registResponse.result.equals("2")) {
                    // Result "2" maps to message 3 ("account exists"); every other result maps to
                    // message 1, which shows registError.
                    handler.sendEmptyMessage(3);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        }, null, new INetStateReceiver() {

            @Override
            public void onStartSend(BaseHttpRequest request, int rspCookie, int totalSize) {


            }

            @Override
            public void onStartRecv(BaseHttpRequest request, int rspCookie, int totalSize) {

            }

            @Override
            public void onStartConnect(BaseHttpRequest request, int rspCookie) {

            }

            @Override
            public void onSendFinish(BaseHttpRequest request, int rspCookie) {

            }

            @Override
            public void onSend(BaseHttpRequest request, int rspCookie, int sendlen) {

            }

            @Override
            public void onRecvFinish(BaseHttpRequest request, int rspCookie) {

            }

            @Override
            public void onRecv(BaseHttpRequest request, int rspCookie, int recvlen) {
            }

            @Override
            public void onNetError(BaseHttpRequest request, int rspCookie, ErrorResponse errorInfo) {
                // Network failures close the wait dialog and show a toast; the screen stays open.
                send = false;
                DialogThridUtils.closeDialog(dialog);
                // Message 2 shows the disconnected-network string resource.
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onConnected(BaseHttpRequest request, int rspCookie) {

            }

            @Override
            public void onCancel(BaseHttpRequest request, int rspCookie) {

            }
        });
    }

    /**
     * The no-arg Handler binds to the Looper of the thread that built the activity, so the
     * callbacks route UI work through these codes: 1 shows registError, 3 shows "account exists",
     * 6 finishes, and 2 shows the network toast. Case 2 falls through into default, which only
     * breaks.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    CustomToast.showToast(UserModifyInfoActivity.this, registError, 1000);
                    break;
                case 3:
                    CustomToast.showToast(UserModifyInfoActivity.this, "账号已存在", 1000);
                    break;
                case 6:
                    finish();
                    break;
                case 2:
                    CustomToast.showToast(UserModifyInfoActivity.this, R.string.net_disconected, 1000);
                default:
                    break;
            }
        }
    };

    /**
     * Opens the path as a file and decodes it. A missing file prints the stack trace and returns
     * null, and decodeStream also yields null for data it cannot decode.
     */
    public Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes to the foreground, so a path stored in the shared static
        // field is shown even if it was set while this screen was in the background. A null bitmap
        // leaves the view with no image.
        if (!save_image_path.equals("")) {
            iv_userimg.setVisibility(View.VISIBLE);
            iv_userimg.setImageBitmap(getLoacalBitmap(save_image_path));
        }

    }


    @Override
    public void onPause() {
        super.onPause();

    }

}
