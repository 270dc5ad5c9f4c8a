/*
 * Uses ShadowMediaPlayer, which gives a registered URL a known duration or makes it throw. That
 * lets a test control whether the player's video can be played. openFromDetail builds
 * CourseDetailActivity with a title and video URL, clicks its play button, and builds
 * VideoPlayerListActivity from the intent that click started. The last test builds request URIs
 * from the static AMapLocalParam fields and restores them after.
 */
package com.telnonix.kaoyan.education.activity.excellentcourse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.entity.AMapLocalParam;
import com.telnonix.kaoyan.education.itemvideoplayer.ItemVideoPlayer;
import com.telnonix.kaoyan.education.protocol.ClassContentViewRecordRequest;
import com.telnonix.kaoyan.education.protocol.ClassViewRecordRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's video: the detail page's play button, the player it opens, and the view records. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * Registered with ShadowMediaPlayer and passed as videoUrl; the two must match for the shadow
     * to find the registration.
     */
    private static final String VIDEO = "http://media.example/day2-04.mp4";

    /**
     * Set by openFromDetail; view and state read from it.
     */
    private VideoPlayerListActivity player;

    private static DataSource source(String url) {
        // The shadow keys media by this DataSource; null means no request headers.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null);
    }

    /** Opens the player as the detail page of a class handed over as InitActivity hands it. */
    private void openFromDetail(String videoUrl) {
        // The course arrives as bare "title" and "videoUrl" extras, with no class object.
        Intent course = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        course.putExtra("title", "大学英语四级全程班");
        course.putExtra("videoUrl", videoUrl);
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, course).setup().get();
        detail.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        // Fails here if the play button started anything other than the player.
        assertEquals(VideoPlayerListActivity.class.getName(), play.getComponent().getClassName());
        player = Robolectric.buildActivity(VideoPlayerListActivity.class, play).setup().get();
    }

    private View view(int id) {
        return player.findViewById(id);
    }

    private String state() {
        return ((TextView) view(R.id.tv_video_state)).getText().toString();
    }

    @Test
    public void theDetailPagesPlayButtonPlaysTheClassVideo() {
        // MediaInfo(60000, 0) gives a 60000 ms duration and no preparation delay, so preparing
        // completes as soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(source(VIDEO), new ShadowMediaPlayer.MediaInfo(60000, 0));
        openFromDetail(VIDEO);
        assertEquals("大学英语四级全程班", ((TextView) view(R.id.tv_video_title)).getText().toString());

        view(R.id.btn_video_play).performClick();
        // Runs the prepare and start callbacks queued on the main looper before playing state is
        // read.
        shadowOf(player.getMainLooper()).idle();

        assertTrue(((ItemVideoPlayer) view(R.id.item_video_view)).isPlaying());
        assertEquals("暂停", ((TextView) view(R.id.btn_video_play)).getText().toString());
        assertEquals(View.GONE, view(R.id.iv_video_image).getVisibility());
    }

    @Test
    public void backFirstLeavesFullScreenThenClosesThePlayer() {
        ShadowMediaPlayer.addMediaInfo(source(VIDEO), new ShadowMediaPlayer.MediaInfo(60000, 0));
        openFromDetail(VIDEO);
        View row = view(R.id.item_video_view);
        // Full screen moves the controls out of the video row, which the assertion detects through
        // the parent chain.
        view(R.id.btn_video_full_screen).performClick();
        View controls = view(R.id.btn_video_play);
        assertFalse(isInside(controls, row));

        // The first back only leaves full screen: the controls return inside the row and the
        // activity stays.
        player.onBackPressed();
        assertFalse(player.isFinishing());
        assertTrue(isInside(controls, row));

        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /**
     * Walks the parent chain while parents are Views; the root's non-View parent ends the walk.
     * The view itself never counts as its own parent.
     */
    private static boolean isInside(View view, View parent) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aVideoThatCantBePlayedSaysSo() {
        // Makes setting this data source throw, so playback fails from the first click.
        ShadowMediaPlayer.addException(source(VIDEO), new IOException("unreachable"));
        openFromDetail(VIDEO);
        view(R.id.btn_video_play).performClick();
        // The failure shows "播放出错" and returns the button to "播放".
        assertEquals("播放出错", state());
        assertEquals("播放", ((TextView) view(R.id.btn_video_play)).getText().toString());
    }

    /** A class's and a lesson's view record send a stored location like "3#楼" whole. */
    @Test
    public void theViewRecordsSendTheStoredLocationWhole() {
        // These fields are static and shared, which is why the finally block resets them.
        AMapLocalParam.mLocationLat = 39.98f;
        AMapLocalParam.mLocationlng = 116.31f;
        AMapLocalParam.mLocationDes = "北京市海淀区中关村大街 3#楼";
        try {
            // Both request kinds build their URI from the same stored location.
            for (String uri : new String[]{new ClassViewRecordRequest("13700000001", "301", "考研英语公开课").getAbsoluteURI(),
                    new ClassContentViewRecordRequest("13700000001", "301", "考研英语公开课", "第一讲", "1").getAbsoluteURI()}) {
                // A "#" left unencoded would end the query and start a fragment; the decoded
                // parameter must equal the whole string.
                assertEquals("北京市海淀区中关村大街 3#楼", Uri.parse(uri).getQueryParameter("location"));
                assertEquals("android", Uri.parse(uri).getQueryParameter("platiform"));
            }
        } finally {
            // Restores the shared fields even when an assertion fails, so later tests see the
            // reset values.
            AMapLocalParam.mLocationLat = 0;
            AMapLocalParam.mLocationlng = 0;
            AMapLocalParam.mLocationDes = "";
        }
    }
}
