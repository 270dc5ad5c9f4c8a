/*
 * Builds the rows of a list view that shows rating entries. Each row shows a user name, the part
 * of a timestamp before its first space, the comment text, and a five-star rating drawn at
 * half-star steps. The caller passes a list to setBanners, which stores it and asks the view to
 * redraw; the view then calls getCount and getView, and getView reads each entry through getItem.
 * Each row keeps a holder object in its tag, so its child views are looked up only once, when the
 * row is inflated. A separate helper turns a string key into a fixed app-store page address and
 * falls back to a default address for any key it does not know.
 */
package com.telnonix.kaoyan.education.adapter.courses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.Courses.MyEvaluate;

import java.util.List;

/**
 * Reads from whatever list was last passed to setBanners; until that first call the list is null
 * and the adapter reports no rows.
 */
public class MyEvaluateAdapter extends BaseAdapter {

	/**
	 * Obtained once in the constructor from the context's system service and reused for every row
	 * inflation in getView.
	 */
	private LayoutInflater mInflater;
	/**
	 * Used both to obtain the inflater and, in getView, to load the filled and empty half-star
	 * drawables from resources.
	 */
	private Context mContext;
	TextView[] listTextView = new TextView[100] ;
	/**
	 * Held by reference exactly as passed in. Later changes the caller makes to this list reach
	 * the screen only after another notifyDataSetChanged.
	 */
	private List<MyEvaluate> evaluates;

