/*
 * Fixes the file name "tldbrcet4" for AssetDBHelper. Unlike TLDBRCet4Helper, it exposes no query
 * methods of its own.
 */
package com.telnonix.kaoyan.education.sqlite.cet4;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "tldbrcet4" (AssetDBHelper).
 */
public class TLDBRCet4Manager extends AssetDBHelper {

    public TLDBRCet4Manager(Context context) {
        super(context, "tldbrcet4");
    }
}
