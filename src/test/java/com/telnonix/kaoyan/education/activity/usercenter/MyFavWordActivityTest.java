/*
 * Runs the word book screen against StubServer, whose Store keeps each phone's favourite words.
 * signIn writes the phone into ConfigManager and adds the words to the Store. open builds the
 * activity and waits for the first rows. The list's adapter is a HeaderViewListAdapter with a
 * pull-to-refresh header at position 0 and a load-more footer last. rows counts only the wrapped
 * adapter, and the header and footer TextViews show the progress of a refresh or a load. signIn
 * and open are public and static, and other screen tests reuse them.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.entity.WordFavInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The word book (生词本): the signed-in user's favourite words on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyFavWordActivityTest {

    @Before
    public void setUp() {
        // Started before each test so the activity's requests reach the stub server and its Store.
        StubServer.start();
    }

    /** Signs in with the phone, whose favourites on the server are these words. */
    public static void signIn(String phone, String... words) {
        // The stored phone is the only sign-in marker the screens read here.
        ConfigManager.Instance(RuntimeEnvironment.getApplication()).putString("phone", phone);
        for (String word : words) {
            Map<String, String> fav = new HashMap<>();
            // Each favourite is a map of "cellphone" and "word", added to the list the Store keeps
            // for that phone.
            fav.put("cellphone", phone);
            fav.put("word", word);
            Store.favWords(phone).add(fav);
        }
    }

    /** The word book, once its rows have come. */
    public static MyFavWordActivity open() {
        MyFavWordActivity activity = Robolectric.buildActivity(MyFavWordActivity.class).setup().get();
        // Rows arrive after the server replies, so open waits for at least one; it suits only a
        // phone with at least one favourite.
        Wait.until(() -> rows(activity) > 0);
        return activity;
    }

    static int rows(MyFavWordActivity activity) {
        ListView list = activity.findViewById(R.id.waterdrop_listview);
        // Counts the wrapped adapter, so the header and footer are not counted.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Pulls the list down from its top; returns its header, which tells the refresh. */
    static TextView pull(ListView list) {
        // A press at y=10 and a release 300 ms later at y=1500 make a long downward drag from the
        // list's top, which starts a refresh.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 1500, 0));
        // Position 0 is the header, whose text tracks the refresh.
        return (TextView) list.getAdapter().getView(0, null, list);
    }

    @Test
    public void listsTheFavouritesTenAtATimeLoadsMoreAndRefreshesOnAPull() {
        signIn("13900000101", "abandon", "ability", "export", "import", "transport", "portable",
                "predict", "dictate", "contradict", "benefit", "benevolent", "visible");
        MyFavWordActivity activity = open();
        ListView list = activity.findViewById(R.id.waterdrop_listview);
        // Twelve favourites give a first page of ten. Position 1 holds the first word because
        // position 0 is the header.
        assertEquals(10, rows(activity));
        assertEquals("abandon", ((WordFavInfo) list.getItemAtPosition(1)).word);

        // The footer is the outer adapter's last position. It shows the loading text until the
        // next page arrives, and the list then holds all 12.
        TextView footer = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        assertEquals("正在加载...", footer.getText().toString());
        Wait.until(() -> footer.getText().toString().equals("加载更多"));
        assertEquals(12, rows(activity));

        // A refresh reloads from the first page, so the list drops back to 10 rows.
        TextView header = pull(list);
        assertEquals("正在刷新...", header.getText().toString());
        Wait.until(() -> header.getText().toString().equals("下拉刷新"));
        assertEquals(10, rows(activity));
    }

    @Test
    public void signedOutTheWordBookAsksForAWordRequestsNothingAndEndsAPullOrLoadMore() {
        MyFavWordActivity activity = Robolectric.buildActivity(MyFavWordActivity.class).setup().get();

        // Signed out, the screen only shows the toast asking for a word and lists nothing.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.play_please_take_the_word), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(activity));

        ListView list = activity.findViewById(R.id.waterdrop_listview);
        // A pull and a load-more still run and return their texts to the idle wording, and the
        // list stays empty.
        TextView header = pull(list);
        assertEquals("正在刷新...", header.getText().toString());
        Wait.until(() -> header.getText().toString().equals("下拉刷新"));
        TextView footer = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        Wait.until(() -> footer.getText().toString().equals("加载更多"));
        assertEquals(0, rows(activity));
    }

    @Test
    public void theShareButtonOffersVipAndBackCloses() {
        signIn("13900000102", "abandon");
        MyFavWordActivity activity = open();

        activity.findViewById(R.id.btn_title_right).performClick();
        // The right title button opens the dialog titled "开通VIP会员".
        assertEquals("开通VIP会员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.title_base_wordcard).getVisibility());
    }
}
