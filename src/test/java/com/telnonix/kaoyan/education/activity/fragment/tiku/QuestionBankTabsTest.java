/*
 * Exercises the three question-bank tabs of the main screen, at index 0, 1 and 2, with a fresh
 * main activity per test and the stub server behind it. The show helper selects a tab and returns
 * its fragment's view. The Screens helpers then wait for lists and banners to load, read row text
 * and tap views, and the tests read the Intent each tap starts. Checks cover the loaded content,
 * what each button and banner page launches, the settings the loads write into ConfigManager and
 * SPUtils, and the shared DataManager fields the taps set.
 */
package com.telnonix.kaoyan.education.activity.fragment.tiku;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.main.e311.MainInterActivity;
import com.telnonix.kaoyan.education.activity.questionbank.kaoyan.QuestionBankTypeActivity;
import com.telnonix.kaoyan.education.activity.questionbank.tiku.TikuListActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.activity.usercenter.SubClassPageActivity;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

import static com.telnonix.kaoyan.education.Screens.bannerPages;
import static com.telnonix.kaoyan.education.Screens.loaded;
import static com.telnonix.kaoyan.education.Screens.row;
import static com.telnonix.kaoyan.education.Screens.tab;
import static com.telnonix.kaoyan.education.Screens.tap;
import static com.telnonix.kaoyan.education.Screens.tapBanner;
import static com.telnonix.kaoyan.education.Screens.text;
import static com.telnonix.kaoyan.education.Screens.wechatRequests;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The question bank's tabs of the main screen: TikuFragment, KaoyanTikuFragment, TikuListFragment. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTabsTest {

    /**
     * Rebuilt in setUp for every test. One test reassigns it so that the tab loads again into
     * lists it has just emptied.
     */
    private MainInterActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        activity = Robolectric.buildActivity(MainInterActivity.class).setup().get();
    }

    private View show(int index, Class<? extends Fragment> type) {
        // Selects the tab at index, expecting a fragment of the given type there, and returns that
        // fragment's view. Lists on the view may still be loading.
        return tab(activity, index, type).getView();
    }

    @Test
    public void loadsTheBannerTheCoursesAndTheSettingsUnderTheKaoyanLabels() {
        View view = show(0, TikuFragment.class);
        assertEquals("三科联报", text(view, R.id.tv_vipban));
        assertEquals("一对一", text(view, R.id.tv_onebyone));
        assertEquals("全程班", text(view, R.id.tv_feiyueban));
        // The icon is compared by the drawable resource the shadow records as its source, not by
        // the image itself.
        assertEquals(R.drawable.tiku_nav_vip, shadowOf(((ImageView) view.findViewById(R.id.iv_vipban)).getDrawable()).getCreatedFromResId());
        // loaded waits for the course list to reach 5 rows; the first block is the category
        // labelled 公开课.
        assertEquals("公开课", text(row(loaded(view, R.id.class_list, 5), 0), R.id.tv_cata));
        View banner = view.findViewById(R.id.firstbanner);
        // The banner fills asynchronously, so this waits for all 4 pages before tapping; tapping
        // earlier could hit a page that is not there yet.
        Wait.until(() -> bannerPages(banner) == 4);
        tapBanner(banner, 0);
        // Page 0 launches a class screen and passes class id 301 as a string extra.
        assertEquals("301", shadowOf(activity).getNextStartedActivity().getStringExtra("class_id"));
        // The settings request finishes on its own schedule, so the test polls until the wechat
        // value is stored instead of reading it once.
        Wait.until(() -> ConfigManager.Instance(activity).loadString("wechat").equals("kaoyan_tiku"));
    }

    @Test
    public void theButtonsOpenTheCategoryListsAndTheClassPackages() {
        View view = show(0, TikuFragment.class);
        String[] titles = {"章节练习", "历年真题", "考前押题"};
        int[] lists = {R.id.ll_chapter, R.id.ll_zhenti, R.id.ll_yati};
        for (int i = 0; i < lists.length; i++) {
            // vipid is reset before each tap, so the later check proves that this tap set it to -1
            // and not an earlier one.
            DataManager.Instance().vipid = "";
            Intent intent = tap(activity, view.findViewById(lists[i]));
            assertEquals(TikuListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            // Each category list opens at the top level, with parent id -1 as a string.
            assertEquals("-1", intent.getStringExtra("pid"));
            assertEquals("-1", DataManager.Instance().vipid);
        }
        // The class and materials buttons are counted through the WeChat request counter rather
        // than an Intent, so two clicks must add exactly 2.
        long wechat = wechatRequests();
        view.findViewById(R.id.ll_class).performClick();
        view.findViewById(R.id.ll_ziliao).performClick();
        assertEquals(wechat + 2, wechatRequests());
        // The button order matches the index extra: ll_feiyueban gets 0, ll_vipban 1 and
        // ll_onebyone 2, all with type kaoyan.
        int[] buttons = {R.id.ll_feiyueban, R.id.ll_vipban, R.id.ll_onebyone};
        for (int index = 0; index < buttons.length; index++) {
            Intent intent = tap(activity, view.findViewById(buttons[index]));
            assertEquals(SubClassPageActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(index, intent.getIntExtra("index", -1));
            assertEquals("kaoyan", intent.getStringExtra("type"));
        }
    }

    @Test
    public void theSecondBannerAsksForFeedback() {
        View view = show(0, TikuFragment.class);
        // Page 1 of the second banner opens a feedback dialog instead of starting an activity.
        tapBanner(view.findViewById(R.id.firstbanner2), 1);
        assertEquals("意见反馈", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void theChapterTabListsOnlyChapterPractice() {
        // Tab 2's list must hold exactly one row: the chapter-practice item with its parent title
        // and a count of 3 questions.
        ListView list = loaded(show(2, TikuListFragment.class), R.id.tiku_list, 1);
        View row = row(list, 0);
        assertEquals("马原", text(row, R.id.tv_chapter_title));
        assertEquals("章节练习", text(row, R.id.tv_chapter_parent_title));
        assertEquals("共 3 题", text(row, R.id.tv_chapter_number));
    }

    @Test
    public void loadsTheBannerTheCategoriesTheCoursesAndTheSystemSettings() {
        View view = show(1, KaoyanTikuFragment.class);
        // Four subject categories load into tiku_list and five course blocks into class_list, and
        // each list is waited for separately.
        ListView categories = loaded(view, R.id.tiku_list, 4);
        assertEquals("考研政治", text(row(categories, 0), R.id.tv_chapter_title));
        ListView courses = loaded(view, R.id.class_list, 5);
        View block = row(courses, 3);
        assertEquals("三科联报", text(block, R.id.tv_cata));
        // The first class view inside the fourth block opens course details and passes its MyClass
        // as the cetLevelInfo extra.
        Intent course = tap(activity, ((ViewGroup) block.findViewById(R.id.ll_classes)).getChildAt(0));
        assertEquals("考研三科联报", ((MyClass) course.getSerializableExtra("cetLevelInfo")).title);
        Wait.until(() -> bannerPages(view.findViewById(R.id.firstbanner)) == 4);

        ConfigManager config = ConfigManager.Instance(activity);
        // A non-empty qun is taken as the sign that the system settings are stored. The other keys
        // are read once right after, which assumes they are stored together with qun.
        Wait.until(() -> !config.loadString("qun").isEmpty());
        assertEquals("KAOYANQUN2026", config.loadString("qun"));
        assertEquals("VIPQUN2026", config.loadString("vipqun"));
        assertEquals("http://www.exam-app.example/share.html", config.loadString("shareurl"));
        // The support number is kept in SPUtils preferences, not in ConfigManager.
        assertEquals("800800800", SPUtils.getPrefString("kefuqq", ""));
    }

    @Test
    public void keepsTheServersTranslationAndWritingPractice() {
        DataManager data = DataManager.Instance();
        // Both lists are emptied and a new activity is built, so the tab's load has to refill
        // them. Waiting until both are non-empty covers either list arriving first.
        data.mKaoyanTranslateList.clear();
        data.mKaoyanWrittinList.clear();
        activity = Robolectric.buildActivity(MainInterActivity.class).setup().get();
        show(1, KaoyanTikuFragment.class);
        Wait.until(() -> !data.mKaoyanTranslateList.isEmpty() && !data.mKaoyanWrittinList.isEmpty());
        assertEquals("2023年12月第2套 翻译", data.mKaoyanTranslateList.get(0).compname);
        assertEquals("2023年12月第1套 作文", data.mKaoyanWrittinList.get(0).compname);
    }

    @Test
    public void aBannerOpensItsClassItsPageTheAppStoreOrTheBrowser() {
        View view = show(1, KaoyanTikuFragment.class);
        View banner = view.findViewById(R.id.firstbanner);
        Wait.until(() -> bannerPages(banner) == 4);
        // Pages 0 to 3 each take a different route: class details, an in-app web page, a market
        // link and an external browser view.
        tapBanner(banner, 0);
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("301", course.getStringExtra("class_id"));
        tapBanner(banner, 1);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllAppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.exam-app.example/h5/news.html", page.getStringExtra("url"));
        tapBanner(banner, 2);
        assertEquals("market://details?id=com.telnonix.kaoyan.politics", shadowOf(activity).getNextStartedActivity().getDataString());
        tapBanner(banner, 3);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.yz-notice.example/2026.html", browser.getDataString());
    }

    @Test
    public void theButtonsOpenReadingPastPapersWordsAndClassPackages() {
        View view = show(1, KaoyanTikuFragment.class);
        Intent reading = tap(activity, view.findViewById(R.id.ll_mokao));
        assertEquals(QuestionBankTypeActivity.class.getName(), reading.getComponent().getClassName());
        assertEquals("listen", reading.getStringExtra("type"));
        assertEquals("阅读", DataManager.Instance().FragmentTitleName);
        assertEquals("2024", tap(activity, view.findViewById(R.id.ll_zhenti)).getStringExtra("yeartype"));
        assertEquals("word", tap(activity, view.findViewById(R.id.ll_cigen)).getStringExtra("type"));
        assertEquals("单词", DataManager.Instance().FragmentTitleName);
        long wechat = wechatRequests();
        view.findViewById(R.id.ll_wordfigght).performClick();
        view.findViewById(R.id.ll_ziliao).performClick();
        assertEquals(wechat + 2, wechatRequests());

        // The course blocks are waited for first, so that the package buttons have loaded data to
        // pass on.
        loaded(view, R.id.class_list, 5);
        assertEquals(0, tap(activity, view.findViewById(R.id.ll_feiyueban)).getIntExtra("index", -1));
        assertEquals(2, tap(activity, view.findViewById(R.id.ll_onebyone)).getIntExtra("index", -1));
        Intent packages = tap(activity, view.findViewById(R.id.ll_vipban));
        assertEquals(1, packages.getIntExtra("index", -1));
        // The Intent from the ll_vipban tap is fed to a real SubClassPageActivity, which at index
        // 1 must show the three-subject package with one class in it.
        SubClassPageActivity page = Robolectric.buildActivity(SubClassPageActivity.class, packages).setup().get();
        View tabRow = row(page.findViewById(R.id.list_view), 0);
        assertEquals("三科联报", text(tabRow, R.id.tv_cata));
        assertEquals("考研三科联报", text(tabRow, R.id.tv_title));
        assertEquals(1, ((ViewGroup) tabRow.findViewById(R.id.ll_classes)).getChildCount());
    }

    @Test
    public void theSecondBannerJoinsTheQqGroupAsksForFeedbackOrShares() {
        View view = show(1, KaoyanTikuFragment.class);
        View banner = view.findViewById(R.id.firstbanner2);
        // The key is stored after the tab has loaded, so the tap reads it when it runs. The link
        // carries the key URL-encoded, with k%3D standing for k=.
        ConfigManager.Instance(activity).putString("qun", "QUNKEY");
        tapBanner(banner, 0);
        assertEquals(true, shadowOf(activity).getNextStartedActivity().getDataString().endsWith("k%3DQUNKEY"));
        tapBanner(banner, 1);
        assertEquals("意见反馈", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        tapBanner(banner, 2);
        // Page 2 opens a share dialog rather than starting an activity.
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(share).getTitle().toString());
    }
}