	/**
	 * The context must be non-null, because the inflater lookup below dereferences it immediately.
	 */
	public MyEvaluateAdapter(Context context) {

		mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the whole data set in one step. Passing null is allowed: getCount then returns 0
	 * and the list shows as empty.
	 */
	public void setBanners(List<MyEvaluate> evaluates)
	{
		this.evaluates = evaluates;
		// Without this call the attached view would keep showing rows built from the old list
		// until something else made it refresh.
		notifyDataSetChanged();//通知刷新
	}

	@Override
	public int getCount() {

		// A null list counts as zero rows, so the view asks for no rows before data arrives.
		return evaluates!=null?evaluates.size():0;
	}

	@Override
	public MyEvaluate getItem(int position) {
		// Returns null for a null list or for any position outside 0..size-1, so callers must
		// check the result. getView does check it and leaves the row's contents unchanged when it
		// is null.
		return (null!=evaluates && position<evaluates.size() && position>=0)? evaluates.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row index serves as its id, so ids identify positions rather than entries and change
		// whenever the list is reordered or replaced.
		return position;
	}

	/**
	 * Either inflates a new row or reuses convertView, then binds the entry at this position. The
	 * rating is drawn as ten half-star images, a left and a right half for each of five stars.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;
		ImageHolder holder;
		// A new row is inflated and its eleven child views are found once and stored in a holder.
		// A recycled row skips the lookups and reuses its holder.
		if (convertView == null) {

            view = mInflater.inflate(R.layout.evaluate_item,null);
			holder = new ImageHolder();
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			holder.te_context = (TextView) view.findViewById(R.id.te_context);
			holder.ig_seek_left01 = (ImageView) view.findViewById(R.id.ig_seek_left01);
			holder.ig_seek_right01 = (ImageView) view.findViewById(R.id.ig_seek_right01);
			holder.ig_seek_left02 = (ImageView) view.findViewById(R.id.ig_seek_left02);
			holder.ig_seek_right02 = (ImageView) view.findViewById(R.id.ig_seek_right02);
			holder.ig_seek_left03 = (ImageView) view.findViewById(R.id.ig_seek_left03);
			holder.ig_seek_right03 = (ImageView) view.findViewById(R.id.ig_seek_right03);
			holder.ig_seek_left04 = (ImageView) view.findViewById(R.id.ig_seek_left04);
			holder.ig_seek_right04 = (ImageView) view.findViewById(R.id.ig_seek_right04);
			holder.ig_seek_left05 = (ImageView) view.findViewById(R.id.ig_seek_left05);
			holder.ig_seek_right05 = (ImageView) view.findViewById(R.id.ig_seek_right05);
			// Attaching the holder to the row is what lets the recycled branch below get its views
			// back without calling findViewById again.
			view.setTag(holder);
		} else {
			view = convertView;
		 	// Assumes every convertView the list passes back was built by this method, since the
		 	// tag is cast straight to ImageHolder.
		 	holder = (ImageHolder) convertView.getTag();
		}

		// Local copies of the ten half-star views keep the long rating branches below short; they
		// point to the same views as the holder.
		ImageView ig_seek_left01 = holder.ig_seek_left01;
		ImageView ig_seek_right01 = holder.ig_seek_right01;
		ImageView ig_seek_left02 = holder.ig_seek_left02;
		ImageView ig_seek_right02 = holder.ig_seek_right02;
		ImageView ig_seek_left03 = holder.ig_seek_left03;
		ImageView ig_seek_right03 = holder.ig_seek_right03;
		ImageView ig_seek_left04 = holder.ig_seek_left04;
		ImageView ig_seek_right04 = holder.ig_seek_right04;
		ImageView ig_seek_left05 = holder.ig_seek_left05;
		ImageView ig_seek_right05 = holder.ig_seek_right05;

		MyEvaluate item = getItem(position);
		if(null!=item) {
			// Concatenating with an empty string turns a null name into the text "null" instead of
			// throwing.
			holder.tv_name.setText(""+item.username);
			// Keeps only the text before the first space. For example, "A B" shows as "A", and a
			// value with no space shows in full. A null time_record throws here.
			holder.tv_time.setText(item.time_record.split(" ")[0]);
			holder.te_context.setText(""+item.comment);
			// Each branch compares star for exact equality with one of the eleven values 0, 0.5,
			// …, 5. Counting halves in the order left01, right01, left02, …, right05, the n-th
			// half uses a "true" drawable when n ≤ 2·star and a "false" drawable otherwise. Any
			// other value matches no branch, and all ten images are left as they were.
			if (0 == item.star) {
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));

			} else if (0.5 == item.star) {
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));

			} else if (1 == item.star) {
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));

			} else if (1.5 == item.star) {
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));

			} else if (2 == item.star) {
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));

			} else if (2.5 == item.star) {
				// Traced example: star 2.5 gives 2·2.5 = 5 filled halves, namely left01, right01,
				// left02, right02 and left03. The remaining five halves, from right03 to right05,
				// use the empty drawables.
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));

			} else if (3 == item.star) {
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));

			} else if (3.5 == item.star) {
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));

			} else if (4 == item.star) {
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));

			} else if (4.5 == item.star) {
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_false_right_icon));

			} else if (5 == item.star) {
				// The highest case, where all ten halves (2·5 = 10) use filled drawables.
				ig_seek_left01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right01.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right02.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right03.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right04.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));
				ig_seek_left05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_left_icon));
				ig_seek_right05.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ig_feed_seek_true_right_icon));

			}
		}

		// Returned whether or not an item was bound. For a null item, a recycled row keeps the
		// text and images it showed before.
		return view;
	}

	/**
	 * Caches the three text views and ten half-star image views of one row. One instance is
	 * created for each inflated row and lives in that row's tag.
	 */
	private class ImageHolder {
		public TextView tv_name, tv_time;
		public TextView te_context;
		/**
		 * Numbered 01 to 05 from the first star to the fifth; each number has a left and a right
		 * half.
		 */
		ImageView ig_seek_left01, ig_seek_right01, ig_seek_left02, ig_seek_right02,ig_seek_left03,ig_seek_right03
				,ig_seek_left04,ig_seek_right04,ig_seek_left05,ig_seek_right05;
	}

	/**
	 * 根据不同的key 返回对应的应用市场地址
	 * @param context
	 * @param appMarket
	 * @return
	 */
	public String GetAppUrl(Context context, String appMarket) {
		// Holds the address chosen by the branches below; every path overwrites the initial value.
		String url = "";
		// Keys are matched with case-sensitive equals, so a key that differs only in letter case
		// falls through to the default address. Calling equals on the key means a null key throws
		// NullPointerException.
		if (appMarket.equals("qq")) {
			url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.telnonix.kaoyan.education";
		} else if (appMarket.equals("360")) {
			url = "http://m.app.so.com/detail/index?id=2630730";
		} else if (appMarket.equals("appchina")) {
			url = "http://m.appchina.com/app/com.telnonix.kaoyan.education";
		} else if (appMarket.equals("baidu")) {
			url = "http://m.baidu.com/app?action=content&ala=&docid=7661573";
		} else if (appMarket.equals("wanduojia")) {
			url = "http://www.wandoujia.com/apps/com.telnonix.kaoyan.education";
		} else if (appMarket.equals("Meizu")) {
			url = "http://app.meizu.com/apps/public/detail?package_name=com.telnonix.kaoyan.education";
		} else if (appMarket.equals("huawei")) {
			url = "http://a.vmall.com/app/C10241893";
		} else if (appMarket.equals("lenovo")) {
			url = "http://www.lenovomm.com/w3g/app/18531684.html";
		}  else {
			// Any key not matched above, including an empty string, gets this default address.
			url = "http://m.app.mi.com/detail/89160";
		}
		// The result is always a non-empty constant address, and the context parameter has no
		// effect on which one is returned.
		return url;
	}


}
