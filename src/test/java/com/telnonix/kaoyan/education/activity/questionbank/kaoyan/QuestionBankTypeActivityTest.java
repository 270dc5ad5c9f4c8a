/*
 * Robolectric tests of the question bank's chapter and year lists, the tests within a chapter and
 * the TikuDetailBase practice page, run against StubServer and the app database reached through
 * ZDBHelper. Each test opens a list activity, waits for its list_view to reach the rows StubServer
 * gives, taps rows to get the started Intent and opens that Intent in turn. Shared state lives in
 * the ConfigManager singleton, which setUp gives a phone value and the restart test a per-title
 * int, in DataManager, and in the ListTestInfo and RecordTestInfo tables the practice page writes.
 */
package com.telnonix.kaoyan.education.activity.questionbank.kaoyan;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.questionbank.politics.YatiListBankActivity;
import com.telnonix.kaoyan.education.activity.questionbank.tiku.TikuDetailBase;
import com.telnonix.kaoyan.education.adapter.other.politics.NewTestLibFragmentAdapter;
import com.telnonix.kaoyan.education.adapter.other.politics.YatiBankAdapter;
import com.telnonix.kaoyan.education.entity.TestInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.sqlite.ZDBHelper;
import com.telnonix.kaoyan.education.widget.SweetAlertDialog.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.StubServer;

