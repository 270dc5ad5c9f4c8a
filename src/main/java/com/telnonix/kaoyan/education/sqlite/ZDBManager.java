/*
 * Supplies the fixed name "zdb" to AssetDBHelper, which handles opening, closing and querying the
 * file.
 */
package com.telnonix.kaoyan.education.sqlite;

import android.content.Context;

/**
 * Opens and closes the bundled database "zdb" (AssetDBHelper).
 */
public class ZDBManager extends AssetDBHelper {

    public ZDBManager(Context context) {
        super(context, "zdb");
    }
}
