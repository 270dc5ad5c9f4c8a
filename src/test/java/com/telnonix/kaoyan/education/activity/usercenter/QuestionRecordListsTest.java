/*
 * Checks the wrong-question, favourite-question and exercise-record lists against answer records
 * the StubServer Store keeps per phone. Each test adds records for a fresh phone and opens a list
 * with a "vipid" extra. It then waits for rows to arrive, ten per page. The question texts and
 * options come from the server side for ids 1001 to 1003. Each list's adapter has a header at
 * position 0 and a footer last, so shown subtracts 2 and rowText skips position 0.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.entity.MyTikuInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.widget.waterdroplistview.WaterDropListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionRecordListsTest {

    private String phone;

    @Before
    public void setUp() {
        StubServer.start();
        // The remainder of nanoTime gives each test its own phone, so records from other tests are
        // not seen. For example, nanoTime 123456789012 gives "13956789012"; a small remainder
        // gives a shorter number, since there is no zero padding.
        phone = "139" + System.nanoTime() % 100000000;
        ConfigManager.Instance(RuntimeEnvironment.getApplication()).putString("phone", phone);
    }

    /** A record the server keeps for this phone: an answer to a question of a bank, maybe favourited. */
    static void record(String phone, String question, String vipid, String answer, boolean right, boolean favourite) {
        // One server record: the question id, the bank as vipid, the user's answer, and "1" or "0"
        // for right and for favourited.
        Map<String, String> record = new HashMap<>();
        record.put("testid", question);
        record.put("vipid", vipid);
        record.put("uanswer", answer);
        record.put("isright", right ? "1" : "0");
        record.put("iscollect", favourite ? "1" : "0");
        Store.questionRecords(phone).add(record);
    }

    private static <T extends Activity> T open(Class<T> screen, String vipid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("vipid", vipid);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListAdapter rows(Activity activity) {
        return ((WaterDropListView) activity.findViewById(R.id.waterdrop_listview)).getAdapter();
    }

    /** Records shown, the list's header and footer rows aside. */
    private static int shown(Activity activity) {
        // The header and footer rows are not counted.
        return rows(activity).getCount() - 2;
    }

    private static String rowText(Activity activity, int index, int id) {
        // index + 1 skips the header row.
        return ((TextView) rows(activity).getView(index + 1, null, null).findViewById(id)).getText().toString();
    }

    @Test
    public void wrongQuestionsLoadPageByPageAndRefreshShowsNewMistakes() {
        // Eleven wrong answers and one right one: only the wrong ones are listed, ten on the first
        // page and the eleventh after a load-more.
        for (int i = 0; i < 11; i++) {
            record(phone, "1002", "10202", "A", false, false);
        }
        record(phone, "1001", "10202", "B", true, false);
        MyWrongQuestionActivity activity = open(MyWrongQuestionActivity.class, "10202");
        Wait.until(() -> shown(activity) == 10);
        assertEquals("我的错题", ((TextView) activity.findViewById(R.id.btn_title)).getText().toString());
        assertEquals("1. 物质的唯一特性是", rowText(activity, 0, R.id.tv_ques_title).trim());
        assertEquals("A. 运动\nB. 可知性\nC. 客观实在性\nD. 广延性", rowText(activity, 0, R.id.tv_ques_options));
        assertEquals("我的答案：A    正确答案：C", rowText(activity, 0, R.id.tv_ques_answer));

        activity.onLoadMore();
        Wait.until(() -> shown(activity) == 11);
        // The eleventh entry came on the second page and must still carry all four of its
        // question's options.
        assertEquals(4, DataManager.Instance().myWrongTikuInfoList.get(10).kaoyanTestInfo.get(0).q_options.size());

        // A new wrong record for another question, followed by a refresh, restarts at page one.
        // The wait also checks the first row's title, because the count alone is ten both before
        // and after.
        record(phone, "1003", "10202", "B", false, false);
        activity.onRefresh();
        Wait.until(() -> shown(activity) == 10 && rowText(activity, 0, R.id.tv_ques_title).contains("实践"));
    }

    @Test
    public void favouritesLoadedOverTwoPagesKeepTheirOwnOptions() {
        // Eleven favourited records of a two-option question, plus one unfavourited wrong record
        // that must stay out. Every favourite loaded over both pages must keep exactly two
        // options.
        for (int i = 0; i < 11; i++) {
            record(phone, "1003", "10202", "A", true, true);
        }
        record(phone, "1001", "10202", "A", false, false);
        MyFavQuestionActivity activity = open(MyFavQuestionActivity.class, "10202");
        Wait.until(() -> shown(activity) == 10);

        activity.onLoadMore();
        Wait.until(() -> shown(activity) == 11);

        for (MyTikuInfo favourite : DataManager.Instance().myFavTikuInfoList) {
            assertEquals(2, favourite.kaoyanTestInfo.get(0).q_options.size());
        }
        assertEquals("A. 认识的来源\nB. 认识的结果", rowText(activity, 0, R.id.tv_ques_options));
    }

    @Test
    public void exerciseRecordsListEveryAnswerOfTheBankAndTheTitleButtonsWork() {
        // The record under vipid 124 is not listed, while both right and wrong answers under 10202
        // are. The newer record comes first, so row 0 shows answer D and row 1 shows answer B.
        record(phone, "1001", "10202", "B", true, false);
        record(phone, "1002", "10202", "D", false, true);
        record(phone, "1003", "124", "A", true, false);
        MyExerciseQuestionActivity activity = open(MyExerciseQuestionActivity.class, "10202");
        Wait.until(() -> shown(activity) == 2);
        assertEquals("我的答案：D    正确答案：C", rowText(activity, 0, R.id.tv_ques_answer));
        assertEquals("我的答案：B    正确答案：B", rowText(activity, 1, R.id.tv_ques_answer));

        activity.findViewById(R.id.btn_title_right).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());

        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /** With no server a refresh and a load-more end their rows; the next load-more asks for page 2 again. */
    @Test
    public void aFailedLoadEndsItsIndicatorAndLoadMoreAsksForThePageAgain() {
        // Eleven wrong, favourited records fit all three lists, so each opens with ten rows and
        // has one left for page two.
        for (int i = 0; i < 11; i++) {
            record(phone, "1002", "10202", "A", false, true);
        }
        failThenLoadMore(open(MyFavQuestionActivity.class, "10202"));
        failThenLoadMore(open(MyWrongQuestionActivity.class, "10202"));
        failThenLoadMore(open(MyExerciseQuestionActivity.class, "10202"));
    }

    private static void failThenLoadMore(Activity activity) {
        Wait.until(() -> shown(activity) == 10);
        WaterDropListView list = activity.findViewById(R.id.waterdrop_listview);
        // The header and footer views are taken while the server runs, and their texts are read
        // after it stops.
        TextView header = (TextView) rows(activity).getView(0, null, list);
        TextView footer = (TextView) rows(activity).getView(rows(activity).getCount() - 1, null, list);
        // With the server stopped, the pull and the footer click must both fail and still return
        // their texts to the idle wording.
        StubServer.stop();
        try {
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 1500, 0));
            assertEquals("正在刷新...", header.getText().toString());
            Wait.until(() -> header.getText().toString().equals("下拉刷新"));
            footer.performClick();
            assertEquals("正在加载...", footer.getText().toString());
            Wait.until(() -> footer.getText().toString().equals("加载更多"));
        } finally {
            // Restarting in finally keeps the server up for the next call, even when an assertion
            // fails.
            StubServer.start();
        }
        // Eleven rows after the failure show that the failed load-more did not move past page two.
        footer.performClick();
        Wait.until(() -> shown(activity) == 11);
    }
}
