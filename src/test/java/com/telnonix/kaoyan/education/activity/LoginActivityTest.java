package com.telnonix.kaoyan.education.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.Login.LoginActivity;
import com.telnonix.kaoyan.education.activity.Login.LoginSmsActivity;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Sms;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ConfigManager config;

    @Before
    public void setUp() {
        StubServer.start();
        config = ConfigManager.Instance(RuntimeEnvironment.getApplication());
    }

    private LoginActivity open(boolean agreed) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(agreed);
        return login;
    }

    private LoginSmsActivity smsScreen() {
        LoginActivity login = open(true);
        login.findViewById(R.id.btn_login_sms).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("index", -1));
        return Robolectric.buildActivity(LoginSmsActivity.class, next).setup().get();
    }

    private static void signIn(LoginSmsActivity sms, String phone, String code) {
        ((EditText) sms.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) sms.findViewById(R.id.et_code)).setText(code);
        sms.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void smsSignInWithTheIssuedCodeStoresTheUser() {
        Store.openAccount("13800000001").put("nickname", "小明");
        LoginSmsActivity sms = smsScreen();

        signIn(sms, "13800000001", Sms.send("13800000001"));

        Wait.until(sms::isFinishing);
        Map<String, String> account = Store.accounts.get("13800000001");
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
        String code = Sms.send("13800000002");

        for (String wrong : new String[]{code.equals("0000") ? "1111" : "0000", "8888"}) {
            ShadowToast.reset();
            signIn(sms, "13800000002", wrong);
            Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(sms.isFinishing());
        assertEquals("", config.loadString("phone"));
        assertNull(Store.accounts.get("13800000002"));
    }

    @Test
    public void withTheAgreementUntickedNoSignInStarts() {
        LoginActivity login = open(false);

        login.findViewById(R.id.btn_login_sms).performClick();
        login.findViewById(R.id.btn_login_qq).performClick();

        assertEquals("请勾选同意后才能正常登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
