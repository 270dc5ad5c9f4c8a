/*
 * Points AssetDBHelper at the asset database "zdbr". The class adds no behaviour of its own.
 */
package com.telnonix.kaoyan.education.sqlite;

import android.content.Context;

/**
 * Opens and closes the bundled database "zdbr" (AssetDBHelper).
 */
public class ZDBRManager extends AssetDBHelper {

    public ZDBRManager(Context context) {
        super(context, "zdbr");
    }
}
