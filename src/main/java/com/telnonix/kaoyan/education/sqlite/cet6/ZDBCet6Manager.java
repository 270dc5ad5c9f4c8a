/*
 * Names the file "zdbcet6" for AssetDBHelper, without the favourites methods that ZDBCet6Helper
 * adds to that file.
 */
package com.telnonix.kaoyan.education.sqlite.cet6;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "zdbcet6" (AssetDBHelper).
 */
public class ZDBCet6Manager extends AssetDBHelper {

    public ZDBCet6Manager(Context context) {
        super(context, "zdbcet6");
    }
}
