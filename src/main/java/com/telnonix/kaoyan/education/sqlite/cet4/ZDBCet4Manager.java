/*
 * Hands the name "zdbcet4" to AssetDBHelper and adds nothing else, so all access goes through the
 * base class.
 */
package com.telnonix.kaoyan.education.sqlite.cet4;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "zdbcet4" (AssetDBHelper).
 */
public class ZDBCet4Manager extends AssetDBHelper {

    public ZDBCet4Manager(Context context) {
        super(context, "zdbcet4");
    }
}
