/*
 * Shows each level string as it is in the shared row; ArrayAdapter does all the binding, backed by
 * the list passed in.
 */
package com.telnonix.kaoyan.education.adapter.recitewords;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.telnonix.kaoyan.education.R;

import java.util.ArrayList;

/**
 * The levels of a word book, a level number per grid cell.
 */
public class WordSelectLevelAdapter extends ArrayAdapter<String> {

    public WordSelectLevelAdapter(Context context, ArrayList<String> levels) {
        super(context, R.layout.more_question_bank_adpter, R.id.tv_year_item, levels);
    }
}
