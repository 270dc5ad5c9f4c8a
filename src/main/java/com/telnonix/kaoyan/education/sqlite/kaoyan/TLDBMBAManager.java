/*
 * Passes the fixed name "tldbmba" to AssetDBHelper. There are no other members, so all behaviour
 * is inherited.
 */
package com.telnonix.kaoyan.education.sqlite.kaoyan;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "tldbmba" (AssetDBHelper).
 */
public class TLDBMBAManager extends AssetDBHelper {

    public TLDBMBAManager(Context context) {
        super(context, "tldbmba");
    }
}
