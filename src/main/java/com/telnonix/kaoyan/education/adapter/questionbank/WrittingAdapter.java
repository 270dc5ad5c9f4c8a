/*
 * Backs a list view of writing items: setBanners supplies the list, and getView binds each row's
 * compname into a new or recycled row. A tap opens AllAppActivity with the item's wechaturl when
 * one is set, and WrittingDetailActivity otherwise. Before the detail screen starts, the tapped
 * item is stored in the DataManager singleton and also serialized into the intent, so it can be
 * reached both ways.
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
import com.telnonix.kaoyan.education.activity.questionbank.writting.WrittingDetailActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.application.SpeakingApplication;
import com.telnonix.kaoyan.education.entity.Writting;
import com.telnonix.kaoyan.education.manager.DataManager;

import java.util.List;

public class WrittingAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;

	private List<Writting> writtings;

	public WrittingAdapter(Context context) {
		mContext = context;

		this.mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Only swaps the reference; call notifyDataSetChanged afterwards so the list redraws.
	 */
	public void setBanners(List<Writting> writtings) {
		this.writtings = writtings;
	}

	@Override
	public int getCount() {

		if (writtings != null) {
			return writtings.size();
		}
		return 0;
	}

	@Override
	public Writting getItem(int position) {
		// Returns null instead of throwing for any position outside 0 to size minus 1.
		if (writtings != null && position < writtings.size() && position >= 0) {
			return writtings.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;
		ImageHolder hold;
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

		final Writting writting = getItem(position);

		// A null item leaves the row as it was, including any text and listener left on a recycled
		// view.
		if (writting != null) {

			hold.tv_sub_title.setText(writting.compname);
			hold.ll_sub_title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					if (writting != null) {
						// A non-empty wechaturl takes priority; only items without one reach the
						// detail screen.
						if (!TextUtils.isEmpty(writting.wechaturl)) {

							Intent intent = new Intent();
							intent.setClass(mContext, AllAppActivity.class);
							intent.putExtra("url",
									writting.wechaturl);
							intent.putExtra("title",
									writting.compname);
							mContext.startActivity(intent);

						} else {

							// Set before startActivity, so the DataManager singleton already holds
							// the tapped item when the next screen starts; each later tap replaces
							// it.
							DataManager.Instance().writting = writting;
							Intent i = new Intent(mContext,
									WrittingDetailActivity.class);
							// NEW_TASK lets the start succeed from a context that is not an
							// Activity.
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putSerializable(
									SpeakingApplication.NEWTYPE_INFO_KEY,
									writting);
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
	 * Case-sensitive lookup of a channel key: a null channel throws, and any key that matches no
	 * branch falls through to the last, default address.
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
	 * getView fills only tv_sub_title and ll_sub_title.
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
