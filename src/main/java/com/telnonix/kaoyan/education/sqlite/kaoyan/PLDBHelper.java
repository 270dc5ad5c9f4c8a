/*
 * Reuses every ELDBHelper query unchanged, pointing it at the "pldb" file through the protected
 * constructor.
 */
package com.telnonix.kaoyan.education.sqlite.kaoyan;

import android.content.Context;

/**
 * A series of the 150 reading texts, in the bundled database "pldb" (tables of ELDBHelper).
 */
public class PLDBHelper extends ELDBHelper {

    public PLDBHelper(Context context) {
        super(context, "pldb");
    }
}
