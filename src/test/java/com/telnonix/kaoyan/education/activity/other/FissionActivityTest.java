/*
 * Checks the share-to-unlock offer screen, which is opened with a Myisfission offer and a cover
 * image URL as extras. setUp resets the recorded shares and the stored location and builds a fresh
 * offer, which each test adjusts before open builds the screen. The share sheet is observed
 * through OnekeyShare.SHOWN, whose entries hold the title, text, URL and image of every share
 * shown.
 */
package com.telnonix.kaoyan.education.activity.other;

import android.content.Intent;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.entity.AMapLocalParam;
import com.telnonix.kaoyan.education.entity.Myisfission;
import com.telnonix.kaoyan.education.manager.ConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FissionActivityTest {

    private Myisfission offer;

    @Before
    public void setUp() {
        // SHOWN and mLocationDes are static, so without this reset one test's shares and location
        // would carry into the next.
        OnekeyShare.SHOWN.clear();
        AMapLocalParam.mLocationDes = "";
        offer = new Myisfission();
        offer.id = "12";
        offer.fission_name = "助力领课";
        offer.display_title = "考研英语真题精讲";
        offer.need_user_amount = "3";
        offer.object_id = "900";
    }

    private FissionActivity open() {
        Intent intent = new Intent().putExtra("fission", offer).putExtra("imageurl", "http://img.example/cover.png");
        return Robolectric.buildActivity(FissionActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheOfferSharesItsLinkAndGoesBack() {
        ConfigManager.Instance(RuntimeEnvironment.getApplication()).putString("phone", "13800000000");
        offer.fission_type = "1";
        // The link is a format string: the two %s take the offer id 12 and the stored phone, and
        // each %% becomes a single %, so %%E5 ends up as %E5.
        offer.link_url = "http://www.exam-portal.example/help?fission_id=%s&phone=%s&from=%%E5%%8A%%A9";
        FissionActivity activity = open();

        assertEquals("考研英语真题精讲", activity.btn_title.getText().toString());
        assertEquals("邀请3位好友助力，可免费领取", ((TextView) activity.findViewById(R.id.title_number)).getText().toString());
        assertEquals("跪求帮免费领《考研英语真题精讲》", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        activity.findViewById(R.id.ll_bottom).performClick();
        OnekeyShare share = OnekeyShare.SHOWN.get(0);
        assertEquals("《考研英语真题精讲》一键帮我免费领！", share.title);
        // After formatting, the class id 900 and fixed userfrom and platform parameters are
        // appended to the link.
        assertEquals("http://www.exam-portal.example/help?fission_id=12&phone=13800000000&from=%E5%8A%A9&classid=900"
                + "&userfrom=education_mikaoshi_9.464.0426&platiform=android", share.url);
        assertTrue(share.text.startsWith("【助力领课】《考研英语真题精讲》一键帮我免费领！立即领取，限3人。http://"));
        assertEquals("http://img.example/cover.png", share.imageUrl);
        // A second share must build exactly the same URL, so the parameters are not appended a
        // second time.
        activity.findViewById(R.id.ll_bottom).performClick();
        assertEquals(share.url, OnekeyShare.SHOWN.get(1).url);
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOfferWithoutALinkSharesTheDefaultOneWithThePlace() {
        // With no link_url, the default help link is used, and the non-empty location is appended
        // URL-encoded as the last parameter.
        AMapLocalParam.mLocationDes = "北京";
        FissionActivity activity = open();

        assertTrue(activity.findViewById(R.id.btn_title_right).isShown());
        activity.findViewById(R.id.btn_title_right).performClick();
        assertEquals("https://www.exam-portal.example/activity/fission/help?fission_id=1&fission_referee_phone="
                + "&classid=900&userfrom=education_mikaoshi_9.464.0426&platiform=android&location=%E5%8C%97%E4%BA%AC", OnekeyShare.SHOWN.get(0).url);
    }
}
