/*
 * Tests the launch screen InitActivity and its neighbours. It covers the defaults and database
 * written on first launch, the privacy dialog with its agree, cancel and two links, skipping the
 * dialog once the user has agreed, back during the splash, and the splash image, both from the
 * server and from the ad the main screen stores. It also checks that SpareActivity forwards to
 * InitActivity. Each test starts the stub server and reads preferences through ConfigManager;
 * putting agreement 1 stands for an earlier agree.
 */
package com.telnonix.kaoyan.education.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.Login.InitActivity;
import com.telnonix.kaoyan.education.activity.main.e311.MainInterActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.wxapi.SpareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    private ConfigManager config;

    @Before
    public void setUp() {
        StubServer.start();
        config = ConfigManager.Instance(RuntimeEnvironment.getApplication());
    }

    private InitActivity launch() {
        // The splash does its work after setup, so launch waits until either the dialog shows or a
        // next screen is queued.
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        // peekNextStartedActivity does not consume the intent, so tests can still take it with
        // getNextStartedActivity.
        Wait.until(() -> privacyDialog() != null || shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    private static Dialog privacyDialog() {
        // Gives null when no dialog exists or the latest one was dismissed, so a test can tell
        // whether the dialog is up right now.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void firstLaunchWritesDefaultsOpensDatabasesAndAgreeingOpensTheMainScreen() {
        InitActivity activity = launch();

        assertEquals(1, config.loadInt("firstLoad"));
        assertTrue(config.loadBoolean("keepScreenLit"));
        assertEquals(18, config.loadInt("textSize"));
        // The first launch creates the zdb.db database file.
        assertTrue(new File(activity.getDatabasePath("zdb.db").getPath()).exists());
        Dialog dialog = privacyDialog();
        assertNotNull(dialog);

        dialog.findViewById(R.id.tv_agree).performClick();

        assertEquals(1, config.loadInt("agreement"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), next.getComponent().getClassName());
        // MyMainActivity in turn starts MainInterActivity after a while, which the test waits for.
        Activity splash = Robolectric.buildActivity(MyMainActivity.class, next).setup().get();
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainInterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingClosesTheAppAndTheNextLaunchAsksAgain() {
        InitActivity activity = launch();
        privacyDialog().findViewById(R.id.tv_cancel).performClick();

        // Cancelling leaves agreement at 0, finishes the screen and starts nothing.
        assertEquals(0, config.loadInt("agreement"));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A second launch with the same preferences asks again.
        launch();
        assertNotNull(privacyDialog());
    }

    @Test
    public void aLaterLaunchSkipsTheDialog() {
        config.putInt("agreement", 1);
        InitActivity activity = launch();

        assertNull(privacyDialog());
        assertEquals(MyMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNothingAfterwards() {
        config.putInt("agreement", 1);
        ActivityController<InitActivity> splash = Robolectric.buildActivity(InitActivity.class).setup();

        // Back is pressed before the splash delay ends and the activity is destroyed; two seconds
        // of looper time then pass, and no screen may be started.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void theTwoLinksOpenTheirPages() {
        InitActivity activity = launch();
        TextView text = privacyDialog().findViewById(R.id.tv_1);
        // The dialog text carries exactly two clickable spans: the first opens the privacy page
        // (URL containing 4005), the second the terms (URL containing 3005).
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(text);
        // Taking this intent consumes it, so the next get returns the one the second link started.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        links[1].onClick(text);
        Intent terms = shadowOf(activity).getNextStartedActivity();

        assertEquals(AllAppActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私条款", privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").contains("4005"));
        assertEquals("用户协议", terms.getStringExtra("title"));
        assertTrue(terms.getStringExtra("url").contains("3005"));
    }

    @Test
    public void theSplashShowsTheServersFirstWelcomeImage() {
        config.putInt("agreement", 1);
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        ImageView ad = activity.findViewById(R.id.ad);

        // Passes once the image loader has put a bitmap into the ad view.
        Wait.until(() -> ad.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) ad.getDrawable()).getBitmap() != null);
    }

    @Test
    public void theMainScreenStoresTheScreenAdThatTheNextSplashShowsAndOpens() {
        config.putInt("agreement", 1);
        // An old updateAD date makes the main screen fetch and store the ad. The wait ends when
        // updateAD holds today's date in yyyy-MM-dd form.
        config.putString("updateAD", "1970-01-01");
        Robolectric.buildActivity(MainInterActivity.class).setup();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Wait.until(() -> today.equals(config.loadString("updateAD")));
        assertEquals("考研冲刺营", config.loadString("adTitle"));

        // The next splash shows the stored ad, and tapping it opens the ad's page in
        // AllAppActivity with the stored url and title.
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        ImageView ad = activity.findViewById(R.id.ad);
        assertNotNull(ad.getDrawable());
        ad.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllAppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.exam-app.example/ad/sprint.html", page.getStringExtra("url"));
        assertEquals("考研冲刺营", page.getStringExtra("title"));

        // A link of the /dl/ form with a package name after its prefix opens the market details
        // page for that package.
        config.putString("adChickPicUrl", "http://www.exam-app.example/dl/com.telnonix.words");
        ad.performClick();
        assertEquals("market://details?id=com.telnonix.words", shadowOf(activity).getNextStartedActivity().getDataString());

        // With nothing after the prefix, the tap falls back to opening the link itself in
        // AllAppActivity.
        config.putString("adChickPicUrl", "http://www.exam-app.example/dl/com.telnonix.");
        ad.performClick();
        assertEquals("http://www.exam-app.example/dl/com.telnonix.", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void spareActivityOpensInitActivity() {
        SpareActivity spare = Robolectric.buildActivity(SpareActivity.class).setup().get();
        // SpareActivity forwards to InitActivity and finishes itself.
        Wait.until(() -> shadowOf(spare).peekNextStartedActivity() != null);

        assertEquals(InitActivity.class.getName(), shadowOf(spare).getNextStartedActivity().getComponent().getClassName());
        assertTrue(spare.isFinishing());
    }
}
