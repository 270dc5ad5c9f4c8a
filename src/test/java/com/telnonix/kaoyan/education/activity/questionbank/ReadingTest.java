/*
 * Walks the reading practice screens: the cet4 and cet6 paper lists with their question screens,
 * and the series text list with its question screen. setUp seeds DataManager with one paper title
 * and two text items and empties the banner list. Each test opens a list with Screens.open, clicks
 * a row and reads the started Intent; where it goes on, it builds the next screen from that same
 * Intent. Passages and keys come from each series' database, and the tests check them through the
 * passage text and DataManager's textList, anwserList and textTwoList.
 */
package com.telnonix.kaoyan.education.activity.questionbank;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Screens;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.questionbank.reading.cet4.ReadingQuestionDetail;
import com.telnonix.kaoyan.education.activity.questionbank.reading.cet4.ReadingTestPaperList;
import com.telnonix.kaoyan.education.activity.questionbank.reading.kaoyan.xh.TestTwo;
import com.telnonix.kaoyan.education.activity.questionbank.reading.kaoyan.xh.TitleBaseTwo;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.entity.TextItem;
import com.telnonix.kaoyan.education.entity.TitleInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.widget.ViewFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import stubserver.StubServer;

import static com.telnonix.kaoyan.education.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    @Before
    public void setUp() {
        DataManager data = DataManager.Instance();
        // The banner list starts empty, so only the test that needs banners adds them.
        data.myBannerClassList = new ArrayList<>();
        data.titleInfoList = new ArrayList<>();
        // This single paper becomes the first list row, whose label is built from PackName,
        // TitleNum and TitleName.
        TitleInfo paper = new TitleInfo();
        paper.PackName = "2023年真题";
        paper.PartType = 1;
        paper.TitleNum = 1;
        paper.TitleName = "Passage One";
        data.titleInfoList.add(paper);
        data.textItemList = new ArrayList<>();
        // Two texts, Text 1 and Text 2, under the same unit, so the series list has a second row
        // to click.
        for (int i = 1; i <= 2; i++) {
            TextItem item = new TextItem();
            item.TextName = "Unit 1";
            item.TextNum = "Text " + i;
            item.WordCount = "20";
            item.Timing = "60";
            data.textItemList.add(item);
        }
    }

    private static String row(ListView list, int position) {
        // Returns the text of the row's tv_year_item label.
        return Screens.text(Screens.row(list, position), R.id.tv_year_item);
    }

    /** Chooses an option of the n-th question; returns the explanation that then shows. */
    private static TextView answer(Activity detail, int question, int option) {
        LinearLayout questions = detail.findViewById(R.id.ll_questions);
        // The question layout holds three children per question: the question text, its radio
        // group, then its explanation. For question 1, the group is child 4 and the explanation is
        // child 5.
        RadioGroup group = (RadioGroup) questions.getChildAt(3 * question + 1);
        group.getChildAt(option).performClick();
        // Every option must be disabled once one is chosen, so a question can be answered only
        // once.
        for (int i = 0; i < group.getChildCount(); i++) {
            assertFalse(group.getChildAt(i).isEnabled());
        }
        return (TextView) questions.getChildAt(3 * question + 2);
    }

    @Test
    public void cet4PaperOpensFromTheListAndIsAnsweredAgainstItsKey() {
        ReadingTestPaperList list = open(ReadingTestPaperList.class, new Intent().putExtra("packName", "四级阅读").putExtra("year", "2023"));
        ListView rows = list.findViewById(R.id.test_listA);
        assertEquals("四级阅读", ((TextView) list.findViewById(R.id.btn_title)).getText().toString());
        // One paper plus the three extra rows makes 4 rows.
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("2023年真题 第1篇 Passage One", row(rows, 0));

        // performItemClick with a null view still runs the list's click listener for position 0.
        rows.performItemClick(null, 0, 0);

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadingQuestionDetail.class.getName(), next.getComponent().getClassName());
        // The title extra joins PackName and the article number with a dash. The year extra is
        // passed on from the list's own Intent.
        assertEquals("2023年真题-第1篇", next.getStringExtra("title"));
        assertEquals("2023", next.getStringExtra("year"));
        ReadingQuestionDetail detail = open(ReadingQuestionDetail.class, next);
        assertTrue(((TextView) detail.findViewById(R.id.tv_passage)).getText().toString().startsWith("Shared bicycles appeared"));
        // Question 0 answered with option 0 is wrong, so the text names the right answer and then
        // its explanation. Question 1 answered with option 3 is right.
        TextView wrong = answer(detail, 0, 0);
        assertTrue(wrong.getText().toString().startsWith("回答错误，正确答案：B\n第二段第一句"));
        TextView right = answer(detail, 1, 3);
        assertTrue(right.getText().toString().startsWith("回答正确，正确答案：D"));
        // Child 4 is question 1's group; its option 3, the one chosen, must take the success
        // color.
        RadioButton chosen = (RadioButton) ((RadioGroup) ((LinearLayout) detail.findViewById(R.id.ll_questions)).getChildAt(4)).getChildAt(3);
        assertEquals(detail.getResources().getColor(R.color.success), chosen.getCurrentTextColor());
    }

    @Test
    public void cet4RowsAfterThePapersOfferWeChatTheQqGroupAndTheCourse() {
        ConfigManager config = ConfigManager.Instance(org.robolectric.RuntimeEnvironment.getApplication());
        config.putString("qun", "QUNKEY");
        config.putString("adChickPicUrl", "http://www.exam-app.example/class?classid=7");
        config.putString("adTitle", "冲刺班");
        MyClass course = new MyClass();
        course.title = "冲刺班";
        DataManager.Instance().myclassInfoResponse = course;
        Banner banner = new Banner();
        // StubServer.start returns the server's base URL, so the banner image is loaded from the
        // stub.
        banner.imgUrl = StubServer.start() + "/img/ad.png";
        DataManager.Instance().myBannerClassList.add(banner);
        // The same banner is added twice, and the flow is still expected to hold one page and to
        // hide its indicator.
        DataManager.Instance().myBannerClassList.add(banner);
        ReadingTestPaperList list = open(ReadingTestPaperList.class, new Intent().putExtra("packName", "四级阅读"));
        assertEquals(1, ((ViewFlow) list.findViewById(R.id.viewflow)).getChildCount());
        assertFalse(list.findViewById(R.id.viewflowindic).isShown());
        ListView rows = list.findViewById(R.id.test_listA);
        // Rows 1 to 3 follow the single paper: the WeChat account, the group link, and the course
        // titled by adTitle.
        assertEquals("关注微信公众号", row(rows, 1));
        assertEquals("加入QQ群", row(rows, 2));
        assertEquals("冲刺班", row(rows, 3));

        // Position 1 opens a dialog, position 2 starts the group link ending in the stored key,
        // and position 3 starts course details.
        rows.performItemClick(null, 1, 1);
        AlertDialog weChat = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("关注微信公众号", shadowOf(weChat).getTitle().toString());
        rows.performItemClick(null, 2, 2);
        Intent qq = shadowOf(list).getNextStartedActivity();
        assertTrue(qq.getDataString().startsWith("mqqopensdkapi://") && qq.getDataString().endsWith("QUNKEY"));
        rows.performItemClick(null, 3, 3);
        Intent courseIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), courseIntent.getComponent().getClassName());
        // The course screen, built from the started Intent, shows the title of the MyClass placed
        // in myclassInfoResponse.
        assertEquals("冲刺班", ((TextView) open(CourseDetailActivity.class, courseIntent).findViewById(R.id.tv_title)).getText().toString());

        list.findViewById(R.id.btn_title_left).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void cet6PaperComesFromTheCet6DatabaseAndAWebCourseRowOpensThePage() {
        ConfigManager config = ConfigManager.Instance(org.robolectric.RuntimeEnvironment.getApplication());
        config.putString("adChickPicUrl", "http://www.exam-app.example/course.html");
        config.putString("adTitle", "六级课程");
        com.telnonix.kaoyan.education.activity.questionbank.reading.cet6.ReadingTestPaperList list =
                open(com.telnonix.kaoyan.education.activity.questionbank.reading.cet6.ReadingTestPaperList.class, new Intent().putExtra("packName", "六级阅读"));
        ListView rows = list.findViewById(R.id.test_listA);

        // Clicking the paper loads its passage and key into DataManager before the detail screen
        // starts, so they can be checked without opening that screen.
        rows.performItemClick(null, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(com.telnonix.kaoyan.education.activity.questionbank.reading.cet6.ReadingQuestionDetail.class.getName(), next.getComponent().getClassName());
        assertTrue(DataManager.Instance().textList.get(0).Sentence.startsWith("Scientists have long suspected"));
        assertEquals("C", DataManager.Instance().anwserList.get(1).Answer);
        // Here the course row starts the in-app web page with the stored URL and title instead of
        // course details.
        rows.performItemClick(null, 3, 3);
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(AllAppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.exam-app.example/course.html", page.getStringExtra("url"));
        assertEquals("六级课程", page.getStringExtra("title"));
    }

    @Test
    public void aTextOfThe150OpensFromItsSeriesAndIsAnswered() {
        // name and Unit select what is listed and how it is titled; type is the value the last
        // test varies from 0 to 2.
        TestTwo list = open(TestTwo.class, new Intent().putExtra("type", 0).putExtra("name", "150篇").putExtra("Unit", "1"));
        ListView rows = list.findViewById(R.id.test_listA);
        // Row 1 is the second seeded text.
        TextView row = Screens.row(rows, 1).findViewById(R.id.test_name);
        assertEquals("Text 2", row.getText().toString());

        rows.performItemClick(null, 1, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TitleBaseTwo.class.getName(), next.getComponent().getClassName());
        // The title extra is the series name and the text number joined by a space.
        assertEquals("150篇 Text 2", next.getStringExtra("title"));
        TitleBaseTwo detail = open(TitleBaseTwo.class, next);
        assertTrue(((TextView) detail.findViewById(R.id.tv_passage)).getText().toString().startsWith("Only a small share of plastic"));
        TextView explain = detail.findViewById(R.id.tv_explain);
        // The explanation with the full translation stays hidden until a question is answered, and
        // then shows.
        assertFalse(explain.isShown());
        assertTrue(answer(detail, 0, 0).getText().toString().startsWith("回答正确，正确答案：A"));
        assertTrue(explain.isShown());
        assertTrue(explain.getText().toString().contains("全文翻译：只有一小部分塑料被回收"));
        list.findViewById(R.id.btn_title_left).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void theSeriesTypePicksTheDatabase() {
        // The expected opening words of the first sentence for types 0, 1 and 2. Each type must
        // load a different passage into textTwoList.
        String[] first = {"Remote work", "Rooftop gardens", "People who read"};
        for (int type = 0; type < 3; type++) {
            TestTwo list = open(TestTwo.class, new Intent().putExtra("type", type).putExtra("name", "150篇").putExtra("Unit", "1"));
            ((ListView) list.findViewById(R.id.test_listA)).performItemClick(null, 0, 0);
            assertTrue(DataManager.Instance().textTwoList.get(0).Sentence.startsWith(first[type]));
        }
    }
}
