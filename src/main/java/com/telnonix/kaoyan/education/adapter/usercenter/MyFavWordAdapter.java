package com.telnonix.kaoyan.education.adapter.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.usercenter.MyFavWordActivity;
import com.telnonix.kaoyan.education.entity.WordFavInfo;

import java.util.ArrayList;

/**
 * The word book's rows, a favourite word each; a tap opens the word card on it.
 */
public class MyFavWordAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<WordFavInfo> list;

    public MyFavWordAdapter(Context context, ArrayList<WordFavInfo> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WordFavInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.more_question_bank_adpter, parent, false);
        }
        final String word = getItem(position).word;
        ((TextView) convertView.findViewById(R.id.tv_year_item)).setText(word);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyFavWordActivity) mContext).openWordCard(word);
            }
        });
        return convertView;
    }
}
