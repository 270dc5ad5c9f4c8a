/*
 * Robolectric tests drive the question-practice screen through an intent for chapter "125". They
 * check what it shows, the answers it writes to the RecordTestInfo table, and the place it saves
 * under the config key "lastNum:125". open() is package-visible because TikuListActivityTest uses
 * it to build a practice screen from an intent the list screen started. records() flattens the
 * table into one string, so each test can compare every saved row in a single assertion.
 */
package com.telnonix.kaoyan.education.activity.questionbank.tiku;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.sqlite.ZDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TikuDetailBaseTest {

    private final ConfigManager config = ConfigManager.Instance(RuntimeEnvironment.getApplication());

    static TikuDetailBase open(Intent intent) {
        return Robolectric.buildActivity(TikuDetailBase.class, intent).setup().get();
    }

    /**
     * curQuestion is a zero-based index: 0 shows "1/3" and 2 shows "3/3".
     */
    private static TikuDetailBase openChapter(int curQuestion) {
        return open(new Intent(RuntimeEnvironment.getApplication(), TikuDetailBase.class).putExtra("title", "马原章节练习")
                .putExtra("pid", "125").putExtra("libraryid", "125").putExtra("curQuestion", curQuestion));
    }

    private static void tapOption(TikuDetailBase activity, int index) {
        ((LinearLayout) activity.findViewById(R.id.ll_options)).getChildAt(index).performClick();
    }

    private static String records() {
        StringBuilder rows = new StringBuilder();
        // Rows come out in insertion order (by rowid), so the expected strings list questions in
        // the order they were answered.
        try (Cursor c = new ZDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT question_id, chapter_id, MyAnswer, Phone, is_wrong, is_collection FROM RecordTestInfo ORDER BY rowid", null)) {
            while (c.moveToNext()) {
                // Each row reads "question_id chapter_id MyAnswer Phone ", then is_wrong and
                // is_collection as two joined digits, then ';'. For example, "2 125 A 13800000001
                // 10;" is question 2, answer A, wrong, not collected.
                rows.append(c.getString(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2)).append(' ')
                        .append(c.getString(3)).append(' ').append(c.getInt(4)).append(c.getInt(5)).append(';');
            }
        }
        return rows.toString();
    }

    @Test
    public void answersRightAndWrongWithTheExplanationRecordsThemAndKeepsThePlace() {
        // The phone stored here is written into each answer record's Phone column.
        config.putString("phone", "13800000001");
        TikuDetailBase activity = openChapter(0);
        assertEquals("1/3", text(activity, R.id.tv_number));
        assertEquals("马克思主义哲学的直接理论来源是（ ）", text(activity, R.id.tv_question));
        assertEquals("A. 德国古典哲学", ((TextView) ((LinearLayout) activity.findViewById(R.id.ll_options)).getChildAt(0)).getText().toString());

        tapOption(activity, 0);
        assertEquals("回答正确", text(activity, R.id.tv_result));
        assertEquals("解析：德国古典哲学，特别是黑格尔的辩证法和费尔巴哈的唯物主义，是马克思主义哲学的直接理论来源。", text(activity, R.id.tv_explain));

        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("2/3", text(activity, R.id.tv_number));
        // Moving to the next question saves its index (1 for "2/3") as the chapter's last place.
        assertEquals(1, config.loadInt("lastNum:125"));
        tapOption(activity, 0);
        // Only the first tap counts. The record keeps answer A with is_wrong 1, and the result
        // names B as the right answer.
        tapOption(activity, 1);
        assertEquals("回答错误，正确答案：B", text(activity, R.id.tv_result));
        assertEquals("1 125 A 13800000001 00;2 125 A 13800000001 10;", records());

        // Going back shows the earlier result for question 1 again and saves index 0 as the place.
        activity.findViewById(R.id.btn_previous).performClick();
        assertEquals("回答正确", text(activity, R.id.tv_result));
        assertEquals(0, config.loadInt("lastNum:125"));
    }

    @Test
    public void opensAtCurQuestionAndTheAnswerCardJumpsToAQuestion() {
        TikuDetailBase activity = openChapter(2);
        assertEquals("3/3", text(activity, R.id.tv_number));
        // Next on the last question does nothing, so the counter stays at "3/3".
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("3/3", text(activity, R.id.tv_number));

        activity.findViewById(R.id.btn_card).performClick();
        // Pending main-looper work runs before the card's RecyclerView is queried, so its view
        // holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView card = activity.findViewById(R.id.rv_card);
        assertEquals(3, card.getAdapter().getItemCount());
        // Tapping card cell 1 jumps to "2/3" and saves that index as the place.
        card.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("2/3", text(activity, R.id.tv_number));
        assertEquals(1, config.loadInt("lastNum:125"));
    }

    @Test
    public void collectingKeepsAFavouriteUntilTappedAgain() {
        TikuDetailBase activity = openChapter(0);
        assertTrue(activity.findViewById(R.id.btn_title_right).isShown());
        activity.findViewById(R.id.btn_title_right).performClick();
        assertEquals("已收藏", text(activity, R.id.btn_title_right));
        // Collecting without answering writes a row whose MyAnswer and Phone are empty strings (a
        // null would print as "null"), with is_wrong 0 and is_collection 1.
        assertEquals("1 125   01;", records());

        // A freshly built screen reads the collected flag back from the database. Tapping again
        // deletes the row outright, leaving the table empty.
        activity = openChapter(0);
        assertEquals("已收藏", text(activity, R.id.btn_title_right));
        activity.findViewById(R.id.btn_title_right).performClick();
        assertEquals("收藏", text(activity, R.id.btn_title_right));
        assertEquals("", records());
    }
}
