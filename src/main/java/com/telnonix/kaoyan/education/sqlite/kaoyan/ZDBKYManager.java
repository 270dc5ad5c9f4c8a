/*
 * Passes the fixed name "zdbky" to AssetDBHelper. There are no other members, so all behaviour is
 * inherited.
 */
package com.telnonix.kaoyan.education.sqlite.kaoyan;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

/**
 * Opens and closes the bundled database "zdbky" (AssetDBHelper).
 */
public class ZDBKYManager extends AssetDBHelper {

    public ZDBKYManager(Context context) {
        super(context, "zdbky");
    }
}
