/*
 * Owns a black container that holds a SurfaceView and, once set, the controller; full screen moves
 * that container into the activity's content frame and back. Playback state lives in mState, and
 * every change goes through setState so the controller hears it. start creates the MediaPlayer on
 * first use and calls ItemVideoPlayerManager.setCurrent, and release tears everything down.
 * Detaching from the window always releases, so a row that leaves the screen stops playing.
 */
package com.telnonix.kaoyan.education.itemvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * A video in a list row, played by Android's MediaPlayer under its controller. In full screen
 * the video and its controller fill the window.
 */
public class ItemVideoPlayer extends FrameLayout {

    /**
     * States passed to the controller's onPlayStateChanged; start, pause and isPlaying branch on
     * them.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_ERROR = 5;

    private final FrameLayout mContainer;
    /**
     * Null until the surface exists and again after it is destroyed; a MediaPlayer made earlier
     * gets the display when the surface arrives.
     */
    private SurfaceHolder mSurface;
    private String mUrl;
    private Map<String, String> mHeaders;
    private ItemVideoPlayerController mController;
    private MediaPlayer mMediaPlayer;
    private int mState = STATE_IDLE;
    /**
     * True while the container sits in the window's content frame instead of in this view.
     */
    private boolean mFullScreen;

    public ItemVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(context);
        // The surface comes and goes with window attachment, independently of the MediaPlayer, so
        // whichever appears second connects the display.
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurface = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurface = null;
                if (mMediaPlayer != null) {
                    // Without a display, the player keeps playing audio only, instead of drawing
                    // into a destroyed surface.
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        // The surface is added first, so the controller added later draws on top of it.
        mContainer.addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The video to play: its address and the request headers (may be null). */
    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(ItemVideoPlayerController controller) {
        // Takes the previous controller out, so only one overlays the video.
        mContainer.removeView(mController);
        mController = controller;
        mContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setVideoPlayer(this);
        // The new controller gets the current state at once, so it shows the right look without
        // waiting for the next change.
        controller.onPlayStateChanged(mState);
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    /** Plays the video: on from where it paused or ended, else from its address. */
    public void start() {
        if (mMediaPlayer != null) {
            // With a player already made, only PAUSED and COMPLETED resume it; a call while
            // PREPARING or PLAYING does nothing.
            if (mState == STATE_PAUSED || mState == STATE_COMPLETED) {
                mMediaPlayer.start();
                setState(STATE_PLAYING);
            }
            return;
        }
        // Runs before the URL check, so even a play that fails at once becomes the manager's
        // current player.
        ItemVideoPlayerManager.instance().setCurrent(this);
        // With a null or empty URL, no MediaPlayer is made and the state goes straight to ERROR.
        if (TextUtils.isEmpty(mUrl)) {
            setState(STATE_ERROR);
            return;
        }
        mMediaPlayer = new MediaPlayer();
        // prepareAsync returns at once; this listener starts playback when preparation ends and
        // moves PREPARING to PLAYING.
        mMediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mMediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        // Returning true marks the error as handled, so the completion listener is not called as
        // well; release runs first, so the controller sees IDLE and then ERROR last.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            setState(STATE_ERROR);
            return true;
        });
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            // mSurface may still be null here; the surface callback attaches the display later.
            mMediaPlayer.setDisplay(mSurface);
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            // Any setup failure frees the half-made player; as on the error listener, the
            // controller sees IDLE and then ERROR.
            release();
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        // Only PLAYING pauses, which also means mMediaPlayer is never touched here while null.
        if (mState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    /** The video and its controller fill the window. */
    public void enterFullScreen() {
        // Repeated calls are ignored while already in full screen.
        if (!mFullScreen) {
            ItemVideoPlayerManager.instance().setCurrent(this);
            // getRootView gives the window's root view, and android.R.id.content under it is the
            // activity's content frame; the container is added last there, so it draws over all
            // the activity's views.
            ViewGroup window = getRootView().findViewById(android.R.id.content);
            // A view can have only one parent, so the container leaves this view first. The move
            // detaches the SurfaceView, which destroys and recreates its surface, and the
            // callbacks above move the display with it.
            removeView(mContainer);
            window.addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mFullScreen = true;
            // The controller must be set before entering full screen, or this throws
            // NullPointerException; the same holds on exit.
            mController.onFullScreenChanged(true);
        }
    }

    /** Back into the row; false when not in full screen. */
    public boolean exitFullScreen() {
        if (!mFullScreen) {
            return false;
        }
        ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        // Puts the container back as this view's only child, filling it again.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = false;
        mController.onFullScreenChanged(false);
        return true;
    }

    /** Stops and frees the MediaPlayer; the row shows the video's picture again. */
    public void release() {
        // Runs from stop paths such as the error listener and onDetachedFromWindow; a repeat call
        // finds no player, is not in full screen and sets IDLE again.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Leaves full screen first, so the container is back under this view before the state
        // turns IDLE.
        exitFullScreen();
        // Pairs with the setCurrent calls in start and enterFullScreen.
        ItemVideoPlayerManager.instance().clear(this);
        setState(STATE_IDLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A row that scrolls away or a screen that closes detaches the view, so playback stops and
        // the MediaPlayer is freed; a later start builds a new one from the URL.
        release();
    }

    /**
     * Apart from the field's initial IDLE, this is the only writer of mState, so a controller,
     * once set, sees every change in order.
     */
    private void setState(int state) {
        mState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }
}
