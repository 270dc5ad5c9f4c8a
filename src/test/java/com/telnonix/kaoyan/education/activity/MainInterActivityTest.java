/*
 * Checks that the main screen's two WeChat share buttons each hand OnekeyShare its platform, with
 * the text and URL read from ConfigManager's "sharecontent" and "shareurl".
 */
package com.telnonix.kaoyan.education.activity;

import com.telnonix.kaoyan.education.activity.main.e311.MainInterActivity;
import com.telnonix.kaoyan.education.manager.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainInterActivityTest {

    @Test
    public void sharesTheAppToAWechatFriendAndToMoments() {
        ConfigManager config = ConfigManager.Instance(RuntimeEnvironment.getApplication());
        // Stored before the activity is built and the buttons are clicked, so the share reads
        // these values.
        config.putString("sharecontent", "考研刷题");
        config.putString("shareurl", "http://share.example/app");
        MainInterActivity activity = Robolectric.buildActivity(MainInterActivity.class).setup().get();
        // SHOWN is a static list that records each share; it is cleared after setup so only the
        // two clicks below count.
        OnekeyShare.SHOWN.clear();

        activity.findViewById(com.telnonix.kaoyan.education.R.id.btn_weixin_friend_share).performClick();
        activity.findViewById(com.telnonix.kaoyan.education.R.id.btn_weixin_moments_share).performClick();

        // One entry per click, kept in click order: the friend share first, then moments.
        assertEquals(2, OnekeyShare.SHOWN.size());
        assertEquals("Wechat", OnekeyShare.SHOWN.get(0).platform);
        assertEquals("WechatMoments", OnekeyShare.SHOWN.get(1).platform);
        assertEquals("考研刷题", OnekeyShare.SHOWN.get(1).text);
        assertEquals("http://share.example/app", OnekeyShare.SHOWN.get(1).url);
    }
}
