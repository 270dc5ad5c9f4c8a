/*
 * Feeds a ListView rows built from a list of TitleInfo, one per element in list order. getView
 * inflates the shared one-TextView row layout and picks the row's text from PartType: the three
 * negative values mark the non-paper rows, and any other value is printed as the paper's number.
 * The constructor keeps the caller's list itself rather than a copy, so getCount follows its
 * current size, and a caller that changes the list must then call notifyDataSetChanged.
 */
package com.telnonix.kaoyan.education.adapter.questionbank;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.entity.TitleInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;

import java.util.ArrayList;

/**
 * The rows of a reading paper list: a paper ("PackName 第PartType篇 TitleName"), or one of the
 * rows after the papers: PartType -3 the WeChat account, -1 the QQ group, -2 the recommended
 * course (ConfigManager "adTitle").
 */
public class TestRAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<TitleInfo> titleList;

    public TestRAdapter(Context context, ArrayList<TitleInfo> titleList) {
        this.mContext = context;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public TitleInfo getItem(int position) {
        return titleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list hands one back; only its text changes per position,
        // so nothing else needs resetting.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.more_question_bank_adpter, parent, false);
        }
        TitleInfo titleInfo = getItem(position);
        String text;
        if (titleInfo.PartType == -3) {
            text = "关注微信公众号";
        } else if (titleInfo.PartType == -1) {
            text = "加入QQ群";
        } else if (titleInfo.PartType == -2) {
            // Read on every bind, so a changed adTitle shows on the next scroll; when the stored
            // title is null or empty the row falls back to 推荐课程.
            String adTitle = ConfigManager.Instance(mContext).loadString("adTitle");
            text = TextUtils.isEmpty(adTitle) ? "推荐课程" : adTitle;
        } else {
            // Any other PartType, 0 included, reads as a paper number: PackName A, PartType 3 and
            // TitleName B give "A 第3篇 B".
            text = titleInfo.PackName + " 第" + titleInfo.PartType + "篇 " + titleInfo.TitleName;
        }
        ((TextView) convertView.findViewById(R.id.tv_year_item)).setText(text);
        return convertView;
    }
}
