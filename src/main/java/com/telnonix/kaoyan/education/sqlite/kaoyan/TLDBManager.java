/*
 * Passes the fixed name "tldb" to AssetDBHelper. There are no other members, so all behaviour is
 * inherited.
 */
package com.telnonix.kaoyan.education.sqlite.kaoyan;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "tldb" (AssetDBHelper).
 */
public class TLDBManager extends AssetDBHelper {

    public TLDBManager(Context context) {
        super(context, "tldb");
    }
}
