/*
 * Opens MyClassActivity for a phone whose purchases are seeded in Store and checks its four tabs.
 * Each tab lists only the bought classes of its kind as served by StubServer, a row opens
 * CourseDetailActivity, and an empty tab shows a placeholder. open must run before tab, because
 * tab reads the activity it sets. Tabs load asynchronously, so tab waits on the rendered titles
 * rather than idling once.
 */
package com.telnonix.kaoyan.education.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Screens;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyClassActivityTest {

    /**
     * Set by open; tab and the assertions read it.
     */
    private MyClassActivity activity;

    @Before
    public void setUp() {
        // Started before every test so the tab fragments' requests get answers.
        StubServer.start();
    }

    /** Signs a phone in as LoginActivity stores it, gives it these classes, and opens 我的课程. */
    private void open(String phone, String... bought) {
        ConfigManager.Instance(RuntimeEnvironment.getApplication()).putString("phone", phone);
        SPUtils.setPhone("phone", phone);
        // Store.purchases(phone) is that phone's list of class ids; with no ids, as in open(""),
        // nothing is added.
        Store.purchases(phone).addAll(Arrays.asList(bought));
        // Built only after the store is seeded, so the activity's first requests already see these
        // purchases.
        activity = Robolectric.buildActivity(MyClassActivity.class).setup().get();
    }

    /** Shows the tab and waits until its list, once the server has answered, holds these titles. */
    private View tab(int index, String titles) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(index);
        // activity.list holds the tab fragments in pager order, so index 3 is the 会员课 tab.
        Fragment tab = activity.list.get(index);
        // Screens.titles ends each row's title with ";", so three rows read "A;B;C;" and an empty
        // list reads "".
        Wait.until(() -> tab.getView() != null && ((ListView) tab.getView().findViewById(R.id.list_view_my)).getAdapter() != null
                && titles.equals(Screens.titles(tab.getView().findViewById(R.id.list_view_my))));
        return tab.getView();
    }

    @Test
    public void eachTabListsItsKindOfTheBoughtClassesAndARowOpensTheClass() {
        // Class 309 should appear under tabs 0, 2 and 3, class 301 under tabs 0 and 1, and class
        // 302 under tabs 0 and 2.
        open("13700000001", "301", "302", "309");
        // Runs pending main-thread work so the title bar and tab labels are set before they are
        // read.
        shadowOf(activity.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("我的课程", ((TextView) activity.findViewById(R.id.btn_title)).getText().toString());
        assertFalse(activity.findViewById(R.id.btn_title_right).isShown());
        assertEquals("会员课", tabs.getTabAt(3).getText().toString());

        tab(0, "考研英语公开课;考研政治全程班;考研英语会员课;");
        tab(1, "考研英语公开课;");
        tab(2, "考研政治全程班;考研英语会员课;");
        View member = tab(3, "考研英语会员课;");
        assertEquals(View.GONE, member.findViewById(R.id.ll_null_layout).getVisibility());

        ListView list = member.findViewById(R.id.list_view_my);
        // Screens.tap clicks the row and returns the intent it started.
        Intent detail = Screens.tap(activity, Screens.row(list, 0));
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The class travels in the "cetLevelInfo" extra, and its id is the bought id.
        assertEquals("309", ((MyClass) detail.getSerializableExtra("cetLevelInfo")).id);

        // The title bar's left button finishes the screen.
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A tab with none of its kind shows its placeholder, not the other kinds. */
    @Test
    public void withNoneOfItsKindATabOffersBack() {
        // Class 302 is not of tab 1's kind, so tab 1's list settles empty and the wait matches "".
        open("13700000002", "302");
        View open = tab(1, "");
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_null_layout).getVisibility());

        // Here the placeholder acts as a back button.
        open.findViewById(R.id.ll_null_layout).performClick();
        assertTrue(activity.isFinishing());
    }

    /** With nothing bought (or no phone), 全部课程 offers 返回 and 会员课 offers buying VIP. */
    @Test
    public void withNothingBoughtAllClassesOffersBackAndMemberClassesOfferVip() {
        open("");
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Nothing loads into a list here, so idling the looper is enough, with no wait on titles.
        shadowOf(activity.getMainLooper()).idle();
        View member = activity.list.get(3).getView();
        assertEquals("购买", ((TextView) member.findViewById(R.id.tv_null_layout)).getText().toString());
        member.findViewById(R.id.ll_null_layout).performClick();
        // The VIP purchase offer shows as the latest dialog.
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        // Dismissed so the offer does not stay open while the first tab is checked.
        vip.dismiss();

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0);
        shadowOf(activity.getMainLooper()).idle();
        View all = activity.list.get(0).getView();
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_null_layout).getVisibility());
        assertEquals("返回", ((TextView) all.findViewById(R.id.tv_null_layout)).getText().toString());
        all.findViewById(R.id.ll_null_layout).performClick();
        assertTrue(activity.isFinishing());
    }
}
