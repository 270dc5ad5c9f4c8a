/*
 * Wraps a single MediaPlayer that is rebuilt on every playUrl call. playUrl releases any earlier
 * player, registers this object for the prepared, completion and error callbacks, and prepares
 * asynchronously. onPrepared starts playback, while onCompletion and onError release the player
 * before telling the listener. The field is null whenever nothing is loaded.
 */
package com.telnonix.kaoyan.education.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.telnonix.kaoyan.education.listener.OnPlayStateChangedListener;

/**
 * Plays a sound file or address with MediaPlayer and tells the listener (which may be null)
 * when it starts, ends or fails.
 */
public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private final OnPlayStateChangedListener listener;
    private MediaPlayer mediaPlayer;

    public Player(Context context, OnPlayStateChangedListener listener) {
        this.listener = listener;
    }

    public void playUrl(String url) {
        // Frees whatever was loaded, so only one MediaPlayer exists at a time.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // An exception from setDataSource or prepareAsync takes the same failure path as a
            // playback error.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (listener != null) {
            listener.playSuccess();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release();
        if (listener != null) {
            listener.playCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        if (listener != null) {
            listener.playFaild();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
