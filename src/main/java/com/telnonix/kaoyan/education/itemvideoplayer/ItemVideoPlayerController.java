/*
 * Draws the overlay of one ItemVideoPlayer and turns its button presses into player calls. The
 * player is linked through setVideoPlayer, then reports back through onPlayStateChanged and
 * onFullScreenChanged, which restyle the picture, labels and state text.
 */
package com.telnonix.kaoyan.education.itemvideoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telnonix.kaoyan.education.R;

/**
 * Over an ItemVideoPlayer: the video's title and picture, what the player does, and the play
 * and full-screen buttons.
 */
public class ItemVideoPlayerController extends FrameLayout {

    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mState;
    private final Button mPlay;
    private final Button mFullScreen;
    /**
     * This is null until setVideoPlayer runs, and both click handlers call it unchecked, so the
     * link must come before the first press.
     */
    private ItemVideoPlayer mPlayer;

    public ItemVideoPlayerController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_video_controller, this, true);
        mImage = findViewById(R.id.iv_video_image);
        mTitle = findViewById(R.id.tv_video_title);
        mState = findViewById(R.id.tv_video_state);
        mPlay = findViewById(R.id.btn_video_play);
        mFullScreen = findViewById(R.id.btn_video_full_screen);
        mPlay.setOnClickListener(v -> {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        });
        mFullScreen.setOnClickListener(v -> {
            // exitFullScreen reports whether it left full screen; only when it did not does the
            // press enter it, so one button toggles both ways.
            if (!mPlayer.exitFullScreen()) {
                mPlayer.enterFullScreen();
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setImage(String url) {
        // A null or empty url leaves the image as it was; otherwise the placeholder shows until
        // Picasso has loaded the url.
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url).placeholder(R.drawable.img_default).into(mImage);
        }
    }

    void setVideoPlayer(ItemVideoPlayer player) {
        mPlayer = player;
    }

    void onPlayStateChanged(int state) {
        mImage.setVisibility(state == ItemVideoPlayer.STATE_IDLE ? VISIBLE : GONE);
        mPlay.setText(state == ItemVideoPlayer.STATE_PLAYING ? "暂停" : "播放");
        // Only preparing, error and completed have a text; any other state clears it.
        mState.setText(state == ItemVideoPlayer.STATE_PREPARING ? "加载中…"
                : state == ItemVideoPlayer.STATE_ERROR ? "播放出错" : state == ItemVideoPlayer.STATE_COMPLETED ? "播放完毕" : "");
    }

    void onFullScreenChanged(boolean fullScreen) {
        mFullScreen.setText(fullScreen ? "退出全屏" : "全屏");
    }
}
