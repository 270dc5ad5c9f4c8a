/*
 * Adapter for a list of classes. Each row shows the picture, title, teachers and price. Tapping a
 * row starts CourseDetailActivity with that class under "cetLevelInfo". The list starts empty, so
 * a fresh adapter shows no rows until setBanners and a refresh.
 */
package com.telnonix.kaoyan.education.adapter.courses;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.entity.MyClass;

import java.util.ArrayList;

/**
 * Classes, one a row (picture, title, teachers, price); a row opens the class's detail page.
 */
public class MyPaidClassAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Starts empty so getCount works before setBanners.
     */
    private ArrayList<MyClass> classes = new ArrayList<>();

    public MyPaidClassAdapter(Context context) {
        mContext = context;
    }

    /** Shows this list; later changes to it show after notifyDataSetChanged. */
    public void setBanners(ArrayList<MyClass> list) {
        // The caller's list is kept as is. Adding to it later shows up after notifyDataSetChanged.
        classes = list;
    }

    @Override
    public int getCount() {
        return classes.size();
    }

    @Override
    public Object getItem(int position) {
        return classes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, so every field below is set again for this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_paid_class_item, parent, false);
        }
        final MyClass mc = classes.get(position);
        ((TextView) convertView.findViewById(R.id.tv_class_title)).setText(mc.title);
        ((TextView) convertView.findViewById(R.id.tv_class_teachers)).setText(mc.teachers);
        ((TextView) convertView.findViewById(R.id.tv_class_price)).setText("¥" + mc.price);
        ImageView image = convertView.findViewById(R.id.iv_class_image);
        // The picture is requested only with a URL. The placeholder shows until it loads.
        if (!TextUtils.isEmpty(mc.imgurl)) {
            Picasso.get().load(mc.imgurl).placeholder(R.drawable.img_default).into(image);
        }
        // The listener is set on every bind so a recycled row opens the class now shown, not the
        // earlier one.
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("cetLevelInfo", mc);
            mContext.startActivity(intent);
        });
        return convertView;
    }
}
