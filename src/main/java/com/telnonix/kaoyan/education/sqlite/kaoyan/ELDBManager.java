/*
 * Hands the name "eldb" to AssetDBHelper only. The text queries on this file live in ELDBHelper.
 */
package com.telnonix.kaoyan.education.sqlite.kaoyan;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "eldb" (AssetDBHelper).
 */
public class ELDBManager extends AssetDBHelper {

    public ELDBManager(Context context) {
        super(context, "eldb");
    }
}
