/*
 * Feeds a ListView with one row per AppsInfo, using a row layout with a prefixed title, the app's
 * icon, a second image loaded from the code field, and two tappable areas. getView recycles rows
 * through ImageHolder and loads both images with Picasso over a placeholder. Both tappable areas
 * get the same action, which opens the app's Android store page through UIUtils.openAppstore. The
 * list set by setListAppsInfos is held by reference and may be null, which gives 0 rows.
 */
package com.telnonix.kaoyan.education.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.entity.AppsInfo;
import com.telnonix.kaoyan.education.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppsTwoAdapter extends BaseAdapter {

	private ArrayList<AppsInfo> apps;
    private boolean mNearList;
    private LayoutInflater mInflater;
    private Context mContext;

	public AppsTwoAdapter(Context mContext) {
		this.mContext = mContext;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setListAppsInfos(ArrayList<AppsInfo> list) {
		this.apps = list;
	}

    public void setNearFlag(boolean flag)
    {
        this.mNearList = flag;
    }

	@Override
	public int getCount()
	{
		if (apps != null)
        {
            return apps.size();
		}
		return 0;
	}

	@Override
	public AppsInfo getItem(int position) {
        if (apps != null)
        {
            // Only a null list is guarded; an out-of-range position still throws from
            // ArrayList.get.
            return apps.get(position);
        }
        return null;
	}

	@Override
	public long getItemId(int position) {
        return position;
	}
    public class ImageHolder {
        public ImageView ri_image,ri_image_code;
        public TextView  tv_title;
		public LinearLayout ll_img_android,ll_img_ios;
    }
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageHolder holder = null;
		// A null convertView means a fresh row, so it is inflated, its children are looked up
		// once, and they are kept in the tag for later reuse.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.apps_in2, null);
			holder = new ImageHolder();
			holder.ri_image = (ImageView) convertView.findViewById(R.id.ri_image);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.ll_img_android = (LinearLayout) convertView.findViewById(R.id.ll_img_android);
			holder.ll_img_ios = (LinearLayout) convertView.findViewById(R.id.ll_img_ios);
			holder.ri_image_code = (ImageView) convertView.findViewById(R.id.ri_image_code);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		final AppsInfo app = getItem(position);
		if (app != null) {
            // The title is a fixed Chinese prefix followed by the app name.
            holder.tv_title.setText("示例学堂-"+app.name);
            // code must be non-null. When it is empty, ri_image_code is cleared and any load still
            // pending for it cancelled, so a recycled row shows no other item's code.
            if(!app.code.equals("")) {
				holder.ri_image_code.setScaleType(ImageView.ScaleType.FIT_XY);
				// The cet4code drawable shows until Picasso delivers the image at app.code.
				holder.ri_image_code.setImageResource(R.drawable.cet4code);
				Picasso.get().load(app.code).into(holder.ri_image_code);
			} else {
				Picasso.get().cancelRequest(holder.ri_image_code);
				holder.ri_image_code.setImageDrawable(null);
			}

			holder.ri_image.setScaleType(ImageView.ScaleType.FIT_XY);
			// The placeholder goes in first so a recycled row does not briefly show another app's
			// icon.
			holder.ri_image.setImageResource(R.drawable.img_default);
			Picasso.get().load(app.icon).into(holder.ri_image);

			holder.ll_img_android.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					String url="market://details?id="+app.url.replace("https://www.exam-vendor.example/h5/app/dl?pkgname=","");
					UIUtils.openAppstore(mContext,url);
				}
			});
			// ll_img_ios runs exactly the same action as ll_img_android, so both open the same
			// Android store link.
			holder.ll_img_ios.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					String url="market://details?id="+app.url.replace("https://www.exam-vendor.example/h5/app/dl?pkgname=","");
					UIUtils.openAppstore(mContext,url);
				}
			});

		}
		return convertView;
	}

}
