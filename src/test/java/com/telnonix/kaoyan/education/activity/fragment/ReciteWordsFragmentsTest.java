package com.telnonix.kaoyan.education.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.main.e311.MainInterActivity;
import com.telnonix.kaoyan.education.activity.recitewords.WordMainActivity;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two word-book tabs of the main screen (背单词: ReciteWordsNewFragment, 词汇书: ReciteWordsFragment). */
@RunWith(RobolectricTestRunner.class)
public class ReciteWordsFragmentsTest {

    private MainInterActivity main;

    @Before
    public void setUp() {
        StubServer.start();
        main = Robolectric.buildActivity(MainInterActivity.class).setup().get();
    }

    /** Selects the tab and returns its fragment's view once the book list has come. */
    private View tab(String label, Class<? extends Fragment> type) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (label.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        Fragment fragment = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            fragment = type.isInstance(f) ? f : fragment;
        }
        View view = fragment.getView();
        ListView books = view.findViewById(R.id.listview_item);
        Wait.until(() -> books.getChildCount() > 0);
        return view;
    }

    @Test
    public void bothTabsListTheFirstBookOfEachTypeAndABookOpensItsWords() {
        for (Object[] tab : new Object[][]{{"背单词", ReciteWordsNewFragment.class}, {"词汇书", ReciteWordsFragment.class}}) {
            ListView books = tab((String) tab[0], (Class<? extends Fragment>) tab[1]).findViewById(R.id.listview_item);

            assertEquals(2, books.getChildCount());
            assertEquals("考研英语词汇：考研核心词汇（25词）", ((TextView) books.getChildAt(0).findViewById(R.id.tv_year_item)).getText().toString());
            assertEquals("大学英语四级词汇：四级词根词汇（25词）", ((TextView) books.getChildAt(1).findViewById(R.id.tv_year_item)).getText().toString());
            books.getChildAt(1).performClick();
            Intent words = shadowOf(main).getNextStartedActivity();
            assertEquals(WordMainActivity.class.getName(), words.getComponent().getClassName());
            assertEquals("四级词根词汇", ((MyBooks) words.getSerializableExtra("MyBooks")).name);
        }
    }

    @Test
    public void bothTabsJoinTheQqGroupOfTheStoredKey() {
        ConfigManager.Instance(main).putString("qun", "k3Yqun");
        for (Object[] tab : new Object[][]{{"背单词", ReciteWordsNewFragment.class}, {"词汇书", ReciteWordsFragment.class}}) {
            tab((String) tab[0], (Class<? extends Fragment>) tab[1]).findViewById(R.id.ll_title_right).performClick();

            Intent join = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, join.getAction());
            assertTrue(join.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
            assertTrue(join.getDataString().endsWith("k3Yqun"));
        }
    }

    @Test
    public void theMiniProgramOfferShowsOnEachVisitUntilContinued() {
        View view = tab("背单词", ReciteWordsNewFragment.class);
        View offer = view.findViewById(R.id.first_page);
        assertEquals(View.VISIBLE, offer.getVisibility());

        view.findViewById(R.id.continue_original_btn).performClick();
        assertEquals(View.GONE, offer.getVisibility());
    }

    /** Records what the app asks WeChat for; no WeChat runs here. */
    @Implements(WXAPIFactory.class)
    public static class ShadowWXAPIFactory {
        static final List<BaseReq> SENT = new ArrayList<>();

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) {
                    SENT.add((BaseReq) args[0]);
                }
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            });
        }
    }

    @Test
    @Config(shadows = ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
    public void useNowOpensTheReleasedWordMiniProgram() {
        tab("背单词", ReciteWordsNewFragment.class).findViewById(R.id.immediate_use_btn).performClick();

        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) ShadowWXAPIFactory.SENT.get(0);
        assertEquals("diy/diy/index?id=1938", req.path);
        assertEquals(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, req.miniprogramType);
    }
}
