/*
 * Binds MyMessage items through ArrayAdapter's row handling and then puts each message's title
 * into the row's TextView; the list given to the constructor is the adapter's backing list.
 */
package com.telnonix.kaoyan.education.adapter.usercenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.usercenter.MyMessage;

import java.util.ArrayList;

/**
 * The important notices: one title a row.
 */
public class MesaageInfoAdapter extends ArrayAdapter<MyMessage> {

    public MesaageInfoAdapter(Context context, ArrayList<MyMessage> messages) {
        super(context, R.layout.more_question_bank_adpter, R.id.tv_year_item, messages);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // super inflates or recycles the row and first writes the message's toString into it; the
        // next line replaces that text.
        view = super.getView(position, view, parent);
        ((TextView) view.findViewById(R.id.tv_year_item)).setText(getItem(position).title);
        return view;
    }
}
