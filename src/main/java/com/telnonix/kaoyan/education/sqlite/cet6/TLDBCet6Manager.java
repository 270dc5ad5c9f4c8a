/*
 * Gives AssetDBHelper the fixed name "tldbcet6". Callers supply only a Context, and TLDBCet6Helper
 * inherits this binding.
 */
package com.telnonix.kaoyan.education.sqlite.cet6;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "tldbcet6" (AssetDBHelper).
 */
public class TLDBCet6Manager extends AssetDBHelper {

    public TLDBCet6Manager(Context context) {
        super(context, "tldbcet6");
    }
}
