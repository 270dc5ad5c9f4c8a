/*
 * Checks the news list screen and the media articles screen. Both fill fav_word_list from the stub
 * server and open a tapped article in the in-app web page. Each test builds its activity fresh
 * after setUp has started the server, and the two helpers wait for the expected row count and
 * check where a row's tap leads. Each screen's title buttons are also checked: the news screen
 * shows a stored account in a dialog, and the media screen opens a group link built from the
 * stored key.
 */
package com.telnonix.kaoyan.education.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.manager.ConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

import static com.telnonix.kaoyan.education.Screens.loaded;
import static com.telnonix.kaoyan.education.Screens.row;
import static com.telnonix.kaoyan.education.Screens.tap;
import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsAndMediaTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    /** The first row of the screen's list once the server's articles are in it. */
    private static View firstRow(Activity activity, int count) {
        // The search starts from the window's decor view, which holds the activity's content, and
        // waits until count rows are in before taking row 0.
        return row(loaded(activity.getWindow().getDecorView(), R.id.fav_word_list, count), 0);
    }

    private static void assertOpens(Activity activity, View row, String url) {
        // The tap goes to the row's inner newtype_in_ll layout, not the list item itself. It must
        // start AllAppActivity with the article's url extra.
        Intent page = tap(activity, row.findViewById(R.id.newtype_in_ll));
        assertEquals(AllAppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
    }

    @Test
    public void newsListsTheAppsArticlesAndOpensOne() {
        NewType activity = Robolectric.buildActivity(NewType.class).setup().get();
        View row = firstRow(activity, 2);

        assertEquals("2025考研大纲发布", text(row, R.id.newtype_in_title));
        assertEquals("考试动态", text(row, R.id.newtype_in_type));
        assertEquals("2024-03-01", text(row, R.id.newtype_in_date));
        assertOpens(activity, row, "https://www.learnhub.example/news/31.html");
    }

    @Test
    public void newsOffersTheWechatAccountAndGoesBack() {
        // The account is stored before the activity is built, so the dialog shows this value in
        // its message.
        ConfigManager.Instance(RuntimeEnvironment.getApplication()).putString("wechat", "kaoyan_tiku");
        NewType activity = Robolectric.buildActivity(NewType.class).setup().get();

        activity.findViewById(R.id.fav_word_synchro).performClick();
        assertEquals("微信号：kaoyan_tiku", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mediaListsTheValidArticlesAndOpensOne() {
        WeMediaActivity activity = Robolectric.buildActivity(WeMediaActivity.class).setup().get();
        // Waits for exactly one row before reading the first one.
        View row = firstRow(activity, 1);

        assertEquals("考研英语每日一句", text(row, R.id.newtype_in_title));
        assertEquals("公众号", text(row, R.id.newtype_in_type));
        assertOpens(activity, row, "https://www.studyhub.example/media/7.html");
    }

    @Test
    public void mediaJoinsTheQqGroupAndGoesBack() {
        // The key is stored first. The started link must end with it URL-encoded after %26k%3D,
        // which is &k=.
        ConfigManager.Instance(RuntimeEnvironment.getApplication()).putString("qun", "K123");
        WeMediaActivity activity = Robolectric.buildActivity(WeMediaActivity.class).setup().get();

        activity.findViewById(R.id.btn_title_right).performClick();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertTrue(qq.getDataString().endsWith("%26k%3DK123"));
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
