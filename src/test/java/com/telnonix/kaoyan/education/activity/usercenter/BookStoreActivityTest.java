/*
 * Robolectric tests drive the book store against the stub server. open() builds the screen and
 * waits until its list has three rows. The tests open a book from the list and from a banner, open
 * the purchased classes, and go back. The last two check the DataManager banner lists: a new books
 * reply replaces the book banners, whether it comes through the screen or is parsed twice
 * directly, while course banners added beforehand stay as they were.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Screens;
import com.telnonix.kaoyan.education.activity.MyClassActivity;
import com.telnonix.kaoyan.education.activity.questionbank.listening.cet6.ListeningTestPaperList;
import com.telnonix.kaoyan.education.application.SpeakingApplication;
import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.BooksResponse;
import com.telnonix.kaoyan.education.widget.ViewFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookStoreActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    private static BookStoreActivity open() {
        BookStoreActivity activity = Robolectric.buildActivity(BookStoreActivity.class).setup().get();
        // Callers that read the list need it filled. The purchased-classes test builds the screen
        // directly because it never touches the list.
        Screens.loaded(activity.getWindow().getDecorView(), R.id.fav_word_list, 3);
        return activity;
    }

    @Test
    public void listsTheBooksAndOpensOne() {
        BookStoreActivity activity = open();
        ListView list = activity.findViewById(R.id.fav_word_list);

        assertEquals("考研词汇闪过", Screens.text(Screens.row(list, 1), R.id.tv_title));
        // The started intent is used to build the paper list, which shows that the chosen book's
        // title is carried across.
        list.performItemClick(null, 1, 1);
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListeningTestPaperList.class.getName(), book.getComponent().getClassName());
        ListeningTestPaperList page = Robolectric.buildActivity(ListeningTestPaperList.class, book).setup().get();
        assertEquals("考研词汇闪过", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aBannerOpensItsBook() {
        BookStoreActivity activity = open();
        ViewFlow flow = activity.findViewById(R.id.viewflow);

        assertEquals(2, flow.getAdapter().getCount());
        assertEquals("考研英语真题解析", Screens.text(activity, R.id.tv_indic_lable));
        flow.getAdapter().getView(0, null, flow).findViewById(R.id.imgView).performClick();
        // The banner starts its screen through the application context, so the intent is read from
        // the application's shadow instead of the activity's.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookDetailerActivity.class.getName(), detail.getComponent().getClassName());
        // The banner passes the whole book object under NEWTYPE_INFO_KEY, and its id identifies
        // which book opens.
        assertEquals("501", ((MyBooks) detail.getSerializableExtra(SpeakingApplication.NEWTYPE_INFO_KEY)).id);
    }

    @Test
    public void opensThePurchasedClassesAndGoesBack() {
        BookStoreActivity activity = Robolectric.buildActivity(BookStoreActivity.class).setup().get();

        activity.findViewById(R.id.fav_word_synchro).performClick();
        assertEquals(MyClassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewFetchReplacesTheBookBannersAndKeepsTheCourseBanners() {
        // A course banner is added first, so the count can show that fetching books leaves it
        // alone.
        DataManager.Instance().myFristBannerClassList.add(new Banner());
        int courseBanners = DataManager.Instance().myFristBannerClassList.size();
        open();
        // Opening twice fetches the books twice. The banner counts match one fetch, so a fetch
        // replaces the book banners instead of adding to them.
        open();

        assertEquals(1, DataManager.Instance().myFristBannerBooksList.size());
        assertEquals(2, DataManager.Instance().myBannerBooksList.size());
        assertEquals(courseBanners, DataManager.Instance().myFristBannerClassList.size());
    }

    @Test
    public void aBooksReplyReadTwiceHoldsItsFirstBannersOnceAndKeepsTheCourseBanners() {
        DataManager data = DataManager.Instance();
        data.myBannerClassList.add(new Banner());
        data.myFristBannerClassList.add(new Banner());
        int courseBanners = data.myBannerClassList.size();
        int firstCourseBanners = data.myFristBannerClassList.size();
        // The same stored books reply is parsed twice straight into the shared DataManager,
        // without any screen.
        String reply = StubServer.reply(200, StubServer.data("books.json"));
        new BooksResponse().parse(reply);
        new BooksResponse().parse(reply);

        assertEquals(1, data.myFristBannerBooksList.size());
        assertEquals(3, data.myBannerBooksList.size());
        assertEquals(courseBanners, data.myBannerClassList.size());
        assertEquals(firstCourseBanners, data.myFristBannerClassList.size());
    }
}
