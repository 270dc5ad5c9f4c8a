/*
 * Lists test entries by title. A tap opens YatiListBankActivity for the entry's chapter or, when
 * the entry has no chapters, shows a long toast that starts with its title. The list comes from
 * the constructor or from setData, which also refreshes the view.
 */
package com.telnonix.kaoyan.education.adapter.questionbank;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.questionbank.politics.YatiListBankActivity;
import com.telnonix.kaoyan.education.entity.TestInfo;

import java.util.ArrayList;

public class YatiQuestionBankAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Must be non-null, because getCount and getItem use it directly.
	 */
	private ArrayList<TestInfo> testList;
	private ViewHolder viewHolder;
	/**
	 * Overwritten on each getView call, so it holds the chapters of the row bound most recently.
	 */
	String chapters;

	public YatiQuestionBankAdapter(Context mContext,ArrayList<TestInfo> testList){
		this.mContext = mContext;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.testList = testList;
	}
	public void setData(ArrayList<TestInfo> testList){
		this.testList = testList;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return testList.size();
	}

	@Override
	public Object getItem(int position) {
		return testList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.more_question_bank_adpter, null);
			// viewHolder is one field shared by all rows; each bind points it at the current row's
			// holder.
			viewHolder = new ViewHolder();
			viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_year_item);
			viewHolder.ll_detail=(LinearLayout) convertView.findViewById(R.id.test_in_relativlayout);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final TestInfo testInfo =testList.get(position);
		chapters = testInfo.chapters;
		viewHolder.tv_title.setText(testInfo.title);
		viewHolder.ll_detail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,YatiListBankActivity.class);
				// Looks the entry up again by position at tap time, so after setData it reads the
				// new list. An empty chapters string selects the toast, and a null one would
				// throw.
				if (!testList.get(position).chapters.equals("")) {
					intent.putExtra("chapterid",testList.get(position).chapter_id);
					intent.putExtra("title",testList.get(position).title);
					mContext.startActivity(intent);
				} else {
					Toast.makeText(mContext, testList.get(position).title+"实体书出版后2--3天，试题会自动更新哦。", Toast.LENGTH_LONG).show();
				}
			}
		});
		return convertView;
	}
	
	class ViewHolder{
		public TextView tv_title;
		public LinearLayout ll_detail;
	}
	
}
