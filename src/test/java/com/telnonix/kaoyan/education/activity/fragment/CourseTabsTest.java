/*
 * Exercises the course tabs of MainInterActivity against StubServer. tab builds the activity
 * lazily on first use and selects a tab by title through Screens.tab. The course-home tests reach
 * nested exam tabs, class pages and their lessons. Whether a lesson plays, asks for sign-in, or
 * offers VIP depends on the signed-in phone's purchases and the class's is_free_vip flag. The
 * WeChat test installs a fake WeChat package and records the queries its ContentProvider receives.
 */
package com.telnonix.kaoyan.education.activity.fragment;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Screens;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.Login.LoginActivity;
import com.telnonix.kaoyan.education.activity.MyClassActivity;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.excellentcourse.VideoPlayerListActivity;
import com.telnonix.kaoyan.education.activity.fragment.ke.KeFragment;
import com.telnonix.kaoyan.education.activity.main.e311.MainInterActivity;
import com.telnonix.kaoyan.education.activity.questionbank.FBAnswerActivityTest;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.widget.MksTabLayout.MksTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course tabs of the main screen: 精品课程, AI试卷 and 等考. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabsTest {

    /**
     * Null until the first tab call; the tests after that share the one activity.
     */
    private MainInterActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        // DataManager.Instance() is shared state, so its class list is emptied before each test.
        DataManager.Instance().myAllClassList.clear();
    }

    /** Selects the main screen's tab of that title and returns its fragment. */
    private <T extends Fragment> T tab(String title, Class<T> type) {
        // Builds the main screen once per test; later calls reuse it.
        if (activity == null) {
            activity = Robolectric.buildActivity(MainInterActivity.class).setup().get();
        }
        return Screens.tab(activity, title, type);
    }

    /** The list of the course home's exam tab of that type, once it holds classes. */
    private static ListView exam(ExcellentCourseFragment home, String type) {
        // The exam tabs are child fragments of the course home, each cast to KeFragment to read
        // its type.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.equals(((KeFragment) f).type)) {
                ListView list = f.getView().findViewById(R.id.list_view_my);
                // Waits until the server's classes have filled the adapter.
                Wait.until(() -> list.getAdapter().getCount() > 0);
                return list;
            }
        }
        // Fails with the requested type when no exam tab has it.
        throw new AssertionError(type);
    }

    @Test
    public void theCourseHomeListsEachExamsClassesAndARowOpensTheClass() {
        ExcellentCourseFragment home = tab("精品课程", ExcellentCourseFragment.class);
        MksTabLayout exams = home.getView().findViewById(R.id.tabLayout_home_fragment);
        ViewPager pager = home.getView().findViewById(R.id.viewPager_home_fragment);
        // The exam tab strip holds four tabs, and the second reads "考研".
        assertEquals(4, exams.getChildCount());
        assertEquals("考研", ((TextView) exams.getChildAt(1)).getText().toString());

        // Clicking the third tab must move the pager to page 2 and mark that tab selected.
        exams.getChildAt(2).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(exams.getChildAt(2).isSelected());
        ListView ncre = exam(home, "ncre");
        // The two ncre classes in server order; row 1 is the one with id 11344.
        assertEquals("计算机二级公开课;计算机二级C语言精品课;", Screens.titles(ncre));

        Intent detail = Screens.tap(activity, Screens.row(ncre, 1));
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11344", ((MyClass) detail.getSerializableExtra("cetLevelInfo")).id);
    }

    /** The course page's lessons, once loaded, under their section titles. */
    private static ViewGroup lessons(CourseDetailActivity course, int count) {
        // Waits for an exact child count, because lessons load after the page opens.
        ViewGroup lessons = course.findViewById(R.id.ll_lessons);
        Wait.until(() -> lessons.getChildCount() == count);
        return lessons;
    }

    /** The lesson a tap on that row plays, once the page has started the player. */
    private static String played(CourseDetailActivity course, int row) {
        // Clicks the row, then peeks so the wait does not consume the intent before it is popped
        // and checked.
        course.<ViewGroup>findViewById(R.id.ll_lessons).getChildAt(row).performClick();
        Wait.until(() -> shadowOf(course).peekNextStartedActivity() != null);
        Intent play = shadowOf(course).getNextStartedActivity();
        assertEquals(VideoPlayerListActivity.class.getName(), play.getComponent().getClassName());
        // Joins title and video URL with a space, e.g. "第一章 C语言基础" followed by the lesson's video
        // URL.
        return play.getStringExtra("videotitle") + " " + play.getStringExtra("videoInfo");
    }

    @Test
    public void aClassesFreeLessonPlaysAndAPaidOneOnlyForAPhoneThatBoughtTheClass() {
        ExcellentCourseFragment home = tab("精品课程", ExcellentCourseFragment.class);
        ((MksTabLayout) home.getView().findViewById(R.id.tabLayout_home_fragment)).getChildAt(2).performClick();
        // Opens the page of class 11344 from the intent its row started.
        CourseDetailActivity course = Screens.open(CourseDetailActivity.class, Screens.tap(activity, Screens.row(exam(home, "ncre"), 1)));
        // This page hides the single play button; its lessons play from their own rows.
        assertEquals(View.GONE, course.findViewById(R.id.btn_play).getVisibility());
        // Rows alternate kinds: section rows show text1, and lesson rows show text2 with text1
        // gone, as row 1 shows.
        ViewGroup lessons = lessons(course, 3);
        assertEquals("第一章 C语言基础", text(lessons.getChildAt(0), android.R.id.text1));
        assertEquals("1.2 选择与循环", text(lessons.getChildAt(1), android.R.id.text2));
        assertEquals(View.GONE, lessons.getChildAt(1).findViewById(android.R.id.text1).getVisibility());
        assertEquals("第二章 真题精讲", text(lessons.getChildAt(2), android.R.id.text1));

        // Row 0 plays with no sign-in.
        assertEquals("第一章 C语言基础 http://media.exam-portal.example/lessons/11344-1.mp4", played(course, 0));

        // The purchase is recorded before sign-in, so this phone owns 11344 and row 2 plays.
        Store.purchases("13710000001").add("11344");
        FBAnswerActivityTest.signIn("13710000001", false);
        assertEquals("第二章 真题精讲 http://media.exam-portal.example/lessons/11344-3.mp4", played(course, 2));

        // This phone bought nothing, so row 2 must show the VIP offer dialog and start no
        // activity.
        FBAnswerActivityTest.signIn("13710000002", false);
        lessons.getChildAt(2).performClick();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("开通VIP会员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(course).getNextStartedActivity());
    }

    /** Signed out, a paid lesson asks to sign in; in a class free for VIPs it plays for a VIP. */
    @Test
    public void aPaidLessonAsksASignedOutUserToSignInAndPlaysForAVipInAVipClass() {
        // The class is built directly: id 302 with is_free_vip "1", handed over through the
        // cetLevelInfo extra.
        MyClass vipClass = new MyClass();
        vipClass.id = "302";
        vipClass.is_free_vip = "1";
        CourseDetailActivity course = Screens.open(CourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("cetLevelInfo", vipClass));
        // With no sign-in yet in this test, the paid row starts LoginActivity instead of the
        // player.
        lessons(course, 3).getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());

        FBAnswerActivityTest.signIn("13710000003", true);
        // After the second sign-in the same row plays lesson 2 of class 302.
        assertEquals("基础阶段 http://media.exam-portal.example/lessons/302-2.mp4", played(course, 1));
    }

    @Test
    public void myClassesOpensWhenSignedInAndOtherwiseSignInOpens() {
        View myClass = tab("精品课程", ExcellentCourseFragment.class).getView().findViewById(R.id.ll_myclass);
        ConfigManager config = ConfigManager.Instance(RuntimeEnvironment.getApplication());
        // Only the stored phone decides the target: empty opens sign-in, and any phone opens
        // MyClassActivity.
        config.putString("phone", "");
        myClass.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        config.putString("phone", "13700000003");
        myClass.performClick();
        assertEquals(MyClassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNcreAdOpensItsClass() {
        // The ad's button is a field of NcreFragment and opens its class after a server answer,
        // hence the wait.
        tab("等考", NcreFragment.class).immediate_use_btn.performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("计算机二级C语言精品课", ((MyClass) detail.getSerializableExtra("cetLevelInfo")).title);
    }

    /** WeChat, as installed, takes mini-program launches through its provider. */
    public static class WechatProvider extends ContentProvider {
        /**
         * Static because the instance is created by Robolectric; each query records the last path
         * segment and its arguments.
         */
        static final List<String> asked = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            asked.add(uri.getLastPathSegment() + " " + Arrays.toString(args));
            // A null cursor is enough, since the test checks only that the query was made.
            return null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void theAiPaperOpensItsMiniProgramInWechat() throws Exception {
        // Reads the signature value the SDK holds, so the installed fake package carries that same
        // signature.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Installs a package under WeChat's package name with that signature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.tencent.mm.sdk.comm.provider";
        // Registers the provider under the authority the SDK queries, so those queries reach
        // WechatProvider.
        Robolectric.buildContentProvider(WechatProvider.class).create(info);
        // Cleared after the provider exists, so only the click's query is counted.
        WechatProvider.asked.clear();

        AIPaperFragment paper = tab("AI试卷", AIPaperFragment.class);
        paper.getView().findViewById(R.id.img_ai_paper).performClick();

        // Exactly one query: a launch of the mini program.
        assertEquals(1, WechatProvider.asked.size());
        // On failure the message shows the recorded query.
        assertTrue(WechatProvider.asked.get(0), WechatProvider.asked.get(0).startsWith("launchWXMiniprogram "));
        // The arguments carry the program id and the article path with id 1865.
        assertTrue(WechatProvider.asked.get(0).contains("YOUR_MINI_PROGRAM_ID, article/article/articleDetail?id=1865"));
    }
}
