/*
 * Adapter for recommended classes. Each row is a category block whose inner list holds one line
 * per class (title and price). getView reuses the outer view but rebuilds the inner lines on each
 * bind. Tapping a line starts CourseDetailActivity with that class under "cetLevelInfo".
 */
package com.telnonix.kaoyan.education.adapter.excellentcourse;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.entity.MyRecoClass;

import java.util.ArrayList;

/**
 * Recommended classes: one block per category (MyRecoClass cata) with its classes; a class opens
 * its detail.
 */
public class RecoExcellentCourseAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Starts empty so getCount works before setBanners.
     */
    private ArrayList<MyRecoClass> blocks = new ArrayList<>();

    public RecoExcellentCourseAdapter(Context context) {
        mContext = context;
    }

    /**
     * The given list is kept as is, not copied. Changes show after a refresh.
     */
    public void setBanners(ArrayList<MyRecoClass> blocks) {
        this.blocks = blocks;
    }

    @Override
    public int getCount() {
        return blocks.size();
    }

    @Override
    public MyRecoClass getItem(int position) {
        return blocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_reco_class, parent, false);
        }
        MyRecoClass block = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_cata)).setText(block.cata);
        LinearLayout classes = convertView.findViewById(R.id.ll_classes);
        // A recycled block still holds the previous block's lines, so they are removed before
        // adding this block's.
        classes.removeAllViews();
        for (final MyClass myClass : block.recoClasses) {
            // The line is inflated against the container for layout params but not attached.
            // addView attaches it.
            View row = inflater.inflate(R.layout.item_reco_class_row, classes, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(myClass.title);
            ((TextView) row.findViewById(R.id.tv_price)).setText("¥" + myClass.price);
            // Each line's listener captures its own class.
            row.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("cetLevelInfo", myClass);
                mContext.startActivity(intent);
            });
            classes.addView(row);
        }
        return convertView;
    }
}
