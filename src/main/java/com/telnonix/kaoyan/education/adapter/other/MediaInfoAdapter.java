/*
 * Adapter for media articles. Each row uses the newtype_in layout: title, subtitle, description,
 * date and an image. The image's size is forced to the screen width at 640:360. Tapping a row with
 * a URL opens AllAppActivity with that URL and the title. The list is null until setBanners, and
 * counts as empty until then.
 */
package com.telnonix.kaoyan.education.adapter.other;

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
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.entity.MediaInfo;

import java.util.List;

/**
 * The media articles, drawn as the news rows are (layout newtype_in): an image the width of the
 * screen at 640:360, the title, the subtitle and the description. A tap opens the article's page.
 */
public class MediaInfoAdapter extends BaseAdapter {

    private final Context mContext;
    private final int screenWidth;
    /**
     * Null until setBanners. getCount treats that as no rows.
     */
    private List<MediaInfo> banners;

    public MediaInfoAdapter(Context context, int screenWidth) {
        this.mContext = context;
        this.screenWidth = screenWidth;
    }

    /** Keeps the list; the caller refreshes the view. */
    public void setBanners(List<MediaInfo> banners) {
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A missing list counts as no rows, so the list draws empty.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public MediaInfo getItem(int position) {
        return banners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.newtype_in, parent, false);
        }
        final MediaInfo media = getItem(position);
        ((TextView) view.findViewById(R.id.newtype_in_title)).setText(media.Title);
        ((TextView) view.findViewById(R.id.newtype_in_type)).setText(media.subTitle);
        ((TextView) view.findViewById(R.id.newtype_in_des)).setText(media.Des);
        ((TextView) view.findViewById(R.id.newtype_in_date)).setText(media.Date);
        ImageView image = (ImageView) view.findViewById(R.id.newtype_in_img);
        // FIT_XY stretches the picture to the forced size and ignores its own ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // Reset to the default first, so a recycled row never shows the previous article's image
        // while loading or without a URL.
        image.setImageResource(R.drawable.img_default);
        if (!TextUtils.isEmpty(media.Img)) {
            Picasso.get().load(media.Img).into(image);
        }
        // The height is 360/640 of the width. Multiplying before dividing keeps integer precision:
        // a 1080 width gives 360 * 1080 / 640 = 607.
        image.getLayoutParams().width = screenWidth;
        image.getLayoutParams().height = 360 * screenWidth / 640;
        // Only the inner container takes taps. An article without a URL ignores the tap.
        view.findViewById(R.id.newtype_in_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(media.Url)) {
                    mContext.startActivity(new Intent(mContext, AllAppActivity.class)
                            .putExtra("url", media.Url).putExtra("title", media.Title));
                }
            }
        });
        return view;
    }
}
