/*
 * Gives util.Player a second type name and adds nothing: the constructor passes the context and
 * play-state listener straight to Player, which does all the work.
 */
package com.telnonix.kaoyan.education.utils;

import android.content.Context;

import com.telnonix.kaoyan.education.listener.OnPlayStateChangedListener;
import com.telnonix.kaoyan.education.util.Player;

/**
 * The word card's pronunciation player: util.Player under the name the card uses.
 */
public class SpokenPlayer extends Player {

    public SpokenPlayer(Context context, OnPlayStateChangedListener listener) {
        super(context, listener);
    }
}
