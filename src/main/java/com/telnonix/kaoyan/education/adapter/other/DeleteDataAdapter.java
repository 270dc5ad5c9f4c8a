/*
 * Adapter for the downloaded question banks. Each row shows a file or folder name. In state 0 the
 * row's 删除 mark is visible. updateView removes a row's File from the list, deletes it from disk
 * with everything under it, and refreshes the list.
 */
package com.telnonix.kaoyan.education.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import com.telnonix.kaoyan.education.R;

/**
 * The downloaded question banks (files and folders of DataManager.pathRoot). State 1 is the
 * normal list; in state 0 (delete mode) each row is marked 删除 and updateView deletes that bank.
 */
public class DeleteDataAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<File> testList;
	/**
	 * Starts at 1, the normal list; setState(0) turns on delete mode on the next redraw.
	 */
	private int state = 1;

	/** testList may be null: there are no banks then. */
	public DeleteDataAdapter(Context mContext, ArrayList<File> testList) {
		mInflater = LayoutInflater.from(mContext);
		SetListData(testList);
	}

	public void SetListData(ArrayList<File> testList) {
		// A null list becomes a new empty list, so getCount and getView never see null.
		this.testList = testList == null ? new ArrayList<File>() : testList;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/** Deletes the bank of that row, with all it holds, and drops the row. */
	public void updateView(int position) {
		// The row is removed from the list before the refresh, so the list and the view agree.
		delete(testList.remove(position));
		notifyDataSetChanged();
	}

	/**
	 * Deletes children first, since java.io.File.delete only removes an empty directory. listFiles
	 * returns null for a plain file, which ends the recursion.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.delete_data_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_file_name)).setText(testList.get(position).getName());
		// The delete mark follows state: visible only in state 0.
		convertView.findViewById(R.id.tv_delete).setVisibility(state == 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
