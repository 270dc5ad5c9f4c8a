/*
 * Supplies banner images to a list-style view and turns a tap on a banner into navigation. getView
 * loads each Banner's imgUrl with Picasso over a placeholder and attaches a click handler. The
 * handler checks four cases in order: a course detail screen when the banner carries mc, the
 * Android app store when url contains the fixed download-page prefix, a book detail screen when it
 * carries mb, and otherwise an in-app page that shows a URL. GetAppUrl serves only that last case,
 * mapping the channel string stored through ConfigManager to a store page URL. Each launch sets
 * FLAG_ACTIVITY_NEW_TASK so startActivity works from a Context that is not an Activity.
 */
package com.telnonix.kaoyan.education.adapter.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.activity.usercenter.BookDetailerActivity;
import com.telnonix.kaoyan.education.application.SpeakingApplication;
import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BannerAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater mInflater;

	private List<Banner> banners;

	public BannerAdapter(Context context) {
		this.mContext = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Held by reference; null gives 0 banners.
	 */
	public void setBanners(List<Banner> banners) {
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
	public Banner getItem(int position) {
		// Unlike a raw list lookup, an out-of-range position returns null instead of throwing, and
		// getView then skips binding.
		if (banners != null && position < banners.size() && position >= 0) {
			return banners.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ImageHolder {
		public ImageView imageview;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.banner_image_item, null);
			holder = new ImageHolder();
			holder.imageview = (ImageView) convertView
					.findViewById(R.id.imgView);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		final Banner banner = getItem(position);

		if (banner != null) {
			holder.imageview.setScaleType(ImageView.ScaleType.FIT_XY);
			// The placeholder goes in first so a recycled view does not show the previous banner
			// while the new image loads.
			holder.imageview.setImageResource(R.drawable.img_default);
            Picasso.get().load(banner.imgUrl).into(holder.imageview);
			holder.imageview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (banner != null) {
						//跳转至商详
						if (banner.mc != null) {
							// mc takes priority, so a banner carrying mc together with mb or a
							// store url still opens the course detail screen.
							Intent intent = new Intent(mContext, CourseDetailActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle b = new Bundle();
							b.putSerializable(SpeakingApplication.NEWTYPE_INFO_KEY, banner.mc);
							//自已定义的埋点属性
							UserCountInfo user = new UserCountInfo();
							// Builds a tracking record naming this adapter as the source page and
							// the tapped slot; position 2 gives from_position_code "ListView_2"
							// here and "List:2" in the plain extra below.
							user.from_page_code="BannerAdapter";
							user.from_page_name="轮播广告";
							user.from_position_code="ListView_"+position;
							user.from_position_name=""+banner.mc.title;
							intent.putExtra(UserCountInfo.TYPE_USER, user);
							intent.putExtra("from_page_code","轮播广告(推荐)");
							intent.putExtra("from_position_code","List:"+position);
							
							// The course's fields travel both as separate extras and, through the
							// Bundle added below, as the serialized mc object.
							intent.putExtra("id", banner.mc.id);
							intent.putExtra("title", banner.mc.title);
							intent.putExtra("des", banner.mc.des);
							intent.putExtra("price", banner.mc.price);
							intent.putExtra("org_price", banner.mc.org_price);
							intent.putExtra("object", banner.mc.object);
							intent.putExtra("imgurl", banner.mc.imgurl);
							intent.putExtra("desurl", banner.mc.desurl);
							intent.putExtra("number", banner.mc.number);
							intent.putExtra("type", banner.mc.type);
							intent.putExtra("sales", banner.mc.sales);
							intent.putExtra("like", banner.mc.like);
							intent.putExtra("comment", banner.mc.comment);
							intent.putExtra("is_buy", banner.mc.is_buy);
							intent.putExtra("is_free_vip", banner.mc.is_free_vip);
							intent.putExtra("is_valid", banner.mc.is_valid);
							intent.putExtra("end_time", banner.mc.end_time);
							intent.putExtra("is_web_play", banner.mc.is_web_play);
							intent.putExtra("free_vip_month", banner.mc.free_vip_month);
							intent.putExtra("is_download", banner.mc.is_download);
							intent.putExtra("teachers", banner.mc.teachers);
							intent.putExtra("start_time", banner.mc.start_time);
                            intent.putExtra("videoId", "");
                            intent.putExtra("videoUrl", "http://media.vendor-cdn.example/%E5%A4%A7%E7%94%BB%E5%9B%9B%E7%BA%A7day2-04.mp4");
							
							intent.putExtras(b);
							mContext.startActivity(intent);
						} else if (banner.url.contains("https://www.exam-vendor.example/h5/app/dl?pkgname=")){
							String url = "market://details?id="+banner.url.replace("https://www.exam-vendor.example/h5/app/dl?pkgname=","");
							UIUtils.openAppstore(mContext,url);
						}else if (banner.mb!= null) {
							Intent intent = new Intent(mContext, BookDetailerActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle b = new Bundle();
							b.putSerializable(SpeakingApplication.NEWTYPE_INFO_KEY, banner.mb);
							intent.putExtra("id", banner.mb.id);							
							intent.putExtras(b);
							mContext.startActivity(intent);
						} else {
							
							// Fallback for banners with neither mc nor mb and no store url; it
							// opens AllAppActivity with the whole banner serialized under
							// DUITANG_INFO_KEY.
							Intent intent = new Intent(mContext, AllAppActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle b = new Bundle();		
							b.putSerializable(SpeakingApplication.DUITANG_INFO_KEY , banner);
							String url=GetAppUrl(mContext);
							if(banner.name!=null) {
                                // One fixed banner title is sent to the channel-specific store
                                // page from GetAppUrl, while any other title keeps the banner's
                                // own url.
                                if(banner.name.equals("米考试推荐六级听力")){
                                    intent.putExtra("url", url);
                                }else{
                                    intent.putExtra("url", banner.url);
                                }
                                intent.putExtra("title", banner.name);
                                intent.putExtras(b);
                                // Nothing starts when banner.name is null or banner.url is empty,
                                // even for the fixed title whose url comes from GetAppUrl.
                                if (!banner.url.equals(""))
                                    mContext.startActivity(intent);
                            }
							
						}
					}
				}
			});
		}
		return convertView;
	}
	/**
	 * Picks a store page URL by comparing the saved "channel" string against fixed keys with
	 * equals, so case must match exactly; an unmatched channel falls through to the final default
	 * URL.
	 */
	public String GetAppUrl(Context mContext) {
		String url="";
		// loadString must return non-null here, because every branch below calls equals on the
		// result.
		String channel=ConfigManager.Instance(this.mContext).loadString("channel");
		if(channel.equals("qq")) {
			url="http://a.app.qq.com/o/simple.jsp?pkgname=com.telnonix.kaoyan.education";
		}
		else if(channel.equals("360")){
			url="http://m.app.so.com/detail/index?id=2630730";
		}
		else if(channel.equals("appchina"))
		{
			url="http://m.appchina.com/app/com.telnonix.kaoyan.education";
		}
		else if(channel.equals("baidu"))
		{
			url="http://m.baidu.com/app?action=content&ala=&docid=7661573";
		}
		else if(channel.equals("wanduojia"))
		{
			url="http://www.wandoujia.com/apps/com.telnonix.kaoyan.education";
		}
		else if(channel.equals("Meizu"))
		{
			url="http://app.meizu.com/apps/public/detail?package_name=com.telnonix.kaoyan.education";
		}
		else if(channel.equals("huawei"))
		{
			url="http://a.vmall.com/app/C10241893";
		}
		else if(channel.equals("lenovo"))
		{
			url="http://www.lenovomm.com/w3g/app/18531684.html";
		}
		else
			url="http://m.app.mi.com/detail/89160";
		return url;
	}
}
