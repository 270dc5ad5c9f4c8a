/*
 * Shows favourite words, one per row, with ArrayAdapter inflating and recycling the rows, and
 * passes a tap on a row to MyFavWordActivity.openWordCard with that row's word.
 */
package com.telnonix.kaoyan.education.adapter.usercenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.usercenter.MyFavWordActivity;
import com.telnonix.kaoyan.education.entity.WordFavInfo;

import java.util.ArrayList;

/**
 * The word book's rows, a favourite word each; a tap opens the word card on it.
 */
public class MyFavWordAdapter extends ArrayAdapter<WordFavInfo> {

    public MyFavWordAdapter(Context context, ArrayList<WordFavInfo> list) {
        super(context, R.layout.more_question_bank_adpter, R.id.tv_year_item, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Kept as a final local so the listener holds this position's word, not the word of a
        // later rebind.
        final String word = getItem(position).word;
        ((TextView) view.findViewById(R.id.tv_year_item)).setText(word);
        // The context is cast to MyFavWordActivity, so the adapter must be built with that
        // activity as its context, or a tap throws ClassCastException.
        view.setOnClickListener(v -> ((MyFavWordActivity) getContext()).openWordCard(word));
        return view;
    }
}
