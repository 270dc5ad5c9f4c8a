/*
 * Gives AssetDBHelper the fixed name "pldb". Unlike PLDBHelper, it adds no queries for the texts.
 */
package com.telnonix.kaoyan.education.sqlite.kaoyan;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "pldb" (AssetDBHelper).
 */
public class PLDBManager extends AssetDBHelper {

    public PLDBManager(Context context) {
        super(context, "pldb");
    }
}
