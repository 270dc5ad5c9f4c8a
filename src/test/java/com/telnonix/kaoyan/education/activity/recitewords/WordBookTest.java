/*
 * Robolectric tests open a word book against the stub server and follow it into the level picker,
 * word detail, root-word list and word tagging. setUp resets the static level and replaces
 * MediaPlayer's media lookup with one that records every source played. openBook() returns the
 * controller so a test can pause and resume the book. next() checks the type of the last started
 * intent and builds that activity from it. The wrong-answer test needs no screen and only reads
 * back the URL a request builds.
 */
package com.telnonix.kaoyan.education.activity.recitewords;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.questionbank.words.PrefixDetailActivity;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.entity.WordWrongInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.WordTestWrongRequest;
import com.telnonix.kaoyan.education.util.Constant;
import com.telnonix.kaoyan.education.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

import static com.telnonix.kaoyan.education.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A word book's words, levels, word detail and root words. */
@RunWith(RobolectricTestRunner.class)
public class WordBookTest {

    /**
     * Every DataSource handed to a MediaPlayer in a test, in play order, filled by the provider
     * set in setUp.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
        // A confirmed level choice writes this static field (one test sets it to 3), so it goes
        // back to 1 before each test, which the word positions rely on.
        DataManager.curLevel = 1;
        // Each source is logged and reported as 100 ms long with no preparation delay, so playback
        // needs no real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    private ActivityController<WordMainActivity> openBook() {
        // Only the name is set, and the screen is expected to show it as its title.
        MyBooks book = new MyBooks();
        book.name = "考研核心词汇";
        ActivityController<WordMainActivity> controller = Robolectric.buildActivity(WordMainActivity.class, new Intent().putExtra("MyBooks", book)).setup();
        ListView words = controller.get().findViewById(R.id.lv_words);
        // Words arrive from the server after setup, so callers get the book only once its list has
        // rows.
        Wait.until(() -> words.getCount() > 0);
        return controller;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The word at that place of level 1, opened from the book's list. */
    private WordDetailActivity detail(int position) {
        WordMainActivity book = openBook().get();
        ListView words = book.findViewById(R.id.lv_words);
        // The position is passed as the item id as well.
        words.performItemClick(null, position, position);
        return next(book, WordDetailActivity.class);
    }

    @Test
    public void aBookShowsItsWordsOfTheCurrentLevelAndIsKeptForTheTabs() {
        WordMainActivity book = openBook().get();
        ListView words = book.findViewById(R.id.lv_words);

        assertEquals("考研核心词汇", text(book, R.id.btn_title));
        assertEquals("第1关  10词", text(book, R.id.tv_word_info));
        assertEquals(10, words.getCount());
        assertEquals("abandon  v. 放弃；抛弃", words.getItemAtPosition(0));
        assertEquals(25, DataManager.wordNumber);
        // Opening the book also saves it under the "myBooks" key through SPUtils.
        assertEquals("考研核心词汇", ((MyBooks) SPUtils.getBean("myBooks")).name);
    }

