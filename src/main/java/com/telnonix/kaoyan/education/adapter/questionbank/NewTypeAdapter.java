/*
 * Supplies list rows for a collection of NewTypeInfo entries. Each row shows the entry's type,
 * title, description and date, plus an image loaded with Picasso and sized from the width given to
 * the constructor. setBanners only swaps the backing list and does not notify observers, so the
 * caller must refresh the list afterwards. Tapping a row's container opens AllAppActivity with the
 * entry's url and title as extras and the whole entry serialized in a bundle, but only when the
 * url is non-empty. GetAppUrl maps a channel name to a fixed store page address.
 */
package com.telnonix.kaoyan.education.adapter.questionbank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.application.SpeakingApplication;
import com.telnonix.kaoyan.education.entity.NewTypeInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewTypeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<NewTypeInfo> banners;
    /**
     * Width in pixels used for every row image; getView derives the image height from it.
     */
    private int screenWidth = 0;

    public NewTypeAdapter(Context mContext, int width) {
        this.mContext = mContext;
        this.screenWidth = width;
        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged. A null list makes getCount
     * return 0 and getItem return null.
     */
    public void setBanners(List<NewTypeInfo> banners) {
        this.banners = banners;
    }

    @Override
    public int getCount() {
        if (banners != null) {
            return banners.size();
        }
        return 0;
    }

    @Override
    public NewTypeInfo getItem(int position) {
        // Out-of-range positions and a null list yield null instead of throwing, and getView
        // relies on that null to skip binding the row.
        if (banners != null && position < banners.size() && position >= 0) {
            return banners.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ImageHolder holder;
        // View-holder pattern: a new row is inflated once and its child lookups are cached in the
        // tag, so recycled rows skip findViewById.
        if (view == null) {
            view = mInflater.inflate(R.layout.newtype_in, null);
            holder = new ImageHolder();
            holder.newtype_in_img = (ImageView) view.findViewById(R.id.newtype_in_img);
            holder.newtype_in_type = (TextView) view.findViewById(R.id.newtype_in_type);
            holder.newtype_in_title = (TextView) view.findViewById(R.id.newtype_in_title);
            holder.newtype_in_des = (TextView) view.findViewById(R.id.newtype_in_des);
            holder.newtype_in_date = (TextView) view.findViewById(R.id.newtype_in_date);
            holder.newtype_in_ll = (LinearLayout) view.findViewById(R.id.newtype_in_ll);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }
        final NewTypeInfo newTypeInfo = getItem(position);
        if (newTypeInfo != null) {
            holder.newtype_in_type.setText(newTypeInfo.Type);
            // Keeps only the text before the first space, so a value with a time part after a
            // space shows just its leading part; a value without spaces is shown whole.
            holder.newtype_in_date.setText(newTypeInfo.Date.split(" ")[0]);
            holder.newtype_in_title.setText(newTypeInfo.Title);
            holder.newtype_in_des.setText(newTypeInfo.Des);
            holder.newtype_in_img.setScaleType(ImageView.ScaleType.FIT_XY);
            // Resets to the placeholder before the asynchronous load, so a recycled row does not
            // keep showing the previous entry's image while the new one downloads.
            holder.newtype_in_img.setImageResource(R.drawable.img_default);
            Picasso.get().load(newTypeInfo.Imgurl).into(holder.newtype_in_img);
            ViewGroup.LayoutParams lp;
            lp = holder.newtype_in_img.getLayoutParams();
            // Gives the image a 640:360 aspect ratio. Multiplying before dividing keeps integer
            // precision: a width of 1080 gives 388800 / 640 = 607.
            lp.height = 360 * screenWidth / 640;
            lp.width = screenWidth;
            holder.newtype_in_img.setLayoutParams(lp);
            holder.newtype_in_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newTypeInfo != null) {
                        Intent intent = new Intent(mContext, AllAppActivity.class);
                        // Needed so startActivity works even when mContext is not an Activity
                        // context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        // The full entry travels in the bundle alongside the separate url and
                        // title extras, and putExtras merges both into the same intent.
                        bundle.putSerializable(SpeakingApplication.NEWTYPE_INFO_KEY, newTypeInfo);
                        GetAppUrl(mContext, ConfigManager.Instance(mContext).loadString("channel"));
                        intent.putExtra("url", newTypeInfo.Url);
                        intent.putExtra("title", newTypeInfo.Title);
                        intent.putExtras(bundle);
                        // An empty url leaves the prepared intent unused, so the tap does nothing.
                        if (!newTypeInfo.Url.equals("")) {
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        }
        return view;
    }

    private class ImageHolder {
        public ImageView newtype_in_img;
        public TextView newtype_in_type;
        public TextView newtype_in_title;
        public TextView newtype_in_des;
        public TextView newtype_in_date;
        public LinearLayout newtype_in_ll;
    }

    /**
     * Returns a store page address for strChannel. Names are matched exactly and case-sensitively,
     * and any unmatched name, including an empty one, falls through to the final else. strChannel
     * must not be null, because equals is called on it.
     */
    public String GetAppUrl(Context mContext, String strChannel) {
        String strUrl = "";
        if (strChannel.equals("qq")) {
            strUrl = "http://a.app.qq.com/o/simple.jsp?pkgname="
                    + "com.telnonix.kaoyan.education";
        } else if (strChannel.equals("360")) {
            strUrl = "http://m.app.so.com/detail/index?id=2630730";
        } else if (strChannel.equals("appchina")) {
            strUrl = "http://m.appchina.com/app/" + "com.telnonix.kaoyan.education";
        } else if (strChannel.equals("baidu")) {
            strUrl = "http://m.baidu.com/app?action=content&ala=&docid=7661573";
        } else if (strChannel.equals("wanduojia")) {
            strUrl = "http://www.wandoujia.com/apps/"
                    + "com.telnonix.kaoyan.education";
        } else if (strChannel.equals("Meizu")) {
            strUrl = "http://app.meizu.com/apps/public/detail?package_name="
                    + "com.telnonix.kaoyan.education";
        } else if (strChannel.equals("huawei")) {
            strUrl = "http://a.vmall.com/app/C10241893";
        } else if (strChannel.equals("lenovo")) {
            strUrl = "http://www.lenovomm.com/w3g/app/18531684.html";
        } else {
            strUrl = "http://m.app.mi.com/detail/89160";
        }
        return strUrl;
    }
}
