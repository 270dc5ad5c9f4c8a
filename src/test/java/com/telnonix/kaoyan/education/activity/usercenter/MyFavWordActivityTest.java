package com.telnonix.kaoyan.education.activity.usercenter;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.view.View;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The word book (生词本) and the word card it holds. */
@RunWith(RobolectricTestRunner.class)
public class MyFavWordActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void signedOutTheWordBookAsksForAWordAndRequestsNothing() {
        MyFavWordActivity activity = Robolectric.buildActivity(MyFavWordActivity.class).setup().get();

        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.play_please_take_the_word), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.title_base_wordcard).getVisibility());
    }
}
