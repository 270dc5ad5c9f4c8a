/*
 * Only the file name changes: every getter of TLDBRCet4Helper runs unchanged against "tldbrcet6",
 * so both files need the same table layouts.
 */
package com.telnonix.kaoyan.education.sqlite.cet6;

import android.content.Context;

import com.telnonix.kaoyan.education.sqlite.cet4.TLDBRCet4Helper;

/**
 * The reading papers of the bundled database "tldbrcet6", in the tables of TLDBRCet4Helper.
 */
public class TLDBRCet6Helper extends TLDBRCet4Helper {

    public TLDBRCet6Helper(Context context) {
        super(context, "tldbrcet6");
    }
}
