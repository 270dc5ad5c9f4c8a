/*
 * A single Robolectric test builds the about screen without extras. It checks the title and
 * version text, that the right title button starts the learning-options settings screen, and that
 * the left title button finishes the screen.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.widget.TextView;

import com.telnonix.kaoyan.education.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutMiKaoShiActivityTest {

    @Test
    public void showsTheVersionOpensTheSettingsAndGoesBack() {
        AboutMiKaoShiActivity activity = Robolectric.buildActivity(AboutMiKaoShiActivity.class).setup().get();

        assertEquals("关于题库通", ((TextView) activity.findViewById(R.id.btn_title)).getText().toString());
        assertEquals("9.464.0426", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // getNextStartedActivity returns the intent this click started, which shows which screen
        // was launched.
        activity.findViewById(R.id.btn_title_right).performClick();
        assertEquals(LearningOptionsSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
