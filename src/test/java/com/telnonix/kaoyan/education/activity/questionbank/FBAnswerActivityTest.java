/*
 * Checks the fill-in-blank answer review screen, which reads its blanks from DataManager's
 * mFillInBlankList. setUp starts the stub server and puts two blanks in that list, both with
 * answer C; the first is answered C and the second D, so one is marked right and one wrong. The
 * signIn helper goes through the real SMS sign-in screen to change who is signed in partway
 * through a test. The last test reads the telephony shadow's listeners by reflection to see the
 * screen register a call-state listener and then release it.
 */
package com.telnonix.kaoyan.education.activity.questionbank;

import android.content.Intent;
import android.content.Context;
import android.graphics.Color;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.Login.LoginSmsActivity;
import com.telnonix.kaoyan.education.activity.LoginActivityTest;
import com.telnonix.kaoyan.education.activity.questionbank.reading.cet6.FBAnswerActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.entity.FillInBlank;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;

import stubserver.Sms;
import stubserver.StubServer;
import stubserver.Store;

import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FBAnswerActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        // A new list replaces whatever earlier tests left in the shared DataManager.
        DataManager.Instance().mFillInBlankList = new ArrayList<>();
        for (String mine : new String[]{"C", "D"}) {
            FillInBlank blank = new FillInBlank();
            blank.answer = "C";
            blank.myanswer = mine;
            blank.explain_answer = "accurate";
            // The bold tags are markup; the screen is expected to show this explanation as plain
            // text.
            blank.explain = "<b>accurate</b> 意为准确的";
            DataManager.Instance().mFillInBlankList.add(blank);
        }
    }

    /** Signs a phone in through the sign-in screen, as a VIP until 2099 when vip. */
    public static void signIn(String phone, boolean vip) {
        // The account's end_time decides VIP status: a far-future end for vip, a past one
        // otherwise.
        Store.openAccount(phone).put("end_time", vip ? "2099-12-31" : "2020-01-01");
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class, new Intent().putExtra("index", 0)).setup().get();
        // Sends a code through the stub SMS and signs in with it. It then waits for the sign-in
        // screen to finish, so the session is in place before the caller continues.
        LoginActivityTest.signIn(sms, phone, Sms.send(phone));
        Wait.until(sms::isFinishing);
    }

    @Test
    public void showsEachBlankMarkedAgainstTheAnswerAndItsAnalysisOnlyToAVip() {
        FBAnswerActivity activity = Robolectric.buildActivity(FBAnswerActivity.class).setup().get();

        assertEquals("答案解析", text(activity, R.id.btn_title));
        // The first blank shows in the views numbered 26 and the second in those numbered 27. A
        // matching answer is shown green and a wrong one red.
        assertEquals("C", text(activity, R.id.tv_my_ans26));
        assertEquals(activity.getResources().getColor(R.color.green), ((TextView) activity.findViewById(R.id.tv_my_ans26)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.tv_my_ans27)).getCurrentTextColor());
        assertEquals("C", text(activity, R.id.tv_rig_ans27));
        assertEquals("accurate", text(activity, R.id.tv_ans27));
        assertEquals("accurate 意为准确的", text(activity, R.id.tv_ana27));
        // Before sign-in, the analysis tab leaves ll_analysis hidden; after a VIP sign-in, the
        // same tap shows it.
        activity.findViewById(R.id.ll_fb_analysis1).performClick();
        assertFalse(activity.findViewById(R.id.ll_analysis).isShown());

        signIn("13790000001", true);
        activity.findViewById(R.id.ll_fb_analysis1).performClick();
        assertTrue(activity.findViewById(R.id.ll_analysis).isShown());
        // The answer tab closes the review screen.
        activity.findViewById(R.id.ll_fb_anwser1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCourseTabOpensTheAdvertisedPageAndBackCloses() {
        ConfigManager config = ConfigManager.Instance(RuntimeEnvironment.getApplication());
        // adChickPicUrl and adTitle are stored before the screen is built, so the course tab opens
        // that page with that title.
        config.putString("adChickPicUrl", "http://www.exam-app.example/course.html");
        config.putString("adTitle", "六级课程");
        FBAnswerActivity activity = Robolectric.buildActivity(FBAnswerActivity.class).setup().get();

        activity.findViewById(R.id.ll_fb_course1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllAppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("六级课程", page.getStringExtra("title"));
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCallStateListenerGoesWithTheScreen() {
        ActivityController<FBAnswerActivity> screen = Robolectric.buildActivity(FBAnswerActivity.class).setup();
        TelephonyManager phone = (TelephonyManager) screen.get().getSystemService(Context.TELEPHONY_SERVICE);

        // A call-state listener is registered once the screen is set up, and none remains after
        // pause, stop and destroy.
        assertTrue(callStateListeners(phone).iterator().hasNext());
        screen.pause().stop().destroy();
        assertFalse(callStateListeners(phone).iterator().hasNext());
    }

    private static Iterable<?> callStateListeners(TelephonyManager phone) {
        // getListenersForFlags is reached by reflection on the shadow and asked only for listeners
        // of LISTEN_CALL_STATE.
        return ReflectionHelpers.callInstanceMethod(shadowOf(phone), "getListenersForFlags",
                ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
    }
}
