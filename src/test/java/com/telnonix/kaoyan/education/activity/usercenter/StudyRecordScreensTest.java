/*
 * Checks the two study-record screens, which count from three sources. The first is bank folders
 * under DataManager.pathRoot, set up by banksFolder. The second is practice records saved on the
 * device through ZDBHelper. The third is each phone's favourite words and question records in the
 * StubServer Store. Local counts are checked right after setup, and server counts once a wait sees
 * them. Tapping rows gives intents, which are checked for their target class and extras. tearDown
 * clears pathRoot after every test.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Screens;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.Login.LoginActivity;
import com.telnonix.kaoyan.education.activity.questionbank.politics.MyloadActivity;
import com.telnonix.kaoyan.education.entity.KaoyanTestInfo;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.sqlite.ZDBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two 学习记录 screens: MyloadActivity and LearningRecordActivity. */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordScreensTest {

    private String phone;

    @Before
    public void setUp() {
        StubServer.start();
        // A phone of its own per test, made the same way as in QuestionRecordListsTest, so Store
        // records from other tests are not seen.
        phone = "138" + System.nanoTime() % 100000000;
        // Three folders are made, but the screens are expected to count 2, so "notes" is not taken
        // as a bank.
        DeleteQueBankActivityTest.banksFolder("2019政治", "2020英语", "notes");
    }

    @After
    public void tearDown() {
        DataManager.pathRoot = "";
    }

    private static Intent tap(Activity activity, int id) {
        // Returns the intent started by tapping the view with that id.
        return Screens.tap(activity, activity.findViewById(id));
    }

    /**
     * Saves one local practice record under appid "10200" at the given time, with the wrong and
     * favourite flags passed to saveTestRecord.
     */
    private static void practise(ZDBHelper helper, String question, long time, int wrong, int favourite) {
        KaoyanTestInfo record = new KaoyanTestInfo();
        record.question_id = question;
        record.appid = "10200";
        record.time = time;
        helper.saveTestRecord(record, wrong, favourite);
    }

    @Test
    public void myloadCountsWhatIsRecordedHereAndOnTheServerAndOpensTheLists() {
        MyFavWordActivityTest.signIn(phone, "abandon");
        ZDBHelper helper = new ZDBHelper(RuntimeEnvironment.getApplication());
        // Question 1 is saved twice and question 2 once, both as wrong, and question 3 as a
        // favourite. The wrong list is expected to hold 2 entries, so the repeated question counts
        // once.
        practise(helper, "1", 5, 1, 0);
        practise(helper, "1", 5, 1, 0);
        practise(helper, "2", 7, 1, 0);
        practise(helper, "3", 9, 0, 1);
        // On the server there are four wrong records and two favourites. The expected counts are 3
        // and 1, so only records under vipid 10202 are counted and the one under 124 is not.
        for (String question : new String[]{"1001", "1002", "1003"}) {
            QuestionRecordListsTest.record(phone, question, "10202", "D", false, question.equals("1003"));
        }
        QuestionRecordListsTest.record(phone, "1001", "124", "D", false, true);

        MyloadActivity activity = Robolectric.buildActivity(MyloadActivity.class).setup().get();

        assertEquals("学习记录", text(activity, R.id.btn_title));
        assertEquals("2", text(activity, R.id.tv_tiku_number));
        assertEquals(2, DataManager.Instance().AllmWrongTestInfo.size());
        assertEquals(4, DataManager.Instance().AllmWrongTestInfo.get(0).q_options.size());
        assertEquals("3", DataManager.Instance().AllmCollectionTestInfo.get(0).question_id);
        Wait.until(() -> text(activity, R.id.tv_wrongtest_number).equals("3")
                && text(activity, R.id.tv_collection_number).equals("1") && text(activity, R.id.tv_word_number).equals("1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_tiku_number).getVisibility());

        Intent wrong = tap(activity, R.id.ly_wrongtest);
        Activity wrongList = Robolectric.buildActivity(MyWrongQuestionActivity.class, wrong).setup().get();
        // The wrong-question intent opens a list of the three server records plus its header and
        // footer.
        Screens.loaded(wrongList.getWindow().getDecorView(), R.id.waterdrop_listview, 3 + 2);
        Intent favourites = tap(activity, R.id.ly_collection);
        assertEquals(MyFavQuestionActivity.class.getName(), favourites.getComponent().getClassName());
        // The favourites intent carries the bank id 10202 as its "vipid" extra.
        assertEquals("10202", favourites.getStringExtra("vipid"));
        assertEquals(MyFavWordActivity.class.getName(), tap(activity, R.id.ly_word).getComponent().getClassName());
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedOutMyloadAsksForSignInInsteadOfTheLists() {
        // Signs in with an empty phone and no words; taps on the two question rows are expected to
        // open LoginActivity.
        MyFavWordActivityTest.signIn("");
        MyloadActivity activity = Robolectric.buildActivity(MyloadActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), tap(activity, R.id.ly_wrongtest).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(activity, R.id.ly_collection).getComponent().getClassName());
    }

    @Test
    public void learningRecordCountsBanksAndWordsAndOpensThem() {
        MyFavWordActivityTest.signIn(phone, "abandon", "abide");
        LearningRecordActivity activity = Robolectric.buildActivity(LearningRecordActivity.class).setup().get();

        // The bank count comes from the folders at setup, while the word count waits for the
        // server's two favourites.
        assertEquals("2", text(activity, R.id.tv_tiku_number));
        Wait.until(() -> text(activity, R.id.tv_word_number).equals("2"));
        assertEquals(View.GONE, activity.findViewById(R.id.ig_tiku_number).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_tiku_number).getVisibility());

        assertEquals(MyFavWordActivity.class.getName(), tap(activity, R.id.ly_word).getComponent().getClassName());
        assertEquals(DeleteQueBankActivity.class.getName(), tap(activity, R.id.ly_tiku).getComponent().getClassName());
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClonedQuestionKeepsItsTextsAndIds() {
        KaoyanTestInfo question = new KaoyanTestInfo();
        question.question_id = "7";
        question.weid = "2";
        question.question1 = "Text 1";
        question.question2 = "Text 2";
        question.q_option = "A|B";
        question.count = 3;
        KaoyanTestInfo copy = question.clone();
        assertEquals("7 2 Text 1 Text 2 A|B 3", copy.question_id + " " + copy.weid + " " + copy.question1 + " "
                + copy.question2 + " " + copy.q_option + " " + copy.count);
    }
}
