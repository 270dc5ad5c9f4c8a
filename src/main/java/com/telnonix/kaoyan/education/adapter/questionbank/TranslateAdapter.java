/*
 * Feeds a list view of translation items: each row shows an item's compname, and a tap on the row
 * opens either a web page or a detail screen. setBanners sets the list, and getCount, getItem and
 * getView read it; getView reuses recycled rows through an ImageHolder kept in the row's tag. A
 * tap on an item with a non-empty wechaturl starts AllAppActivity with that address and the name
 * as title. Any other tap starts TranslateDetailActivity with the whole item serialized, plus each
 * field as its own extra. GetAppUrl is a separate lookup from a channel key to a fixed store page
 * address.
 */
package com.telnonix.kaoyan.education.adapter.questionbank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.questionbank.translate.TranslateDetailActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.application.SpeakingApplication;
import com.telnonix.kaoyan.education.entity.Translate;

import java.util.List;

public class TranslateAdapter extends BaseAdapter {

    /**
     * Used for inflating rows and as the context that each tap starts its activity from.
     */
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Null until setBanners is called; getCount and getItem treat null as an empty list.
     */
    private List<Translate> translates;

    public TranslateAdapter(Context context) {
        mContext = context;

        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Only swaps the reference and does not notify, so the list view shows the new items only once
     * notifyDataSetChanged runs. The caller's list is kept, not copied, so later changes the
     * caller makes to it show up here too.
     */
    public void setBanners(List<Translate> translates) {
        this.translates = translates;
    }

    @Override
    public int getCount() {

        if (translates != null) {
            return translates.size();
        }
        return 0;
    }

    @Override
    public Translate getItem(int position) {
        // Positions out of range, negative or at least the size, give null instead of throwing;
        // with size 3, position 3 returns null.
        if (translates != null && position < translates.size() && position >= 0) {
            return translates.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ImageHolder hold;
        // A row is inflated only when there is none to recycle; the holder caches both views so
        // reused rows skip the lookups.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.writting_in, null);
            hold = new ImageHolder();
            hold.tv_sub_title = (TextView) view
                    .findViewById(R.id.tv_sub_title);
            hold.ll_sub_title = (LinearLayout) view
                    .findViewById(R.id.ll_sub_title);
            view.setTag(hold);
        } else {
            view = convertView;
            hold = (ImageHolder) view.getTag();
        }

        final Translate translate = getItem(position);

        // With no item at this position the row is returned unbound and keeps whatever text and
        // listener a recycled view already had.
        if (translate != null) {

            hold.tv_sub_title.setText(translate.compname);
            // Each bind sets a new listener that replaces the one from the row's previous item, so
            // a tap acts on the item bound last.
            hold.ll_sub_title.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (translate != null) {
                        // A null or empty wechaturl sends the tap to the detail screen instead of
                        // the web page.
                        if (!TextUtils.isEmpty(translate.wechaturl)) {

                            Intent intent = new Intent();
                            intent.setClass(mContext, AllAppActivity.class);
                            intent.putExtra("url",
                                    translate.wechaturl);
                            intent.putExtra("title",
                                    translate.compname);
                            mContext.startActivity(intent);

                        } else {
                            Intent i = new Intent(mContext,
                                    TranslateDetailActivity.class);
                            // NEW_TASK lets startActivity succeed when mContext is not an
                            // Activity.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            // The whole item goes into the bundle as a Serializable under the
                            // shared key, and the extras that follow repeat its fields under plain
                            // names; putExtras then merges the bundle into the same intent.
                            bundle.putSerializable(
                                    SpeakingApplication.NEWTYPE_INFO_KEY,
                                    translate);
                            i.putExtra("id", translate.id);
                            i.putExtra("compnum", translate.compnum);
                            i.putExtra("senindex", translate.senindex);
                            i.putExtra("compname", translate.compname);
                            i.putExtra("text", translate.text);
                            i.putExtra("text_cn", translate.text_cn);
                            i.putExtra("comment", translate.comment);
                            i.putExtra("question", translate.question);
                            i.putExtra("titlename", translate.titlename);
                            i.putExtra("categoryid", translate.categoryid);
                            i.putExtra("categoryname", translate.categoryname);
                            i.putExtra("comment", translate.comment);
                            i.putExtra("imagename", translate.imagename);
                            i.putExtra("is_valid", translate.is_valid);
                            i.putExtra("date_recorded", translate.date_recorded);
                            i.putExtra("app", translate.app);
                            i.putExtra("order", translate.order);
                            i.putExtras(bundle);
                            mContext.startActivity(i);
                        }
                    }
                }
            });
        }

        return view;

    }

    /**
     * Uses case-sensitive equals, so channel must be non-null and must match exactly. For example,
     * "meizu" misses the "Meizu" branch and, like any unknown key, gets the final default address.
     */
    public String GetAppUrl(Context c, String channel) {

        String url;
        if (channel.equals("qq")) {
            url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.telnonix.kaoyan.education";
        } else if (channel.equals("360")) {
            url = "http://m.app.so.com/detail/index?id=2630730";
        } else if (channel.equals("appchina")) {
            url = "http://m.appchina.com/app/com.telnonix.kaoyan.education";
        } else if (channel.equals("baidu")) {
            url = "http://m.baidu.com/app?action=content&ala=&docid=7661573";
        } else if (channel.equals("wanduojia")) {
            url = "http://www.wandoujia.com/apps/com.telnonix.kaoyan.education";
        } else if (channel.equals("Meizu")) {
            url = "http://app.meizu.com/apps/public/detail?package_name=com.telnonix.kaoyan.education";
        } else if (channel.equals("huawei")) {
            url = "http://a.vmall.com/app/C10241893";
        } else if (channel.equals("lenovo")) {
            url = "http://www.lenovomm.com/w3g/app/18531684.html";
        } else {
            url = "http://m.app.mi.com/detail/89160";
        }
        return url;
    }

    /**
     * getView fills only tv_sub_title and ll_sub_title; the other fields stay null.
     */
    private class ImageHolder {
        public TextView tv_sub_title;
        public LinearLayout ll_sub_title;
        public TextView tv_price;
        public TextView tv_org_price;
        public TextView tv_number;
        public ImageView ri_img;
    }

}
