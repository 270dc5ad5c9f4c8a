/*
 * Hands the name "zdbrcet4" to AssetDBHelper. It has no members beyond the constructor, so all
 * behaviour is inherited.
 */
package com.telnonix.kaoyan.education.sqlite.cet4;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "zdbrcet4" (AssetDBHelper).
 */
public class ZDBRCet4Manager extends AssetDBHelper {

    public ZDBRCet4Manager(Context context) {
        super(context, "zdbrcet4");
    }
}
