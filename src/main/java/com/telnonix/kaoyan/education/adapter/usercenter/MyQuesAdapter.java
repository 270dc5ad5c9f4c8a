/*
 * Binds MyTikuInfo records to my_ques_item rows, using a ViewHolder kept in each row's tag. Each
 * row reads only the first KaoyanTestInfo of its record: the title, numbered by list position and
 * rendered from HTML, then the options one per line, then a line with the user's answer beside the
 * right one. The list is the caller's own, not a copy.
 */
package com.telnonix.kaoyan.education.adapter.usercenter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.entity.KaoyanTestInfo;
import com.telnonix.kaoyan.education.entity.MyTikuInfo;
import com.telnonix.kaoyan.education.entity.QuestionInfo;

import java.util.ArrayList;

/**
 * The user's question records (favourites, wrong questions, exercises): each row shows the
 * question, its options A–E as the host parsed them, the user's answer and the right one.
 */
public class MyQuesAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<MyTikuInfo> quesList;

	public MyQuesAdapter(Context mContext, ArrayList<MyTikuInfo> quesList, String vipid) {
		mInflater = LayoutInflater.from(mContext);
		this.quesList = quesList;
	}

	@Override
	public int getCount() {
		return quesList.size();
	}

	@Override
	public Object getItem(int position) {
		return quesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row finds its three TextViews once and stores them in its tag; a recycled row gets
		// them back from the tag without any findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.my_ques_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_ques_title);
			viewHolder.tv_options = (TextView) convertView.findViewById(R.id.tv_ques_options);
			viewHolder.tv_answer = (TextView) convertView.findViewById(R.id.tv_ques_answer);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Reads index 0 only, so every record must hold at least one question; an empty
		// kaoyanTestInfo throws IndexOutOfBoundsException.
		KaoyanTestInfo question = quesList.get(position).kaoyanTestInfo.get(0);
		// Position is zero-based, so the third row starts with "3. ". Concatenating the Spanned
		// from Html.fromHtml turns it into plain text, so the tags are stripped and any styling is
		// lost.
		viewHolder.tv_title.setText((position + 1) + ". " + Html.fromHtml(question.title));
		StringBuilder options = new StringBuilder();
		for (QuestionInfo option : question.q_options) {
			// The line break goes only before the second and later options: keys A and B give "A.
			// x" and then "B. y", with no trailing break. A question with no options leaves the
			// view empty.
			options.append(options.length() == 0 ? "" : "\n").append(option.key).append(". ").append(option.value);
		}
		viewHolder.tv_options.setText(options.toString());
		viewHolder.tv_answer.setText("我的答案：" + question.MyAnswer + "    正确答案：" + question.answer);
		return convertView;
	}

	/**
	 * Caches a row's three TextViews; each inflated row keeps one instance in its tag.
	 */
	class ViewHolder {
		public TextView tv_title;
		public TextView tv_options;
		public TextView tv_answer;
	}
}
