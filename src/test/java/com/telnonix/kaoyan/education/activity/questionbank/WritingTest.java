/*
 * Robolectric tests of the question bank's composition screens against StubServer. setUp loads the
 * composition list through ReviewsService and fills a WrittingAdapter; tests reuse
 * TranslateTest.tapRow to turn row taps into Intents, then walk the detail, answer and explanation
 * pages, checking texts, the clipboard, toasts and started activities. A separate test reads the
 * same list through ExeProtocol with WrittingRequest. The pages also read the DataManager and
 * ConfigManager singletons, so tests set myclassInfoResponse or adChickPicUrl before the page or
 * click that uses them.
 */
package com.telnonix.kaoyan.education.activity.questionbank;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Screens;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.questionbank.writting.WrittingAnswerActivity;
import com.telnonix.kaoyan.education.activity.questionbank.writting.WrittingDetailActivity;
import com.telnonix.kaoyan.education.activity.questionbank.writting.WrittingExplanationActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.adapter.questionbank.WrittingAdapter;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.entity.SystemInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;
import com.telnonix.kaoyan.education.protocol.WrittingRequest;
import com.telnonix.kaoyan.education.protocol.WrittingResponse;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.telnonix.kaoyan.education.Screens.open;
import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    /**
     * Refilled from the ReviewsService list in every setUp; it holds three rows.
     */
    private WrittingAdapter adapter;
    private Activity host;

    @Before
    public void setUp() {
        StubServer.start();
        // A fresh list with one default SystemInfo for every test, as in TranslateTest.
        DataManager.Instance().listSystemInfo = new ArrayList<>(List.of(new SystemInfo()));
        host = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new WrittingAdapter(host);
        // toBlocking().single() waits for the one response, so setUp returns with the adapter
        // already filled; it throws if the call emits no item or more than one.
        adapter.setBanners(ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class)
                .getWriteData("kaoyan").toBlocking().single().getInfo());
    }

    @Test
    public void aCompositionIsWrittenSubmittedAndItsAnswerAndExplanationShown() {
        assertEquals(3, adapter.getCount());
        // Row 2 leads to AllAppActivity with a url extra, row 0 to the detail page.
        Intent live = TranslateTest.tapRow(host, adapter, 2);
        assertEquals(AllAppActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("http://www.exam-app.example/live/writting.html", live.getStringExtra("url"));
        Intent next = TranslateTest.tapRow(host, adapter, 0);
        assertEquals(WrittingDetailActivity.class.getName(), next.getComponent().getClassName());
        WrittingDetailActivity detail = open(WrittingDetailActivity.class, next);
        assertEquals("2023年12月第1套 作文", text(detail, R.id.btn_title));
        ImageView picture = detail.findViewById(R.id.riv_question_img);
        // The question picture arrives after the page opens, so the test polls until the ImageView
        // holds a bitmap 320 pixels wide rather than accepting any drawable.
        Wait.until(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 320);

        detail.findViewById(R.id.btn_start_to_do).performClick();
        ((EditText) detail.findViewById(R.id.et_answer)).setText("Reading matters.\nIt widens the mind.");
        detail.findViewById(R.id.btn_submit).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(WrittingAnswerActivity.class.getName(), next.getComponent().getClassName());
        WrittingAnswerActivity answer = open(WrittingAnswerActivity.class, next);
        // Each newline in the typed answer becomes a blank line with a six-space indent: "Reading
        // matters.\nIt widens the mind." shows as two indented paragraphs joined by two CRLFs;
        // tp_trans is laid out the same way, tp_explan with single line breaks.
        assertEquals("      Reading matters.\r\n\r\n      It widens the mind.", text(answer, R.id.tp_mytext));
        assertEquals("      阅读打开了通向世界的窗口。\r\n\r\n      它让我们向永远不会见到的人学习。", text(answer, R.id.tp_trans));
        assertEquals("      首段点题. \r\n      次段举例. ", text(answer, R.id.tp_explan));

        answer.findViewById(R.id.ll_w_explain).performClick();
        WrittingExplanationActivity explanation = open(WrittingExplanationActivity.class, shadowOf(answer).getNextStartedActivity());
        // The explanation page shows the typed answer with its newline turned into a single CRLF
        // and no indent; its restart button starts the detail page again.
        assertEquals("Reading matters.\r\nIt widens the mind.", text(explanation, R.id.tv_my_writting));
        assertEquals("Reading opens a window to the world.\r\nIt lets us learn from people we will never meet.", text(explanation, R.id.tp_text));
        explanation.findViewById(R.id.btn_w_restart).performClick();
        assertEquals(WrittingDetailActivity.class.getName(), shadowOf(explanation).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWritingListCarriesEachCompositionsRecordedDate() {
        // Same collect-and-wait pattern as TranslateTest.translations, here to read the
        // WrittingResponse itself and check each item's date_recorded in list order.
        List<WrittingResponse> got = new ArrayList<>();
        ExeProtocol.exe(new WrittingRequest(), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse response) {
                got.add((WrittingResponse) response);
            }

            @Override
            public void error() {
            }
        });
        Wait.until(() -> !got.isEmpty());
        assertEquals("2023-12-16", got.get(0).listWritting.get(0).date_recorded);
        assertEquals("2023-06-17", got.get(0).listWritting.get(1).date_recorded);
    }

    @Test
    public void theAiHelperCopiesTheQuestionAndShareAndBackWork() {
        // Signed in first, so btn_ai copies at once instead of starting LoginActivity as it does
        // in TranslateTest.
        FBAnswerActivityTest.signIn("13790000005", false);
        WrittingDetailActivity detail = open(WrittingDetailActivity.class, TranslateTest.tapRow(host, adapter, 1));
        // Row 1 has no question picture, so riv_question_img is not shown.
        assertFalse(detail.findViewById(R.id.riv_question_img).isShown());

        detail.findViewById(R.id.btn_ai).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the composition's directions, and one request is counted by
        // Screens.wechatRequests; the share button takes the row title for
        // DialogThridUtils.shareTitle, and the left title button finishes the page.
        assertEquals("Directions: Write a letter to thank a friend for a gift.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已为您复制作文的标题"));
        assertEquals(1, Screens.wechatRequests());
        detail.findViewById(R.id.btn_title_right).performClick();
        assertEquals("2023年6月 书信", DialogThridUtils.shareTitle);
        detail.findViewById(R.id.btn_title_left).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theCourseBarHidesWhileScrollingAndOpensTheAdvertisedCourse() {
        ConfigManager config = ConfigManager.Instance(RuntimeEnvironment.getApplication());
        // adChickPicUrl in ConfigManager decides what the course bar opens, so it is set before
        // the pages open.
        config.putString("adChickPicUrl", "http://www.exam-app.example/course.html");
        // The Intent this row tap starts is discarded; the answer page is opened with an empty
        // Intent.
        TranslateTest.tapRow(host, adapter, 1);
        WrittingAnswerActivity answer = open(WrittingAnswerActivity.class, new Intent());
        View scroll = answer.findViewById(R.id.NoHorizontalScrollView);
        View bar = answer.findViewById(R.id.linearlayout_kctj);
        long now = SystemClock.uptimeMillis();
        // DOWN at y 100 then MOVE to y 50 is an upward drag of 50 pixels, which hides
        // linearlayout_kctj; the UP that ends the gesture shows it again.
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 50, 0));
        assertFalse(bar.isShown());
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 50, 0));
        assertTrue(bar.isShown());
        // With a plain page address in adChickPicUrl, the course bar starts an activity carrying
        // that address as its url extra.
        answer.findViewById(R.id.ll_tuijian_class).performClick();
        assertEquals("http://www.exam-app.example/course.html", shadowOf(answer).getNextStartedActivity().getStringExtra("url"));

        // With a classid address the bar depends on myclassInfoResponse: a null one starts
        // nothing, while a MyClass starts CourseDetailActivity.
        config.putString("adChickPicUrl", "http://www.exam-app.example/class?classid=7");
        DataManager.Instance().myclassInfoResponse = null;
        WrittingExplanationActivity explanation = open(WrittingExplanationActivity.class, new Intent());
        // Opened with nothing typed, the explanation shows the 您还未作答 text.
        assertEquals("您还未作答", text(explanation, R.id.tv_my_writting));
        explanation.findViewById(R.id.ll_tuijian_class).performClick();
        assertNull(shadowOf(explanation).getNextStartedActivity());
        DataManager.Instance().myclassInfoResponse = new MyClass();
        explanation.findViewById(R.id.ll_tuijian_class).performClick();
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(explanation).getNextStartedActivity().getComponent().getClassName());
    }
}
