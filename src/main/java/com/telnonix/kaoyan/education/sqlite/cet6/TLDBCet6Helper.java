/*
 * An empty subclass of TLDBCet6Manager, so it opens the same "tldbcet6" file with the same
 * behaviour.
 */
package com.telnonix.kaoyan.education.sqlite.cet6;

import android.content.Context;

/**
 * The bundled database "tldbcet6" (TLDBCet6Manager); ReadingTestPaperList only constructs it.
 */
public class TLDBCet6Helper extends TLDBCet6Manager {

    public TLDBCet6Helper(Context context) {
        super(context);
    }
}
