/*
 * Saves MyMessage beans through SPUtils and opens the message screen to check which ones it lists.
 * With messages present, the empty notice is hidden and the scroll view shows the list. With none
 * stored, the notice shows and no adapter is set.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.view.View;
import android.widget.ListView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Screens;
import com.telnonix.kaoyan.education.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * Each message is saved under "MyMessage" plus its id; all three carry maxid 3, the highest id
     * stored.
     */
    private static void store(int id, String title, int maxid) {
        MyMessage message = new MyMessage();
        message.id = id;
        message.title = title;
        message.maxid = maxid;
        SPUtils.setBean("MyMessage" + id, message);
    }

    @Test
    public void listsTheStoredNoticesThatHaveATitleAndGoesBack() {
        store(1, "报名时间调整", 3);
        // The message with an empty title is left out, so of three stored only two rows appear,
        // and row 1 is the third message.
        store(2, "", 3);
        store(3, "新题上线", 3);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.test_listA);

        assertEquals(View.GONE, activity.findViewById(R.id.importent_notice).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exscrollview_fragment).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("新题上线", Screens.text(Screens.row(list, 1), R.id.tv_year_item));
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNoticesSaysThereAreNone() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.importent_notice).getVisibility());
        // With nothing stored no adapter is set at all, so the list has a null adapter rather than
        // an empty one.
        assertNull(((ListView) activity.findViewById(R.id.test_listA)).getAdapter());
    }
}
