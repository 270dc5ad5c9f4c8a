/*
 * Keeps at most one active ItemVideoPlayer for the whole process: registering a new one releases
 * the previous one, and Back goes to the active one's full screen.
 */
package com.telnonix.kaoyan.education.itemvideoplayer;

/**
 * The player that plays now: one plays at a time, and Back first leaves its full screen.
 */
public class ItemVideoPlayerManager {

    private static ItemVideoPlayerManager sInstance;
    private ItemVideoPlayer mCurrent;

    public static synchronized ItemVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new ItemVideoPlayerManager();
        }
        return sInstance;
    }

    /** This player plays now; the one that played before stops. */
    void setCurrent(ItemVideoPlayer player) {
        // Registering the same player again keeps it going; only a different one is released.
        if (mCurrent != null && mCurrent != player) {
            mCurrent.release();
        }
        mCurrent = player;
    }

    void clear(ItemVideoPlayer player) {
        // A player that is no longer current can clear itself without removing the current one.
        if (mCurrent == player) {
            mCurrent = null;
        }
    }

    /** True when Back was taken to leave the full screen. */
    public boolean onBackPressd() {
        return mCurrent != null && mCurrent.exitFullScreen();
    }
}