    @Test
    public void choosingALevelAsksFirstAndTheBookShowsItOnReturn() {
        ActivityController<WordMainActivity> book = openBook();
        assertTrue(book.get().findViewById(R.id.btn_title_right).isShown());
        book.get().findViewById(R.id.btn_title_right).performClick();
        WordSelectLevelActivity levels = next(book.get(), WordSelectLevelActivity.class);
        GridView grid = levels.findViewById(R.id.gv_read_grid);
        assertEquals(3, grid.getCount());
        assertEquals("3", grid.getItemAtPosition(2));

        // Grid position 2 is labelled "3". Cancelling the prompt keeps level 1 and leaves the
        // picker open; confirming sets level 3 and finishes it.
        grid.performItemClick(null, 2, 2);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要切换到当前关卡吗!", ((TextView) ask.findViewById(R.id.content_text)).getText().toString());
        ask.findViewById(R.id.cancel_button).performClick();
        assertEquals(1, DataManager.curLevel);
        assertFalse(levels.isFinishing());
        grid.performItemClick(null, 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(3, DataManager.curLevel);
        assertTrue(levels.isFinishing());

        // A pause and resume makes the book show level 3: five words, starting with "career".
        book.pause().resume();
        assertEquals("第3关  5词", text(book.get(), R.id.tv_word_info));
        assertEquals("career  n. 职业；生涯", ((ListView) book.get().findViewById(R.id.lv_words)).getItemAtPosition(0));
    }

    @Test
    public void aWordShowsItsDetailAndIsPronouncedAndSaved() {
        WordDetailActivity export = detail(2);

        assertEquals("export", text(export, R.id.tv_word));
        assertEquals("ɪkˈspɔːt", text(export, R.id.tv_yingbiao));
        assertEquals("v. 出口；输出", text(export, R.id.tv_ciyi));
        assertEquals(View.VISIBLE, export.findViewById(R.id.ll_cigen).getVisibility());
        assertEquals("port", text(export, R.id.tv_cegen));
        assertEquals("China exports tea to many countries.", text(export, R.id.tv_liju));
        assertEquals("中国向许多国家出口茶叶。", text(export, R.id.tv_liju_zh));
        // Opening the detail plays the pronunciation from this address exactly once. The file is
        // then written under the app data path, which a test can only wait for.
        DataSource youdao = DataSource.toDataSource("https://dict.youdao.com/dictvoice?audio=export&type=1");
        assertEquals(List.of(youdao), played);
        File saved = new File(Constant.APP_DATA_PATH + "audio/word/export.mp3");
        Wait.until(saved::exists);

        // Tapping the word row plays the same source again, so two equal entries follow.
        export.findViewById(R.id.ll_word).performClick();
        assertEquals(List.of(youdao, youdao), played);
        // Word 0 has no root, so its root row is hidden.
        assertEquals(View.GONE, detail(0).findViewById(R.id.ll_cigen).getVisibility());
    }

    @Test
    public void theRootOpensTheWordsSharingIt() {
        WordDetailActivity export = detail(2);
        // The root row opens the root's word list, which loads from the server. It ends with
        // "portable" as the fourth word.
        export.findViewById(R.id.ll_cigen).performClick();
        PrefixDetailActivity port = next(export, PrefixDetailActivity.class);
        ListView words = port.findViewById(R.id.lv_words);
        Wait.until(() -> words.getCount() > 0);

        assertEquals("port", text(port, R.id.btn_title));
        assertEquals("port = carry 拿，运", text(port, R.id.tv_word_info));
        assertEquals(4, words.getCount());
        assertEquals("portable", words.getItemAtPosition(3));
    }

    @Test
    public void taggingAWordMarksItAndSendsTheTag() {
        // The phone decides which user's entries the stub store records, and Store.wordStudies
        // reads the same phone.
        ConfigManager.Instance(org.robolectric.RuntimeEnvironment.getApplication()).putString("phone", "13900000081");
        WordDetailActivity export = detail(2);

        export.findViewById(R.id.ll_bushuxi).performClick();
        assertEquals(R.drawable.opt0, shadowOf(export.findViewById(R.id.riv_buyongbei).getBackground()).getCreatedFromResId());
        // Picking a tag lights its own image and resets the others, sets isGet on the shared word
        // list, and sends the tag to the server. There the entry sits under key "3" for this word.
        assertEquals(R.drawable.opt11, shadowOf(export.findViewById(R.id.riv_bushuxi).getBackground()).getCreatedFromResId());
        assertEquals(1, DataManager.Instance().listWordInfo.get(2).isGet);
        Map<String, Map<String, String>> tags = Store.wordStudies("13900000081");
        Wait.until(() -> tags.containsKey("3"));
        assertEquals("1", tags.get("3").get("isget"));
        assertEquals("export", tags.get("3").get("word"));

        export.findViewById(R.id.ll_meijianguo).performClick();
        assertEquals(R.drawable.opt77, shadowOf(export.findViewById(R.id.riv_meijianguo).getBackground()).getCreatedFromResId());
        // A second tag overwrites the same entry's isget value instead of adding a new one.
        Wait.until(() -> "7".equals(tags.get("3").get("isget")));
    }

    @Test
    public void aWrongAnswerSendsItsWordMeaningAndTitleWhole() {
        WordWrongInfo wrong = new WordWrongInfo();
        wrong.word = "import & export";
        wrong.wordcn = "进口 & 出口";
        wrong.title = "Unit 1 #2";
        // Words with "&", "#" and spaces come back whole from the query, so the request encodes
        // each value instead of letting it split the URL.
        Uri sent = Uri.parse(new WordTestWrongRequest(wrong).getAbsoluteURI());
        assertEquals("import & export", sent.getQueryParameter("word"));
        assertEquals("进口 & 出口", sent.getQueryParameter("wordcn"));
        assertEquals("Unit 1 #2", sent.getQueryParameter("title"));
    }

    @Test
    public void theDetailSharesAndClosesAndTheLevelChoiceGoesBack() {
        WordDetailActivity word = detail(0);
        word.findViewById(R.id.btn_title_right).performClick();
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The left title button is shown on the detail screen and closes it.
        assertEquals(View.VISIBLE, word.findViewById(R.id.btn_title_left).getVisibility());

        word.findViewById(R.id.btn_title_left).performClick();
        assertTrue(word.isFinishing());
        WordDetailActivity other = detail(1);
        // Tapping the meaning row also closes the detail.
        other.findViewById(R.id.ll_ciyi).performClick();
        assertTrue(other.isFinishing());
        // The level picker built without an intent still closes from its left button.
        WordSelectLevelActivity levels = Robolectric.buildActivity(WordSelectLevelActivity.class).setup().get();
        levels.findViewById(R.id.btn_title_left).performClick();
        assertTrue(levels.isFinishing());
    }
}
