/*
 * Binds AssetDBHelper to the name tldbr: the file is tldbr.db, built from the asset tldbr.sql.
 */
package com.telnonix.kaoyan.education.sqlite;

import android.content.Context;

/**
 * Opens and closes the bundled database "tldbr" (AssetDBHelper).
 */
public class TLDBRManager extends AssetDBHelper {

    public TLDBRManager(Context context) {
        super(context, "tldbr");
    }
}
