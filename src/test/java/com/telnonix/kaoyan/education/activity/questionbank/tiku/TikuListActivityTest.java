/*
 * Robolectric tests drive the question-bank category list against the stub server. The screen is
 * built from an intent with a title, weid "2", a pid and gpid "0", and categories() passes the row
 * count each caller expects to Screens.loaded. Screens.tap returns the intent a tap started, or
 * null when nothing started. The tests cover the list's contents, the nested bank list, the
 * sign-in gate, the resume prompt before practice, the shortcut buttons, the banner pages, sharing
 * and the back button.
 */
package com.telnonix.kaoyan.education.activity.questionbank.tiku;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.Login.LoginActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyExerciseQuestionActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyFavQuestionActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyWrongQuestionActivity;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.widget.SweetAlertDialog.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.telnonix.kaoyan.education.Screens.loaded;
import static com.telnonix.kaoyan.education.Screens.row;
import static com.telnonix.kaoyan.education.Screens.tap;
import static com.telnonix.kaoyan.education.Screens.tapBanner;
import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TikuListActivityTest {

    private final ConfigManager config = ConfigManager.Instance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        StubServer.start();
    }

    private static TikuListActivity open(Intent intent) {
        return Robolectric.buildActivity(TikuListActivity.class, intent).setup().get();
    }

    private static TikuListActivity open(String title, String pid) {
        return open(new Intent(RuntimeEnvironment.getApplication(), TikuListActivity.class)
                .putExtra("title", title).putExtra("weid", "2").putExtra("pid", pid).putExtra("gpid", "0"));
    }

    private static ListView categories(TikuListActivity activity, int rows) {
        return loaded(activity.getWindow().getDecorView(), R.id.tiku_list, rows);
    }

    @Test
    public void listsTheCategoriesOfItsTitleAndABankOpensItsOwnList() {
        // The same pid "-1" gives different lists for different titles: "章节练习" has one row, while
        // "考研" has four.
        TikuListActivity chapters = open("章节练习", "-1");
        assertEquals("章节练习", text(chapters, R.id.btn_title));
        assertEquals("英语一", text(row(categories(chapters, 1), 0), R.id.tv_chapter_title));

        TikuListActivity all = open("考研", "-1");
        // Row 0 of the top list opens another list screen for pid "124", which shows three rows.
        Intent bank = tap(all, row(categories(all, 4), 0));
        assertEquals(TikuListActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("124", bank.getStringExtra("pid"));
        View row = row(categories(open(bank), 3), 1);
        assertEquals("2023", text(row, R.id.tv_chapter_title));
        assertEquals("历年真题", text(row, R.id.tv_chapter_parent_title));
    }

    @Test
    public void aQuestionCategoryAsksToSignInThenOpensOrResumesItsPractice() {
        TikuListActivity bank = open("考研政治", "124");
        ListView list = categories(bank, 3);
        // The first tap happens before any phone is stored, so it leads to the login screen
        // instead of practice.
        assertEquals(LoginActivity.class.getName(), tap(bank, row(list, 0)).getComponent().getClassName());

        config.putString("phone", "13800000003");
        // Once a phone is stored, the same row opens practice for library "125". The bank's pid
        // "124" is passed on as vipid, and the practice starts at index 0 when no place is saved.
        Intent practice = tap(bank, row(list, 0));
        assertEquals(TikuDetailBase.class.getName(), practice.getComponent().getClassName());
        assertEquals("125", practice.getStringExtra("libraryid"));
        assertEquals("124", practice.getStringExtra("vipid"));
        assertEquals(0, practice.getIntExtra("curQuestion", -1));

        config.putInt("lastNum:125", 2);
        // With a saved place of 2, the tap starts nothing and shows a prompt instead. The prompt
        // shows the place plus one, so 2 reads "第3题".
        assertNull(tap(bank, row(list, 0)));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.content_text).startsWith("上一次答题练习到第3题"));
        dialog.findViewById(R.id.confirm_button).performClick();
        // Confirming starts practice at the saved index, which the practice screen shows as "3/3".
        TikuDetailBase resumed = TikuDetailBaseTest.open(shadowOf(bank).getNextStartedActivity());
        assertEquals("3/3", text(resumed, R.id.tv_number));

        tap(bank, row(list, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        // Cancelling starts practice from index 0 even though a place is saved.
        assertEquals(0, shadowOf(bank).getNextStartedActivity().getIntExtra("curQuestion", -1));
    }

    @Test
    public void theShortcutsBannerShareAndBackButtons() {
        // vipid is set on the shared DataManager before the screen is built. Each shortcut intent
        // then carries "124".
        DataManager.Instance().vipid = "124";
        TikuListActivity bank = open("考研政治", "124");
        Class<?>[] lists = {MyFavQuestionActivity.class, MyWrongQuestionActivity.class, MyExerciseQuestionActivity.class};
        int[] buttons = {R.id.ll_my_fav, R.id.ll_my_wrong, R.id.ll_my_exercise};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = tap(bank, bank.findViewById(buttons[i]));
            assertEquals(lists[i].getName(), intent.getComponent().getClassName());
            assertEquals("124", intent.getStringExtra("vipid"));
        }

        View banner = bank.findViewById(R.id.firstbanner);
        // Banner page 0 starts a view whose data string ends with the stored qun value after a
        // percent-encoded "k=", so the value must be set before the tap.
        config.putString("qun", "QUNKEY");
        tapBanner(banner, 0);
        assertTrue(shadowOf(bank).getNextStartedActivity().getDataString().endsWith("k%3DQUNKEY"));
        tapBanner(banner, 1);
        // Banner page 1 opens the feedback dialog, and page 2 opens a share dialog.
        assertEquals("意见反馈", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        tapBanner(banner, 2);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(share).getTitle().toString());
        bank.findViewById(R.id.btn_title_right).performClick();
        // The title-bar share button builds a new share dialog instead of showing the banner's
        // dialog again.
        assertNotSame(share, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        bank.findViewById(R.id.btn_title_left).performClick();
        assertTrue(bank.isFinishing());
    }
}
