/*
 * Gives AssetDBHelper the fixed name "rldb". Unlike RLDBHelper, it adds no queries for the texts.
 */
package com.telnonix.kaoyan.education.sqlite.kaoyan;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "rldb" (AssetDBHelper).
 */
public class RLDBManager extends AssetDBHelper {

    public RLDBManager(Context context) {
        super(context, "rldb");
    }
}
