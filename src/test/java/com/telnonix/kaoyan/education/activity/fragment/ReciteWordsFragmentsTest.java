/*
 * Drives the main screen's two word-book tabs under Robolectric against the stub server and checks
 * what each tab shows and launches. Each test builds a fresh main activity in setUp, selects a tab
 * through Screens.tab, and waits for the tab's book list to fill before it reads rows or taps.
 * Both tabs get the same book-list and group-joining checks by looping over index and
 * fragment-class pairs. The offer panel and its use-now button are checked only on tab 4.
 */
package com.telnonix.kaoyan.education.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Screens;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.main.e311.MainInterActivity;
import com.telnonix.kaoyan.education.activity.recitewords.WordMainActivity;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.manager.ConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two word-book tabs of the main screen (背单词: ReciteWordsNewFragment, 词汇书: ReciteWordsFragment). */
@RunWith(RobolectricTestRunner.class)
public class ReciteWordsFragmentsTest {

    private MainInterActivity main;

    @Before
    public void setUp() {
        // The stub server is started before the activity is built, so the loads the tabs start on
        // creation have a server to reach.
        StubServer.start();
        main = Robolectric.buildActivity(MainInterActivity.class).setup().get();
    }

    /** The tab's fragment's view once the book list has come (背单词 is tab 4, 词汇书 tab 5). */
    private View tab(int index, Class<? extends Fragment> type) {
        View view = Screens.tab(main, index, type).getView();
        ListView books = view.findViewById(R.id.listview_item);
        // The books arrive asynchronously, so this waits for at least one row; reading rows any
        // earlier would see an empty list.
        Wait.until(() -> books.getChildCount() > 0);
        return view;
    }

    @Test
    public void bothTabsListTheFirstBookOfEachTypeAndABookOpensItsWords() {
        // Each pair is a tab index and the fragment class expected at that index; the casts on the
        // next line undo the Object array typing.
        for (Object[] tab : new Object[][]{{4, ReciteWordsNewFragment.class}, {5, ReciteWordsFragment.class}}) {
            ListView books = tab((Integer) tab[0], (Class<? extends Fragment>) tab[1]).findViewById(R.id.listview_item);

            // There are exactly two rows, and each label joins the book type, the book name and
            // the word count in full-width parentheses.
            assertEquals(2, books.getChildCount());
            assertEquals("考研英语词汇：考研核心词汇（25词）", ((TextView) books.getChildAt(0).findViewById(R.id.tv_year_item)).getText().toString());
            assertEquals("大学英语四级词汇：四级词根词汇（25词）", ((TextView) books.getChildAt(1).findViewById(R.id.tv_year_item)).getText().toString());
            // Tapping the second row must launch the word screen and pass that row's book as the
            // serializable MyBooks extra.
            Intent words = Screens.tap(main, books.getChildAt(1));
            assertEquals(WordMainActivity.class.getName(), words.getComponent().getClassName());
            assertEquals("四级词根词汇", ((MyBooks) words.getSerializableExtra("MyBooks")).name);
        }
    }

    @Test
    public void bothTabsJoinTheQqGroupOfTheStoredKey() {
        // The key is stored before any tab is shown, and each tab's tap must produce a view link
        // that ends with exactly this key.
        ConfigManager.Instance(main).putString("qun", "k3Yqun");
        for (Object[] tab : new Object[][]{{4, ReciteWordsNewFragment.class}, {5, ReciteWordsFragment.class}}) {
            Intent join = Screens.tap(main, tab((Integer) tab[0], (Class<? extends Fragment>) tab[1]).findViewById(R.id.ll_title_right));
            assertEquals(Intent.ACTION_VIEW, join.getAction());
            assertTrue(join.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
            assertTrue(join.getDataString().endsWith("k3Yqun"));
        }
    }

    @Test
    public void theMiniProgramOfferShowsOnEachVisitUntilContinued() {
        View view = tab(4, ReciteWordsNewFragment.class);
        View offer = view.findViewById(R.id.first_page);
        assertEquals(View.VISIBLE, offer.getVisibility());

        // Continue hides the offer, and leaving for tab 5 and coming back to tab 4 shows it again.
        // The last check reads the offer view from the first visit, so it relies on the fragment
        // keeping that view.
        view.findViewById(R.id.continue_original_btn).performClick();
        assertEquals(View.GONE, offer.getVisibility());
        tab(5, ReciteWordsFragment.class);
        tab(4, ReciteWordsNewFragment.class);
        assertEquals(View.VISIBLE, offer.getVisibility());
    }

    @Test
    public void useNowHandsTheMiniProgramRequestToWechat() {
        View view = tab(4, ReciteWordsNewFragment.class);
        // Only the difference in the request count is checked, so any requests made earlier by
        // other tabs do not affect the result.
        long wechat = Screens.wechatRequests();

        view.findViewById(R.id.immediate_use_btn).performClick();
        assertEquals(wechat + 1, Screens.wechatRequests());
    }
}
