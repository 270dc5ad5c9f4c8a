/*
 * Passes the fixed name "tldbrcet6" to AssetDBHelper. Unlike TLDBRCet6Helper on the same file, it
 * adds no query methods.
 */
package com.telnonix.kaoyan.education.sqlite.cet6;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "tldbrcet6" (AssetDBHelper).
 */
public class TLDBRCet6Manager extends AssetDBHelper {

    public TLDBRCet6Manager(Context context) {
        super(context, "tldbrcet6");
    }
}
