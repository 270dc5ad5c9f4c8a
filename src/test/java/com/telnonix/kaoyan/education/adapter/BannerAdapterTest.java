/*
 * Drives the banner carousel on the TestTwo screen, opened with the name 150篇 and unit 1, whose
 * ViewFlow shows DataManager's myBannerClassList. host() fills that list before building the
 * activity, so the banners must be chosen before each host call. tap() selects a position, clicks
 * that view's image and returns the next started intent, or null when nothing was started. The
 * tests check the image load and the label under the flow, which intent each kind of banner
 * starts, the channel's store page for the listening banner, and that a swipe moves on without
 * opening anything.
 */
package com.telnonix.kaoyan.education.adapter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.questionbank.reading.kaoyan.xh.TestTwo;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.activity.usercenter.BookDetailerActivity;
import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.widget.ViewFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The banners of a ViewFlow (BannerAdapter), in the 150-text list that shows them all. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdapterTest {

    /**
     * Base URL returned by StubServer.start, used to point every banner's imgUrl at the server's
     * image.
     */
    private String server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // Gives DataManager a fresh empty textItemList before any screen is built in the test.
        DataManager.Instance().textItemList = new ArrayList<>();
    }

    /**
     * Every banner shows the same server image; only name and url differ, and the course and book
     * banners get their target object set afterwards.
     */
    private Banner banner(String name, String url) {
        Banner banner = new Banner();
        banner.name = name;
        banner.url = url;
        banner.imgUrl = server + "/img/ad.png";
        return banner;
    }

    /**
     * The list is assigned before buildActivity because the screen takes its banners from
     * DataManager; setup() runs create, start and resume.
     */
    private static TestTwo host(Banner... banners) {
        DataManager.Instance().myBannerClassList = new ArrayList<>(Arrays.asList(banners));
        return Robolectric.buildActivity(TestTwo.class, new Intent().putExtra("name", "150篇").putExtra("Unit", "1")).setup().get();
    }

    /**
     * getNextStartedActivity takes the next intent from Robolectric's queue of started activities
     * and removes it, so a later tap does not see it again; null means the click started nothing.
     */
    private static Intent tap(TestTwo host, int position) {
        ViewFlow flow = host.findViewById(R.id.viewflow);
        flow.setSelection(position);
        flow.getSelectedView().findViewById(R.id.imgView).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    private static String label(TestTwo host) {
        return ((TextView) host.findViewById(R.id.tv_indic_lable)).getText().toString();
    }

    @Test
    public void eachKindOfBannerShowsItsImageAndOpensItsPage() {
        Banner course = banner("冲刺班", "");
        course.mc = new MyClass();
        course.mc.id = "7";
        course.mc.title = "考研英语冲刺班";
        Banner app = banner("背单词", "https://www.exam-vendor.example/h5/app/dl?pkgname=com.example.words");
        Banner book = banner("真题书", "");
        book.mb = new MyBooks();
        book.mb.id = "3";
        book.mb.title = "考研英语真题";
        Banner web = banner("活动", "http://www.exam-app.example/event.html");
        TestTwo host = host(course, app, book, web);
        // The view shown first is position 0, the course banner; its image load is awaited before
        // the label is read.
        ImageView image = ((ViewFlow) host.findViewById(R.id.viewflow)).getSelectedView().findViewById(R.id.imgView);
        Wait.until(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 90);
        assertEquals("冲刺班", label(host));

        // A banner with mc set opens the course detail with the course's id; building
        // CourseDetailActivity from that very intent shows it carries what the page needs to show
        // the course title.
        Intent courseIntent = tap(host, 0);
        assertEquals("7", courseIntent.getStringExtra("id"));
        CourseDetailActivity coursePage = Robolectric.buildActivity(CourseDetailActivity.class, courseIntent).setup().get();
        assertEquals("考研英语冲刺班", ((TextView) coursePage.findViewById(R.id.tv_title)).getText().toString());
        Intent store = tap(host, 1);
        assertEquals("market://details?id=com.example.words", store.getDataString());
        // A banner with mb set opens BookDetailerActivity with the book's id, and the page built
        // from that intent shows the book title.
        Intent bookIntent = tap(host, 2);
        assertEquals("3", bookIntent.getStringExtra("id"));
        BookDetailerActivity bookPage = Robolectric.buildActivity(BookDetailerActivity.class, bookIntent).setup().get();
        assertEquals("考研英语真题", ((TextView) bookPage.findViewById(R.id.tv_title)).getText().toString());
        // A plain web url opens AllAppActivity with the url as given and the banner's name as its
        // title.
        Intent page = tap(host, 3);
        assertEquals(AllAppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.exam-app.example/event.html", page.getStringExtra("url"));
        assertEquals("活动", page.getStringExtra("title"));
    }

    @Test
    public void theListeningBannerOpensTheChannelsStoreAndOneWithoutALinkNothing() {
        // The channel value kept in ConfigManager picks the store page: with this channel the
        // listening banner opens that page, not its own url.
        ConfigManager.Instance(RuntimeEnvironment.getApplication()).putString("channel", "huawei");
        TestTwo host = host(banner("米考试推荐六级听力", "http://www.exam-app.example/listening.html"), banner("空", ""));

        assertEquals("http://a.vmall.com/app/C10241893", tap(host, 0).getStringExtra("url"));
        // A banner with an empty url and no course or book starts nothing, so tap returns null.
        assertNull(tap(host, 1));
    }

    @Test
    public void swipingShowsTheNextBannerAndItsName() {
        TestTwo host = host(banner("第一", "http://a.example/1"), banner("第二", "http://a.example/2"));
        ViewFlow flow = host.findViewById(R.id.viewflow);
        int width = flow.getWidth();
        long now = SystemClock.uptimeMillis();
        // All four events share now as downTime; the finger goes from 80% to 10% of the flow's
        // width within 150 ms, a leftward drag of 70% of the width.
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width * 0.8f, 10, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, width * 0.4f, 10, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, width * 0.1f, 10, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, width * 0.1f, 10, 0));
        // Advances the main looper by a second so the scroll and the selection change it ends with
        // are run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, flow.getSelectedItemPosition());
        assertEquals("第二", label(host));
        // The swipe must not also count as a tap on the image.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
