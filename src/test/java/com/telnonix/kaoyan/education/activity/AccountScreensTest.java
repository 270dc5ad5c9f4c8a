/*
 * Tests the profile, account-deletion and VIP screens against the stub server. Each test starts
 * the server, signs in by opening an account in Store and writing the phone and name into
 * ConfigManager, then builds a screen and drives its views. It checks both the stored preferences
 * and the account map that Store returned, which is read after requests to see what the server
 * saved. Network results are awaited with Wait, and the failure paths stop the server or override
 * a route. The submit-failure test restarts the server in finally so its last step sees the normal
 * routes again.
 */
package com.telnonix.kaoyan.education.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.Login.LoginActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.activity.usercenter.LogoutWebActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyVipadminActivity;
import com.telnonix.kaoyan.education.activity.usercenter.UserModifyInfoActivity;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.setting.SettingConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens: UserModifyInfoActivity, LogoutWebActivity, MyVipadminActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Preferences the screens read: the tests write sign-in state here and read back what the
     * screens store.
     */
    private ConfigManager config;

    @Before
    public void setUp() {
        StubServer.start();
        config = ConfigManager.Instance(RuntimeEnvironment.getApplication());
    }

    /** A user signed in as sign-in leaves it: the server's account, the phone and name stored. */
    private Map<String, String> signIn(String phone) {
        // The map returned here is what the tests read after a request to see what the server
        // recorded, such as username, major and is_valid; the tests also put end_time into it to
        // change what the server reports.
        Map<String, String> account = Store.openAccount(phone);
        config.putString("phone", phone);
        config.putString("username", "小明");
        return account;
    }

    private static void confirm() {
        // Clicks confirm_button on the dialog created most recently. The deletion tests call this
        // once per confirmation, so each click has to open the next dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void modifyInfoShowsTheProfileAndSubmitSavesItThroughTheServer() {
        Map<String, String> account = signIn("13900000001");
        config.putString("userschool", "北大");
        UserModifyInfoActivity screen = Robolectric.buildActivity(UserModifyInfoActivity.class).setup().get();
        assertEquals("小明", text(screen, R.id.et_username));
        assertEquals("北大", text(screen, R.id.et_school));
        assertEquals("13900000001", text(screen, R.id.tv_phone));

        ((EditText) screen.findViewById(R.id.et_username)).setText("李雷");
        ((EditText) screen.findViewById(R.id.et_major)).setText("数学");
        // tv_tijiao is the submit view.
        screen.findViewById(R.id.tv_tijiao).performClick();

        // The screen finishes only after a successful reply, so waiting for isFinishing also waits
        // for the request.
        Wait.until(screen::isFinishing);
        assertEquals("李雷", account.get("username"));
        assertEquals("数学", account.get("major"));
        assertEquals("李雷", config.loadString("username"));
        assertEquals("数学", config.loadString("usermajor"));
        // The school was not edited and keeps its stored value.
        assertEquals("北大", config.loadString("userschool"));
        // No dialog may still be showing once the submit has completed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNameTheCodeRejectsIsNotSent() {
        Map<String, String> account = signIn("13900000002");
        UserModifyInfoActivity screen = Robolectric.buildActivity(UserModifyInfoActivity.class).setup().get();

        // Three names the screen refuses: a single character, digits with a space, and a hyphen in
        // the name. The toast is read right after the click, with no waiting, so the check happens
        // before any request.
        for (String name : new String[]{"李", "0 0", "李-雷"}) {
            // Cleared before each try so the toast checked comes from this click only.
            ShadowToast.reset();
            ((EditText) screen.findViewById(R.id.et_username)).setText(name);
            screen.findViewById(R.id.tv_tijiao).performClick();
            assertEquals("请填写正确姓名哦~", ShadowToast.getTextOfLatestToast());
        }
        // The account's username is still empty, so no name reached the server.
        assertEquals("", account.get("username"));
        assertFalse(screen.isFinishing());
    }

    /**
     * Resetting the toasts first keeps a toast with the same text from an earlier submit from
     * satisfying the wait at once.
     */
    private static void submit(UserModifyInfoActivity screen, String toast) {
        ShadowToast.reset();
        screen.findViewById(R.id.tv_tijiao).performClick();
        Wait.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedSubmitLeavesTheScreenOpenToSendAgain() {
        Map<String, String> account = signIn("13900000010");
        UserModifyInfoActivity screen = Robolectric.buildActivity(UserModifyInfoActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_username)).setText("韩梅梅");
        try {
            // With the server down the request fails and the screen shows its net_disconected
            // string.
            StubServer.stop();
            submit(screen, screen.getString(R.string.net_disconected));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            StubServer.start();
            // A reply with code 2 and an error text; the screen shows the server's text as its
            // toast.
            StubServer.route("/user/setUserInfo", query -> StubServer.reply(2, "errors", "账号已存在"));
            submit(screen, "账号已存在");
            assertFalse(screen.isFinishing());
        } finally {
            // Runs even when an assertion above fails; restarting brings back the routes that the
            // final submit needs to succeed.
            StubServer.stop();
            StubServer.start();
        }
        // The same screen, with the name still entered, now submits successfully; this shows that
        // the failures left it usable.
        screen.findViewById(R.id.tv_tijiao).performClick();
        Wait.until(screen::isFinishing);
        assertEquals("韩梅梅", account.get("username"));
    }

    @Test
    public void modifyInfoSignsOutAndOffersToSignInAgain() {
        signIn("13900000003");
        UserModifyInfoActivity screen = Robolectric.buildActivity(UserModifyInfoActivity.class).setup().get();

        // The first tap signs out: the stored phone is cleared and the label changes to the
        // sign-in-again text.
        screen.findViewById(R.id.tv_login).performClick();
        assertEquals("", config.loadString("phone"));
        assertEquals("重新登录", text(screen, R.id.tv_login));

        // The second tap, on the changed label, opens LoginActivity and restores the sign-out
        // label.
        screen.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("退出登录", text(screen, R.id.tv_login));
    }

    @Test
    public void logoutWebShowsItsPageAndTheThreeConfirmationsDeleteTheAccount() {
        Map<String, String> account = signIn("13900000004");
        LogoutWebActivity screen = Robolectric.buildActivity(LogoutWebActivity.class).setup().get();
        // Only a fragment of the loaded URL is checked.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl().contains("classid/1000002001"));

        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
        screen.findViewById(R.id.btn_next).performClick();
        for (int i = 0; i < 3; i++) {
            confirm();
        }

        // Success shows up as the stored phone being cleared; the server marks the account with
        // is_valid "0".
        Wait.until(() -> config.loadString("phone").isEmpty());
        assertEquals("0", account.get("is_valid"));
        // The left title button closes the screen.
        screen.findViewById(R.id.btn_title_left).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutWebKeepsTheSignInWhenTheServerDeletesNothing() {
        // A phone is stored but Store has no account for it, so the server has nothing to delete.
        config.putString("phone", "13900000011");
        LogoutWebActivity screen = Robolectric.buildActivity(LogoutWebActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);

        // The first round runs with the server up but nothing to delete, the second with the
        // server down; both must give the same failure toast and keep the phone.
        for (boolean online : new boolean[]{true, false}) {
            ShadowToast.reset();
            if (!online) {
                StubServer.stop();
            }
            screen.findViewById(R.id.btn_next).performClick();
            for (int i = 0; i < 3; i++) {
                confirm();
            }
            Wait.until(() -> "账号注销失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            // Started again after each round, so the offline round leaves a running server for
            // later steps.
            StubServer.start();
            assertEquals("13900000011", config.loadString("phone"));
        }
    }

    @Test
    public void logoutWebWithTheBoxUntickedOnlyWarns() {
        Map<String, String> account = signIn("13900000005");
        LogoutWebActivity screen = Robolectric.buildActivity(LogoutWebActivity.class).setup().get();

        // The box is left unticked.
        screen.findViewById(R.id.btn_next).performClick();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("请勾选同意后才能进行注销账号信息!", ((TextView) warning.findViewById(R.id.content_text)).getText().toString());
        confirm();
        assertFalse(warning.isShowing());
        // is_valid stays "1" and the phone is kept, so nothing was sent.
        assertEquals("1", account.get("is_valid"));
        assertEquals("13900000005", config.loadString("phone"));
    }

    @Test
    public void vipAdminShowsTheStoredStateAndRefreshShowsTheServersEndDate() {
        Map<String, String> account = signIn("13900000006");
        // A past end time is stored before the screen opens; the first check shows the screen's
        // expired text from stored state alone.
        config.putString("endtime", "2020-01-01");
        MyVipadminActivity screen = Robolectric.buildActivity(MyVipadminActivity.class).setup().get();
        assertEquals("小明", text(screen, R.id.tv_name));
        assertEquals("您的VIP已过期：请重新购买！", text(screen, R.id.tv_time));

        // Changing the server's end time does nothing on screen until refresh (the right title
        // button) asks the server again.
        account.put("end_time", "2099-12-31");
        assertTrue(screen.findViewById(R.id.btn_title_right).isShown());
        screen.findViewById(R.id.btn_title_right).performClick();

        Wait.until(() -> text(screen, R.id.tv_time).equals("您的VIP有效期至：2099-12-31"));
        // The stored end time is now in the future, which makes isVip return 1.
        assertEquals(1, SettingConfig.Instance(screen).isVip());
        assertEquals("2099-12-31", config.loadString("endtime"));
    }

    @Test
    public void anExpiredVipIsToldSoAndOfferedTheMembership() {
        signIn("13900000007");
        // A stored future end time with a time part; the screen shows only the date part.
        config.putString("endtime", "2099-12-31 00:00:00");
        MyVipadminActivity screen = Robolectric.buildActivity(MyVipadminActivity.class).setup().get();
        assertEquals("您的VIP有效期至：2099-12-31", text(screen, R.id.tv_time));

        // This account has no end_time put in, and after refresh the screen shows the expired text
        // in place of the stored future date.
        screen.findViewById(R.id.btn_title_right).performClick();

        Wait.until(() -> text(screen, R.id.tv_time).equals("您的VIP已过期：请重新购买！"));
        // An expired result also offers membership in an alert dialog.
        assertEquals("开通VIP会员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, SettingConfig.Instance(screen).isVip());
        // An empty end time reads as never having been a VIP, which has its own text, different
        // from expired.
        config.putString("endtime", "");
        MyVipadminActivity signedOut = Robolectric.buildActivity(MyVipadminActivity.class).setup().get();
        assertEquals("当前不是VIP会员", text(signedOut, R.id.tv_time));
    }

    @Test
    public void vipAdminRenewsOnThePaymentPageAndBackCloses() {
        // No one is signed in for this test.
        MyVipadminActivity screen = Robolectric.buildActivity(MyVipadminActivity.class).setup().get();

        screen.findViewById(R.id.tv_xufei).performClick();
        // The renew view opens AllAppActivity with a url extra that contains payHalfYearAccount.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(AllAppActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("payHalfYearAccount"));

        screen.findViewById(R.id.btn_title_left).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theVipQqGroupAsksToSignInOffersVipAndOpensTheGroupForAVip() {
        MyVipadminActivity screen = Robolectric.buildActivity(MyVipadminActivity.class).setup().get();
        // With no one signed in, the group row opens LoginActivity.
        screen.findViewById(R.id.rl_join_vip_qun).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Signed in, with a future end time on the server but none stored yet, so the screen
        // treats the user as not a VIP and offers membership.
        signIn("13900000008").put("end_time", "2099-12-31");
        config.putString("vipqun", "vipkey");
        screen.findViewById(R.id.rl_join_vip_qun).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开通VIP会员", shadowOf(offer).getTitle().toString());

        // Refresh stores the server's end time, which makes isVip return 1.
        screen.findViewById(R.id.btn_title_right).performClick();
        Wait.until(() -> SettingConfig.Instance(screen).isVip() == 1);
        screen.findViewById(R.id.rl_join_vip_qun).performClick();
        Intent group = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, group.getAction());
        // As a VIP, the row opens a view intent whose link ends with the key stored under vipqun.
        assertTrue(group.getDataString().endsWith("vipkey"));
    }
}
