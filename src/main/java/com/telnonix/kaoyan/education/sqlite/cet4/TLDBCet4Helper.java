/*
 * Adds nothing to TLDBCet4Manager, so it reaches the same "tldbcet4" file through the same
 * constructor.
 */
package com.telnonix.kaoyan.education.sqlite.cet4;

import android.content.Context;

/**
 * The bundled database "tldbcet4" (TLDBCet4Manager); ReadingTestPaperList only constructs it.
 */
public class TLDBCet4Helper extends TLDBCet4Manager {

    public TLDBCet4Helper(Context context) {
        super(context);
    }
}
