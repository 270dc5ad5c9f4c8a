/*
 * Robolectric tests of the question bank's translation screens, all run against StubServer. setUp
 * fetches the translation list through ExeProtocol and feeds it to a TranslateAdapter hosted in a
 * plain Activity. Each test taps adapter rows to get the Intent they start, opens the target with
 * Screens.open, and checks views, toasts, the clipboard and started activities. The pages also
 * read the DataManager singleton, so tests set listSystemInfo or writting before opening a page,
 * and open a detail page before an answer page started with an empty Intent. The static helpers
 * tapRow and tapWord are reused by WritingTest.
 */
package com.telnonix.kaoyan.education.activity.questionbank;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Screens;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.Login.LoginActivity;
import com.telnonix.kaoyan.education.activity.other.WeMediaActivity;
import com.telnonix.kaoyan.education.activity.questionbank.translate.TranslateAnswerActivity;
import com.telnonix.kaoyan.education.activity.questionbank.translate.TranslateDetailActivity;
import com.telnonix.kaoyan.education.activity.questionbank.translate.TranslateMainActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.adapter.questionbank.TranslateAdapter;
import com.telnonix.kaoyan.education.entity.SystemInfo;
import com.telnonix.kaoyan.education.entity.Translate;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;
import com.telnonix.kaoyan.education.protocol.TranslateRequest;
import com.telnonix.kaoyan.education.protocol.TranslateResponse;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.subtitle.TextPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.telnonix.kaoyan.education.Screens.open;
import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    /**
     * Plain Activity built through Robolectric's full lifecycle; it is the context for the adapter
     * and for every ListView the taps run in.
     */
    private Activity host;
    /**
     * Holds the translations StubServer lists (three of them), rebuilt in every setUp.
     */
    private TranslateAdapter adapter;

    @Before
    public void setUp() {
        // Started first because translations(), called in the last step of setUp, makes a real
        // request that needs the server up.
        StubServer.start();
        // A fresh list with one default SystemInfo each time, so a test that edits get(0), as the
        // is_miReview test does, leaves nothing behind for the next one.
        DataManager.Instance().listSystemInfo = new ArrayList<>(List.of(new SystemInfo()));
        host = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new TranslateAdapter(host);
        adapter.setBanners(translations());
    }

    /** The translations the server lists, fetched as the question bank fetches them. */
    private static List<Translate> translations() {
        // A list rather than a local variable so the anonymous callback can hand its result out;
        // it stays empty until finish runs.
        List<List<Translate>> got = new ArrayList<>();
        ExeProtocol.exe(new TranslateRequest("kaoyan"), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse response) {
                // listWritting is the field the response keeps the translations in; the cast
                // relies on TranslateRequest answering with a TranslateResponse.
                got.add(((TranslateResponse) response).listWritting);
            }

            // An empty error handler means a failed request never fills got, so the get(0) below
            // has no response to return.
            @Override
            public void error() {
            }
        });
        // Polls until the callback has run, since the response may arrive after exe returns;
        // get(0) then takes that single response's list.
        Wait.until(() -> !got.isEmpty());
        return got.get(0);
    }

    /** Taps a row of a TranslateAdapter or WrittingAdapter over the list; returns what it starts. */
    static Intent tapRow(Activity host, android.widget.BaseAdapter adapter, int position) {
        // A fresh ListView gives the adapter a parent for getView; the tap lands on the row's
        // ll_sub_title view, and Screens.tap hands back the Intent the click starts.
        ListView list = new ListView(host);
        list.setAdapter(adapter);
        return Screens.tap(host, Screens.row(list, position).findViewById(R.id.ll_sub_title));
    }

    /** Taps the word in a TextPage where it is drawn. */
    static void tapWord(TextPage page, String word) {
        // Adds one so the offset sits inside the word rather than on its boundary: for "travel" in
        // "Rail travel is easy." indexOf gives 5 and offset 6 falls on the r. A missing word gives
        // -1 + 1 = 0, a tap on the first character.
        int offset = page.getText().toString().indexOf(word) + 1;
        Layout layout = page.getLayout();
        int line = layout.getLineForOffset(offset);
        // Layout positions are relative to the text area, so the total padding is added to turn
        // them into view coordinates; y is the vertical middle of the word's line.
        float x = layout.getPrimaryHorizontal(offset) + page.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + page.getTotalPaddingTop();
        // A DOWN and an UP at the same point and the same timestamp make a tap with no movement.
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theServersTranslationsListAndOpenTheirDetailOrTheirPage() {
        // StubServer lists three translations, and the question text is kept exactly as served,
        // CRLF blank lines included.
        assertEquals(3, adapter.getCount());
        assertEquals("\r\n\r\n1、他每天早上跑步。\r\n\r\n2、读书使人充实。", adapter.getItem(1).question);
        ListView rows = new ListView(host);
        // The row title is read from the view getView builds, with a throwaway ListView as parent.
        assertEquals("2023年12月第2套 翻译", ((TextView) adapter.getView(0, null, rows).findViewById(R.id.tv_sub_title)).getText().toString());

        // Row 0 opens the detail page with compnum and date_recorded as extras, while row 2 opens
        // AllAppActivity with a url extra instead, so rows lead to one of two screens.
        Intent detail = tapRow(host, adapter, 0);
        assertEquals(TranslateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2023122", detail.getStringExtra("compnum"));
        assertEquals("2023-12-16", detail.getStringExtra("date_recorded"));
        Intent live = tapRow(host, adapter, 2);
        assertEquals(AllAppActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("http://www.exam-app.example/live/translate.html", live.getStringExtra("url"));
    }

    @Test
    public void aTranslationIsDoneSubmittedAndItsAnswerPageShown() {
        TranslateDetailActivity detail = open(TranslateDetailActivity.class, tapRow(host, adapter, 0));
        assertEquals("2023年12月第2套 翻译", text(detail, R.id.btn_title));
        assertTrue(detail.findViewById(R.id.btn_ai).isShown());
        // Before starting, btn_ai is shown and subjective_page is hidden; pressing start relabels
        // the start button.
        assertFalse(detail.findViewById(R.id.subjective_page).isShown());

        detail.findViewById(R.id.btn_start_to_do_yuedu).performClick();
        assertEquals("继续做题", text(detail, R.id.btn_start_to_do_yuedu));
        ((EditText) detail.findViewById(R.id.et_answer)).setText("China's railways grew fast.");
        // Submitting starts TranslateAnswerActivity; the expected texts pin how the answer page
        // indents both the typed answer and the reference translation, each beginning with six
        // spaces.
        detail.findViewById(R.id.btn_submit).performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TranslateAnswerActivity.class.getName(), next.getComponent().getClassName());
        TranslateAnswerActivity answer = open(TranslateAnswerActivity.class, next);
        assertEquals("      China's railways grew fast.", text(answer, R.id.tp_mytext));
        assertEquals("      \r\n\r\n1、China's high-speed rail network has grown rapidly over the past decade,\r\n\r\n      making travel much easier for people.",
                text(answer, R.id.tp_text));
    }

    /**
     * NATIVE graphics gives TextPage a layout with measured glyph positions, which tapWord needs
     * so its touch lands on the word.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedWordIsLookedUpOnlineAndAnythingElseAsksForAWord() {
        TranslateDetailActivity detail = open(TranslateDetailActivity.class, tapRow(host, adapter, 0));
        // Set after the detail page opens and before the answer page, which is started with an
        // empty Intent and shows this text in tp_mytext.
        DataManager.Instance().writting.mytext = "Rail travel is easy.";
        TranslateAnswerActivity answer = open(TranslateAnswerActivity.class, new Intent());
        TextPage mine = answer.findViewById(R.id.tp_mytext);

        // A tapped English word opens title_base_wordcard with the word in word_key.
        tapWord(mine, "travel");
        assertTrue(answer.findViewById(R.id.title_base_wordcard).isShown());
        assertEquals("travel", text(answer, R.id.word_key));
        // A tap on Chinese text in the detail title shows the play_please_take_the_word toast
        // instead.
        tapWord((TextPage) detail.findViewById(R.id.tp_title), "高铁");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.play_please_take_the_word), ShadowToast.getTextOfLatestToast());
        // Clearing the active network makes the next lookup fail: the word card is not shown and
        // the play_check_network toast appears.
        shadowOf((ConnectivityManager) answer.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapWord(mine, "easy");
        assertFalse(answer.findViewById(R.id.title_base_wordcard).isShown());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.play_check_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAiHelperWantsASignInThenCopiesTheQuestion() {
        TranslateDetailActivity detail = open(TranslateDetailActivity.class, tapRow(host, adapter, 0));

        // Before sign-in the AI button only starts LoginActivity; after signIn the same click
        // copies the tp_title text to the clipboard, toasts, and makes one request counted by
        // Screens.wechatRequests.
        detail.findViewById(R.id.btn_ai).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        FBAnswerActivityTest.signIn("13790000002", false);
        detail.findViewById(R.id.btn_ai).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(detail, R.id.tp_title), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已为您复制翻译标题"));
        assertEquals(1, Screens.wechatRequests());
    }

    @Test
    public void theAiHelperIsHiddenForTheVersionUnderReview() {
        // Setting is_miReview on the shared SystemInfo is enough to hide btn_ai; the page is
        // opened from a hand-built Intent carrying compname, compnum and question, with no row
        // tap.
        DataManager.Instance().listSystemInfo.get(0).is_miReview = "9.464.0426";
        Intent intent = new Intent().putExtra("compname", "翻译").putExtra("compnum", "2023122").putExtra("question", "题");
        assertFalse(open(TranslateDetailActivity.class, intent).findViewById(R.id.btn_ai).isShown());
    }

    @Test
    public void theAnswersExplanationShowsItsThreePagesTheThirdToAVip() {
        // Opening row 1's detail first leaves its data in DataManager for the answer page, which
        // is started with an empty Intent.
        open(TranslateDetailActivity.class, tapRow(host, adapter, 1));
        TranslateAnswerActivity answer = open(TranslateAnswerActivity.class, new Intent());
        // The explanation row starts TranslateMainActivity, whose tp_text joins the question and
        // the reference answer under two labels; this item's tp_comment shows 暂无.
        answer.findViewById(R.id.ll_w_explain).performClick();
        Intent next = shadowOf(answer).getNextStartedActivity();
        assertEquals(TranslateMainActivity.class.getName(), next.getComponent().getClassName());
        TranslateMainActivity main = open(TranslateMainActivity.class, next);
        ViewFlipper pages = main.findViewById(R.id.title_base_container);
        assertEquals("句子翻译练习", text(main, R.id.btn_title));
        assertEquals(" 标题：" + "\r\n\r\n1、他每天早上跑步。\r\n\r\n2、读书使人充实。" + "\r\n\r\n 翻译答案：" + "\r\n\r\n1、He runs every morning.\r\n\r\n2、Reading makes a full man.",
                text(main, R.id.tp_text));
        assertEquals("暂无", text(main, R.id.tp_comment));

        // btn_b flips to page 1 and marks itself selected.
        main.findViewById(R.id.btn_b).performClick();
        assertEquals(1, pages.getDisplayedChild());
        assertTrue(main.findViewById(R.id.btn_b).isSelected());
        // btn_c is gated twice: signed out it starts LoginActivity, signed in with signIn's second
        // argument false it opens the 开通VIP会员 dialog and the flipper stays on page 1, and only
        // with true does it show page 2.
        main.findViewById(R.id.btn_c).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        FBAnswerActivityTest.signIn("13790000003", false);
        main.findViewById(R.id.btn_c).performClick();
        assertEquals("开通VIP会员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(1, pages.getDisplayedChild());
        FBAnswerActivityTest.signIn("13790000004", true);
        main.findViewById(R.id.btn_c).performClick();
        assertEquals(2, pages.getDisplayedChild());
        // btn_a returns the flipper to page 0 from page 2.
        main.findViewById(R.id.btn_a).performClick();
        assertEquals(0, pages.getDisplayedChild());
    }

    @Test
    public void theExplanationSharesTheTranslationAndOffersMoreMaterial() {
        // Opened straight from extras; compname is what the share action later records as its
        // title.
        TranslateMainActivity main = open(TranslateMainActivity.class, new Intent().putExtra("compname", "句子翻译练习")
                .putExtra("compnum", "202306").putExtra("question", "题").putExtra("text", "答").putExtra("comment", "评"));
        // The right title button stores the share title in DialogThridUtils.shareTitle and shows
        // the 分享到 dialog; btn_new_media starts WeMediaActivity and the left title button finishes
        // the page.
        main.findViewById(R.id.btn_title_right).performClick();
        assertEquals("句子翻译练习", DialogThridUtils.shareTitle);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(share).getTitle().toString());
        main.findViewById(R.id.btn_new_media).performClick();
        assertEquals(WeMediaActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_title_left).performClick();
        assertTrue(main.isFinishing());
    }
}
