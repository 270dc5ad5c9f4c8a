/*
 * Drives the login screen and its SMS screen under Robolectric against StubServer, whose Store
 * holds accounts, issued SMS codes and third-party-to-phone bindings. Each test seeds Store or a
 * ShareSDK platform account, clicks views, and waits through Wait.until for the server's
 * asynchronous answer. It then reads back what ConfigManager and SPUtils persisted. open builds
 * LoginActivity with the agreement box set; smsScreen follows the SMS button's started intent into
 * LoginSmsActivity; signIn fills and submits that screen without waiting.
 */
package com.telnonix.kaoyan.education.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.Login.LoginActivity;
import com.telnonix.kaoyan.education.activity.Login.LoginSmsActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.Sms;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Read back after each sign-in; an empty string from loadString means the login code stored
     * nothing under that key.
     */
    private ConfigManager config;

    @Before
    public void setUp() {
        // Started before every test so the requests the activities send have a server to answer
        // them.
        StubServer.start();
        config = ConfigManager.Instance(RuntimeEnvironment.getApplication());
    }

    private LoginActivity open(boolean agreed) {
        // setup() runs create, start and resume, so the views exist and their click listeners are
        // attached before any click.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(agreed);
        return login;
    }

    private LoginSmsActivity smsScreen() {
        LoginActivity login = open(true);
        login.findViewById(R.id.btn_login_sms).performClick();
        // getNextStartedActivity pops the intent, so a second call would return the next one or
        // null.
        Intent next = shadowOf(login).getNextStartedActivity();
        // Index 0 is the sign-in mode; the binding flow in a later test starts the same screen
        // with index 1.
        assertEquals(0, next.getIntExtra("index", -1));
        // Built from the very intent the button started, so the screen receives its extras.
        return Robolectric.buildActivity(LoginSmsActivity.class, next).setup().get();
    }

    public static void signIn(LoginSmsActivity sms, String phone, String code) {
        ((EditText) sms.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) sms.findViewById(R.id.et_code)).setText(code);
        // Only submits; the result arrives later, so every caller waits on finishing or a toast.
        sms.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void smsSignInWithTheRequestedCodeStoresTheUser() {
        // The account exists before sign-in so that its nickname comes back and is stored as the
        // username.
        Store.openAccount("13800000001").put("nickname", "小明");
        LoginSmsActivity sms = smsScreen();
        EditText phone = sms.findViewById(R.id.et_phone);
        TextView getCode = sms.findViewById(R.id.btn_get_code);

        phone.setText("1380000000");
        getCode.performClick();
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        getCode.performClick();
        // The button's text changes only once the server has answered the code request.
        Wait.until(() -> "验证码已发送".equals(getCode.getText().toString()));
        assertFalse(Store.smsCodes.containsKey("1380000000"));
        // Uses the code the stub server actually issued, read from Store.smsCodes.
        signIn(sms, "13800000001", Store.smsCodes.get("13800000001"));

        // The screen finishing marks a completed sign-in.
        Wait.until(sms::isFinishing);
        Map<String, String> account = Store.accounts.get("13800000001");
        // Token and user id must match the account the server holds; they are stored under "token"
        // and "userid".
        assertEquals(account.get("token"), config.loadString("token"));
        assertEquals(account.get("user_id"), config.loadString("userid"));
        assertEquals("小明", config.loadString("username"));
        assertEquals("13800000001", config.loadString("phone"));
        assertEquals("13800000001", SPUtils.getPhone("phone", ""));
        assertEquals("1", SPUtils.getPrefString("loginState", ""));
    }

    @Test
    public void aWrongCodeOrTheThirdPartyCodeForAnUnboundPhoneDoesNotSignIn() {
        LoginSmsActivity sms = smsScreen();
        // Issues a code for the phone directly, without the screen's button.
        String code = Sms.send("13800000002");

        // The first value always differs from the issued code: if the code is "0000" it tries
        // "1111", otherwise "0000". The fixed "8888" follows, and both must be refused.
        for (String wrong : new String[]{code.equals("0000") ? "1111" : "0000", "8888"}) {
            // Cleared so each wait sees only the toast of its own attempt, not one left over from
            // the previous loop.
            ShadowToast.reset();
            signIn(sms, "13800000002", wrong);
            Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Nothing happened: the screen stays open, no phone is stored, and the server created no
        // account.
        assertFalse(sms.isFinishing());
        assertEquals("", config.loadString("phone"));
        assertNull(Store.accounts.get("13800000002"));
    }

    @Test
    public void withTheAgreementUntickedNoSignInStarts() {
        LoginActivity login = open(false);

        // Both the SMS and the QQ button are tried with the box unticked; only the latest toast is
        // checked, and nothing may start.
        login.findViewById(R.id.btn_login_sms).performClick();
        login.findViewById(R.id.btn_login_qq).performClick();

        assertEquals("请勾选同意后才能正常登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /**
     * A null userId clears the platform's account; otherwise the token is derived from the id, so
     * "wx-3" gives "token-wx-3".
     */
    private static void platformAccount(String platform, String userId) {
        ShareSDK.getPlatform(platform).setAccount(userId == null ? null
                : new PlatformDb("token-" + userId, "", "m", "", userId, "小红", platform));
    }

    @Test
    public void qqAndWechatSignInThroughTheServerWhenThePlatformHasAnAccount() {
        // end_time on the account makes the server report VIP status, checked through "is_vip" and
        // "endtime".
        Store.openAccount("13800000003").put("end_time", "2099-12-31");
        Store.thirdPartyPhones.put("wx-3", "13800000003");
        // QQ has no account here, so its button must neither sign in nor finish, while WeChat's
        // account is bound to a phone.
        platformAccount(QQ.NAME, null);
        platformAccount(Wechat.NAME, "wx-3");
        LoginActivity login = open(true);

        login.findViewById(R.id.btn_login_qq).performClick();
        // Runs posted main-thread work so the QQ click has fully played out before its non-result
        // is asserted.
        ShadowLooper.idleMainLooper();
        assertFalse(login.isFinishing());
        assertEquals("", config.loadString("phone"));

        login.findViewById(R.id.btn_login_wechat).performClick();
        // The WeChat path goes through the server's login, which answers with the bound phone's
        // account.
        Wait.until(login::isFinishing);
        assertEquals("13800000003", config.loadString("phone"));
        assertEquals(Store.accounts.get("13800000003").get("token"), config.loadString("token"));
        assertTrue(config.loadBoolean("is_vip"));
        assertEquals("2099-12-31", SPUtils.getPrefString("endtime", ""));
    }

    @Test
    public void aSignInTheServerRefusesClosesTheWaitDialog() {
        Store.thirdPartyPhones.put("wx-6", "13800000006");
        platformAccount(Wechat.NAME, "wx-6");
        LoginActivity login = open(true);
        try {
            // Overrides the login route so it answers 400 with an error message.
            StubServer.route("/user/login", query -> StubServer.reply(400, "errors", "验证码错误"));
            login.findViewById(R.id.btn_login_wechat).performClick();
            // Waits until the latest dialog is a ProgressDialog that is no longer showing, which
            // means the wait dialog was shown and then closed on failure.
            Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Runs even if the wait throws, so the server with the overriding route is stopped and
            // started again.
            StubServer.stop();
            StubServer.start();
        }
        assertFalse(login.isFinishing());
        assertEquals("", config.loadString("phone"));
    }

    @Test
    public void aThirdPartyAccountWithoutAPhoneBindsOneAndADeletedAccountIsRefused() {
        // "qq-4" has no entry in thirdPartyPhones, so sign-in ends by starting LoginSmsActivity in
        // mode 1 with the platform user id.
        platformAccount(QQ.NAME, "qq-4");
        LoginActivity login = open(true);
        login.findViewById(R.id.btn_login_qq).performClick();
        Wait.until(login::isFinishing);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginSmsActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("index", -1));
        assertEquals("qq-4", bind.getStringExtra("UserId"));

        // is_valid "0" marks the account bound to "qq-5" as one the login must refuse.
        Store.openAccount("13800000005").put("is_valid", "0");
        Store.thirdPartyPhones.put("qq-5", "13800000005");
        platformAccount(QQ.NAME, "qq-5");
        login = open(true);
        login.findViewById(R.id.btn_login_qq).performClick();
        // Other dialogs may appear first or none yet, so nulls are checked before matching the
        // title text "此账号已注销".
        Wait.until(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            TextView title = latest == null ? null : latest.findViewById(R.id.title_text);
            return title != null && "此账号已注销".equals(title.getText().toString());
        });
        Dialog refused = ShadowDialog.getLatestDialog();
        // Confirming only dismisses the dialog; neither phone nor token may have been stored.
        refused.findViewById(R.id.confirm_button).performClick();
        assertFalse(refused.isShowing());
        assertEquals("", config.loadString("phone"));
        assertEquals("", config.loadString("token"));
    }

    @Test
    public void theAgreementLinksOpenTheirPagesAndBackCloses() {
        LoginActivity login = open(false);

        // Two activities are started in click order, and the loop below pops them in that order:
        // "隐私条款" first, then "用户协议".
        login.findViewById(R.id.btn_agreementa).performClick();
        login.findViewById(R.id.btn_agreementb).performClick();

        for (String title : new String[]{"隐私条款", "用户协议"}) {
            Intent page = shadowOf(login).getNextStartedActivity();
            assertEquals(AllAppActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(title, page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url").startsWith("http://www.exam-app.example/paper/"));
        }
        // Back on the login screen simply finishes it.
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