import static com.telnonix.kaoyan.education.Screens.loaded;
import static com.telnonix.kaoyan.education.Screens.open;
import static com.telnonix.kaoyan.education.Screens.row;
import static com.telnonix.kaoyan.education.Screens.tap;
import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTypeActivityTest {

    /**
     * Application-wide ConfigManager instance, the same store the activities use.
     */
    private final ConfigManager config = ConfigManager.Instance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        StubServer.start();
        config.putString("phone", "13800000002");
    }

    /**
     * Looks up list_view under the window's decor view through Screens.loaded, passing the row
     * count the list should reach.
     */
    private static ListView loadedList(Activity activity, int rows) {
        return loaded(activity.getWindow().getDecorView(), R.id.list_view, rows);
    }

    private static String rowText(ListView list, int position, int id) {
        return text(row(list, position), id);
    }

    /**
     * Returns the Intent the row tap starts, or null when it starts none, as a locked chapter
     * does.
     */
    private static Intent tapRow(Activity activity, ListView list, int position) {
        return tap(activity, row(list, position));
    }

    @Test
    public void listsTheChaptersOfATypeWhoseTestsOpenForPractice() {
        // The title comes from DataManager.FragmentTitleName, not from the type extra.
        DataManager.Instance().FragmentTitleName = "阅读";
        QuestionBankTypeActivity types = open(QuestionBankTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionBankTypeActivity.class).putExtra("type", "listen"));
        assertEquals("阅读", ((Button) types.findViewById(R.id.btn_title)).getText().toString());
        ListView chapters = loadedList(types, 2);
        assertEquals("阅读理解·第二辑", rowText(chapters, 1, R.id.tv_year_item));
        // Chapter 1 starts nothing and only toasts its own title followed by the update notice.
        assertEquals(null, tapRow(types, chapters, 1));
        assertEquals("阅读理解·第二辑实体书出版后2--3天，试题会自动更新哦。", ShadowToast.getTextOfLatestToast());

        Intent chapter = tapRow(types, chapters, 0);
        // Chapter 0 passes its chapterid and title on to YatiListBankActivity.
        assertEquals("2001", chapter.getStringExtra("chapterid"));
        YatiListBankActivity tests = open(YatiListBankActivity.class, chapter);
        assertEquals("阅读理解·第一辑", ((Button) tests.findViewById(R.id.btn_title)).getText().toString());
        ListView list = loadedList(tests, 2);
        assertEquals("Text 2", rowText(list, 1, R.id.tv_year_item));

        Intent practice = tapRow(tests, list, 0);
        assertEquals(TikuDetailBase.class.getName(), practice.getComponent().getClassName());
        TikuDetailBase detail = open(TikuDetailBase.class, practice);
        assertEquals("In Text 1, the word \"resilient\" most probably means ______.",
                ((TextView) detail.findViewById(R.id.tv_question)).getText().toString());
        // Opening the test left exactly one ListTestInfo row with chapter_id 3001;
        // try-with-resources closes the cursor.
        try (Cursor opened = new ZDBHelper(tests).getReadableDatabase().rawQuery("SELECT title FROM ListTestInfo WHERE chapter_id='3001'", null)) {
            assertEquals(1, opened.getCount());
        }
        // After reopening the chapter, the opened test in row 0 is drawn in 0xff999999 and the
        // untouched row 1 in 0xff333333.
        ListView reopened = loadedList(open(YatiListBankActivity.class, chapter), 2);
        assertEquals(0xff999999, ((TextView) row(reopened, 0).findViewById(R.id.tv_year_item)).getCurrentTextColor());
        assertEquals(0xff333333, ((TextView) row(reopened, 1).findViewById(R.id.tv_year_item)).getCurrentTextColor());
    }

    @Test
    public void aTestListRefilledInPlaceIsShown() {
        // Both adapters are built on this list and then get the same instance back through
        // setBanners after it has grown; each must report the one added TestInfo.
        ArrayList<TestInfo> tests = new ArrayList<>();
        YatiBankAdapter yati = new YatiBankAdapter(RuntimeEnvironment.getApplication(), tests, 480, "政治");
        NewTestLibFragmentAdapter lib = new NewTestLibFragmentAdapter(RuntimeEnvironment.getApplication(), tests, 480, "政治");
        tests.add(new TestInfo());
        yati.setBanners(tests);
        lib.setBanners(tests);
        assertEquals(1, yati.getCount());
        assertEquals(1, lib.getCount());
    }

    @Test
    public void aYearIsTitled真题() {
        // A yeartype extra alone gives the page the 真题 title and a one-row list.
        QuestionBankTypeActivity types = open(QuestionBankTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionBankTypeActivity.class).putExtra("yeartype", "2024"));
        assertEquals("真题", ((Button) types.findViewById(R.id.btn_title)).getText().toString());
        assertEquals("2024年考研英语（一）", rowText(loadedList(types, 1), 0, R.id.tv_year_item));
    }

    @Test
    public void restartingATestForgetsItsAnswersButNotItsFavourites() {
        ZDBHelper helper = new ZDBHelper(RuntimeEnvironment.getApplication());
        TikuDetailBase detail = open(TikuDetailBase.class, new Intent(RuntimeEnvironment.getApplication(), TikuDetailBase.class)
                .putExtra("title", "Text 1").putExtra("libraryid", "3001").putExtra("year", new TestInfo()));
        // The right title button and the second option are pressed on test 3001; this is what
        // leaves one RecordTestInfo record with is_collection 1.
        detail.findViewById(R.id.btn_title_right).performClick();
        ((ViewGroup) detail.findViewById(R.id.ll_options)).getChildAt(1).performClick();
        // An int stored under the test's title makes its row tap ask first: tapRow returns null
        // and a SweetAlertDialog opens.
        config.putInt("Text 1", 1);

        YatiListBankActivity tests = open(YatiListBankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YatiListBankActivity.class).putExtra("chapterid", "2001").putExtra("title", "阅读理解·第一辑"));
        ListView list = loadedList(tests, 2);
        assertEquals(null, tapRow(tests, list, 0));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's cancel button starts practice from question 0, while the is_collection flag
        // set earlier stays in the single RecordTestInfo record.
        dialog.findViewById(R.id.cancel_button).performClick();

        Intent practice = shadowOf(tests).getNextStartedActivity();
        assertEquals(0, practice.getIntExtra("curQuestion", -1));
        try (Cursor records = helper.getReadableDatabase().rawQuery("SELECT is_collection FROM RecordTestInfo", null)) {
            records.moveToFirst();
            assertEquals(1, records.getCount());
            assertEquals(1, records.getInt(0));
        }
    }
}
