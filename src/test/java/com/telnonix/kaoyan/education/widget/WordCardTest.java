/*
 * Drives the WordCard view inside MyFavWordActivity. tapFavourite signs in and taps the first word
 * of the word book, while lookUp signs in or not and calls openWordCard directly. Each test then
 * reads texts and drawable resource ids off the card and checks the favourites kept in
 * ZDBCet6Helper, the server's lists in Store, toasts and started intents. ShadowMediaPlayer is set
 * before each test to record every data source the card plays, so the order of playback shows as
 * the order in played.
 */
package com.telnonix.kaoyan.education.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.activity.Login.LoginActivity;
import com.telnonix.kaoyan.education.activity.main.e311.MainInterActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyFavWordActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyFavWordActivityTest;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.sqlite.cet6.ZDBCet6Helper;
import com.telnonix.kaoyan.education.util.Constant;
import com.telnonix.kaoyan.education.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The word card, as the word book opens it on a word. */
@RunWith(RobolectricTestRunner.class)
public class WordCardTest {

    /**
     * An instance field, so JUnit's new instance per test gives each test an empty list.
     */
    private final List<DataSource> played = new ArrayList<>();
    private MyFavWordActivity book;
    private WordCard card;

    @Before
    public void setUp() {
        StubServer.start();
        // MediaInfo(100, 0) gives every source a 100 ms duration and no preparation delay, so each
        // sound ends soon after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    /**
     * Signed in with the phone, opens the word book and taps its first word; returns once the card
     * shows it and the server's favourite answer has come (it saves the word and toasts).
     */
    private void tapFavourite(String phone, String word) {
        MyFavWordActivityTest.signIn(phone, word);
        book = MyFavWordActivityTest.open();
        ((ListView) book.findViewById(R.id.waterdrop_listview)).getAdapter().getView(1, null, null).performClick();
        card = book.findViewById(R.id.title_base_wordcard);
        // The definition fills in once the lookup has answered; the favourite background changes
        // only after the server has answered the favourite request.
        Wait.until(() -> text(R.id.word_def).length() > 0);
        Wait.until(() -> art(R.id.word_add, true) == R.drawable.word_favourite_true);
    }

    /** Signed in with the phone (or signed out: null), looks a word up on the word book's card. */
    private void lookUp(String phone, String word) {
        // With null nobody signs in, so the card sees a signed-out user.
        if (phone != null) {
            MyFavWordActivityTest.signIn(phone);
        }
        book = Robolectric.buildActivity(MyFavWordActivity.class).setup().get();
        card = book.findViewById(R.id.title_base_wordcard);
        book.openWordCard(word);
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private int art(int id, boolean background) {
        View view = card.findViewById(id);
        return shadowOf(background ? view.getBackground() : ((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aFavouriteOpensTheCardOnItsMeaningsAndIsKeptOnTheDevice() {
        tapFavourite("13900000201", "ability");

        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("ability", text(R.id.word_key));
        assertEquals("英/[əˈbɪləti]", text(R.id.word_pron));
        assertEquals("美/[əˈbɪləti]", text(R.id.word_pron_am));
        // Each sense ends with a comma, and the whole definition ends with a line break.
        assertEquals("n.能力,才能,\n", text(R.id.word_def));
        assertEquals(R.drawable.word_favourite_true, art(R.id.word_add, true));
        // The favourite is also kept in the local database, not only on the server.
        assertTrue(new ZDBCet6Helper(book).selectFavoriteWord("ability"));
    }

    @Test
    public void theCardPlaysTheSavedBritishSoundAndTheAmericanOne() {
        tapFavourite("13900000202", "abandon");
        // Tapping the favourite also saves the British sound as audio/word/abandon.mp3 under
        // APP_DATA_PATH; the wait is for that file.
        File saved = new File(Constant.APP_DATA_PATH + "audio/word/abandon.mp3");
        Wait.until(saved::exists);

        card.findViewById(R.id.ll_listen_en).performClick();
        // The British button plays the saved file, the first source prepared.
        assertEquals(DataSource.toDataSource(saved.getPath()), played.get(0));
        card.findViewById(R.id.ll_listen_am).performClick();
        // While the American sound plays its speaker shows the play animation; its source comes
        // from the server's /audio/word.mp3, and after a second of looper time the 100 ms sound
        // has ended and the speaker is back at ques_play3.
        assertEquals(R.drawable.button_play_animation, art(R.id.word_speaker_am, false));
        assertEquals(DataSource.toDataSource(StubServer.start() + "/audio/word.mp3"), played.get(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.ques_play3, art(R.id.word_speaker_am, false));
    }

    @Test
    public void theFavouriteButtonRemovesTheWordAndSavesItAgainOnce() {
        tapFavourite("13900000203", "export");
        ZDBCet6Helper saved = new ZDBCet6Helper(book);
        Wait.until(() -> saved.selectFavoriteWord("export"));
        // The same list object is checked again by the waits below after each click.
        List<Map<String, String>> favourites = Store.favWords("13900000203");

        // The first click removes the word: the toast, the local database and then the server's
        // list all show it gone.
        card.findViewById(R.id.word_add).performClick();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.selectFavoriteWord("export"));
        Wait.until(favourites::isEmpty);

        // The second click saves it again: exactly one local favourite shows it was not saved
        // twice, and the server's list is back to one entry along with a sentence row for the
        // word.
        card.findViewById(R.id.word_add).performClick();
        assertEquals(book.getString(R.string.play_ins_new_word_success), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.word_favourite_true, art(R.id.word_add, true));
        assertEquals(1, saved.getFavoriteWords("").size());
        Wait.until(() -> favourites.size() == 1 && Store.wordSentences().stream().anyMatch(s -> "export".equals(s.get("wordname"))));
    }

    @Test
    public void signedOutTheFavouriteButtonAsksToSignIn() {
        lookUp(null, "crucial");
        // Signed out, the lookup still fills in the definition.
        Wait.until(() -> text(R.id.word_def).length() > 0);

        card.findViewById(R.id.word_add).performClick();
        // The tap opens LoginActivity and saves nothing locally.
        assertEquals(LoginActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new ZDBCet6Helper(book).selectFavoriteWord("crucial"));
    }

    @Test
    public void aWordTheDictionaryLacksOrNoWordAtAllIsToldAndTheCardHides() {
        lookUp("13900000205", "qwertyuiop");
        // The lookup answers asynchronously, hence the wait; the empty word below is rejected at
        // once, so its toast is read without waiting.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(book.getString(R.string.play_no_word_interpretation), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, card.getVisibility());

        book.openWordCard("");
        assertEquals(book.getString(R.string.play_please_take_the_word), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCardClosesAndOpensTheWordBook() {
        lookUp("13900000206", "decline");
        // The word book button opens MyFavWordActivity again.
        card.findViewById(R.id.word_book).performClick();
        assertEquals(MyFavWordActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());

        // Close and back both hide the card; it is made visible in between so the second click
        // starts from a shown card.
        card.findViewById(R.id.word_close).performClick();
        assertEquals(View.GONE, card.getVisibility());
        card.setVisibility(View.VISIBLE);
        card.findViewById(R.id.ll_back).performClick();
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void theCardOffersThePageOfTheScreenAd() {
        // Building MainInterActivity fetches the screen ad; the wait until adChickPicUrl is stored
        // makes sure that answer has arrived before the card is opened.
        Robolectric.buildActivity(MainInterActivity.class).setup();
        Wait.until(() -> !ConfigManager.Instance(RuntimeEnvironment.getApplication()).loadString("adChickPicUrl").isEmpty());
        lookUp("13900000207", "career");

        assertEquals("考研冲刺营", text(R.id.tv_des));
        card.findViewById(R.id.ll_tuijian_class).performClick();
        Intent page = shadowOf(book).getNextStartedActivity();
        assertEquals(AllAppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.exam-app.example/ad/sprint.html", page.getStringExtra("url"));
        assertEquals("考研冲刺营", page.getStringExtra("title"));
    }

    @Test
    public void aCardBuiltInCodeHoldsItsLayoutOnce() {
        // A card built in code with only a context must add its layout exactly once, giving one
        // child.
        assertEquals(1, new WordCard(Robolectric.buildActivity(Activity.class).setup().get()).getChildCount());
    }

    @Test
    public void withTheCourseArtTheBritishSpeakerShowsItAsItsBackground() {
        // adbg is set to a server image before the card opens; with it, the tapped British speaker
        // has ig_wordgif_detils_bg as its background.
        SPUtils.setPrefString("adbg", StubServer.start() + "/img/class.png");
        tapFavourite("13900000204", "campus");

        card.findViewById(R.id.ll_listen_en).performClick();
        assertEquals(R.drawable.ig_wordgif_detils_bg, art(R.id.word_speaker, true));
    }
}
