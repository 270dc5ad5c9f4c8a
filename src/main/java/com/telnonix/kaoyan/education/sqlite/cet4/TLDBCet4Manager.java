/*
 * Supplies the fixed name "tldbcet4" to AssetDBHelper. Callers pass only a Context, and
 * TLDBCet4Helper inherits this binding unchanged.
 */
package com.telnonix.kaoyan.education.sqlite.cet4;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "tldbcet4" (AssetDBHelper).
 */
public class TLDBCet4Manager extends AssetDBHelper {

    public TLDBCet4Manager(Context context) {
        super(context, "tldbcet4");
    }
}
