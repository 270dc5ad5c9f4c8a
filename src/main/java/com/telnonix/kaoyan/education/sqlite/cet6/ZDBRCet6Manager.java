/*
 * Passes the fixed name "zdbrcet6" to AssetDBHelper. There are no other members, so everything
 * else is inherited.
 */
package com.telnonix.kaoyan.education.sqlite.cet6;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "zdbrcet6" (AssetDBHelper).
 */
public class ZDBRCet6Manager extends AssetDBHelper {

    public ZDBRCet6Manager(Context context) {
        super(context, "zdbrcet6");
    }
}
