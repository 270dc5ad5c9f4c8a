/*
 * Robolectric tests drive the strengthening-practice series screen against the local stub server.
 * setUp starts the server and stores a phone number in the shared config before any activity is
 * built. Each test builds the activity and reads its rows through rows(), which goes back to the
 * water-drop list's adapter on every call. The first test pulls to refresh, loads more, opens a
 * book's tests, shows the title-bar dialog and closes the screen. The second stops the server so
 * the load-more request fails.
 */
package com.telnonix.kaoyan.education.activity.questionbank.politics;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.widget.waterdroplistview.WaterDropListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 强化刷题目系列之1000题: the series' books, loaded when pulled. */
@RunWith(RobolectricTestRunner.class)
public class MoreQuestionBankActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        ConfigManager.Instance(RuntimeEnvironment.getApplication()).putString("phone", "13700000000");
    }

    private static ListAdapter rows(MoreQuestionBankActivity activity) {
        // The adapter is looked up again on every call, so a Wait.until condition that uses rows()
        // sees the list's current count and not a copy taken earlier.
        return ((WaterDropListView) activity.findViewById(R.id.waterdrop_listview)).getAdapter();
    }

    @Test
    public void pullingLoadsTheSeriesAndABookOpensItsTests() {
        MoreQuestionBankActivity activity = Robolectric.buildActivity(MoreQuestionBankActivity.class).setup().get();
        assertEquals("强化刷题目系列之1000题", ((TextView) activity.findViewById(R.id.btn_title)).getText().toString());
        // Before a refresh the list holds two rows, and index 1 is the load-more text (the failure
        // test clicks it). After onRefresh the book sits at index 1 and the load-more text moves
        // to index 2, for three rows.
        assertEquals(2, rows(activity).getCount());

        activity.onRefresh();
        Wait.until(() -> rows(activity).getCount() == 3);
        TextView more = (TextView) rows(activity).getView(2, null, null);
        more.performClick();
        // The label switches to the loading text at once on click and only returns after the
        // request finishes. The count stays at 3, so this stub reply adds no rows.
        assertEquals("正在加载...", more.getText().toString());
        Wait.until(() -> more.getText().toString().equals("加载更多"));
        assertEquals(3, rows(activity).getCount());

        rows(activity).getView(1, null, null).findViewById(R.id.test_in_relativlayout).performClick();
        Intent tests = shadowOf(activity).getNextStartedActivity();
        assertEquals(YatiListBankActivity.class.getName(), tests.getComponent().getClassName());
        // The book row passes its chapter id and book title to the question list it opens.
        assertEquals("2301", tests.getStringExtra("chapterid"));
        assertEquals("政治强化1000题·第一册", tests.getStringExtra("title"));

        activity.findViewById(R.id.btn_title_right).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadStopsItsIndicator() {
        MoreQuestionBankActivity activity = Robolectric.buildActivity(MoreQuestionBankActivity.class).setup().get();
        TextView more = (TextView) rows(activity).getView(1, null, null);
        // The server is stopped only after the activity has loaded its first rows, so only the
        // click's request fails.
        StubServer.stop();
        try {
            more.performClick();
            assertEquals("正在加载...", more.getText().toString());
            Wait.until(() -> more.getText().toString().equals("加载更多"));
        } finally {
            StubServer.start();
        }
    }
}
