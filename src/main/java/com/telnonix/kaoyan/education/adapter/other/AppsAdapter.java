/*
 * Feeds a ListView with one row per AppsInfo from the list handed over by setListAppsInfos.
 * getView recycles rows through ImageHolder, fills in the title, description, version and update
 * date, and loads the icon with Picasso. A tap on the row opens the app's page in the Android app
 * store through UIUtils.openAppstore. The caller's list is kept rather than copied, so later
 * changes to it show up the next time the adapter reads it.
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

public class AppsAdapter extends BaseAdapter {

	private ArrayList<AppsInfo> apps;
    private boolean mNearList;
    private LayoutInflater mInflater;
    private Context mContext;

	public AppsAdapter(Context mContext) {
		this.mContext = mContext;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Stores the reference as given; null is allowed and makes getCount report 0 rows.
	 */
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
            // Only a null list is guarded here; ArrayList.get still throws for a position outside
            // 0..size-1.
            return apps.get(position);
        }
        return null;
	}

	@Override
	public long getItemId(int position) {
        return position;
	}
    public class ImageHolder {
        public ImageView ri_image;
        public TextView tv_title, tv_version, tv_updatedate, tv_description;
        public LinearLayout app_in_ll;
    }
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.apps_in, null);
			holder = new ImageHolder();
			holder.ri_image = (ImageView) convertView.findViewById(R.id.ri_image);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_version = (TextView) convertView.findViewById(R.id.tv_version);
			holder.tv_updatedate = (TextView) convertView.findViewById(R.id.tv_updatedate);
			holder.tv_description = (TextView) convertView.findViewById(R.id.tv_des);
			holder.app_in_ll = (LinearLayout) convertView.findViewById(R.id.app_in_ll);
			// The holder rides on the view as its tag, and the else branch reads it back when the
			// ListView passes a recycled row.
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		final AppsInfo app = getItem(position);
		if (app != null) {
            // Rows are numbered from 1, so position 0 with name "Foo" shows "1.Foo".
            holder.tv_title.setText((position + 1)+"."+app.name);
            holder.tv_description.setText(app.des);
			holder.tv_version.setText("最新版本:"+app.version);
			holder.tv_updatedate.setText("更新时间:"+app.updatedate);
			holder.ri_image.setScaleType(ImageView.ScaleType.FIT_XY);
			// The placeholder goes in before the asynchronous load so a recycled row does not keep
			// the previous app's icon while the new one downloads.
			holder.ri_image.setImageResource(R.drawable.img_default);
            Picasso.get().load(app.icon).into(holder.ri_image);

			holder.app_in_ll.setOnClickListener(new View.OnClickListener() {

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
