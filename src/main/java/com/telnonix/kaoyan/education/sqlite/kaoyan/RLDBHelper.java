/*
 * Reuses every ELDBHelper query unchanged, pointing it at the "rldb" file through the protected
 * constructor.
 */
package com.telnonix.kaoyan.education.sqlite.kaoyan;

import android.content.Context;

/**
 * A series of the 150 reading texts, in the bundled database "rldb" (tables of ELDBHelper).
 */
public class RLDBHelper extends ELDBHelper {

    public RLDBHelper(Context context) {
        super(context, "rldb");
    }
}
