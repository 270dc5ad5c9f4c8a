/*
 * A serializable entry in a test or chapter list. It mixes server fields and a linked course in mc
 * with UI state such as download progress, downloading, waiting and click flags. compareTo orders
 * entries by title, then by chapter_id.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TestInfo implements Serializable {

	public String id;
	public String title;
	public String year;
	public String type="test";
	public MyClass mc=null;//用来记录 考试是否会显示在考试列表
	public int Progress;//下载进度 0:未下载 其他数字表示下载进度

    public boolean isTest; // 用来判断一个子目录是否是最后一个

    public boolean isDownloading; // 用来判断是否正在下载
    public boolean isWaiting; // 用来判断是否正在等待下载
    public int isread=0;
	public String is_valid="1";

	public String questionsubject_type;//题目类型ID
	public ArrayList<XinliXueDataInfo> type_sort;//分类的数据
	public String chapters;
	public String chapter_id;
	public String chapter_parent_id;
	public String appid;
	public String ques_number;
	public String sort;
	public String img;
	public String number;
	public String url;
	public String year_title;
	public String iszhuanshuo;
	public String isxueshuo;
	public long time=0;//排序
	public boolean isad=false;//是否是广告
	public boolean click=false;
	public boolean show=false;//是否显示

	/**
	 * Compares title lexicographically and falls back to chapter_id on a tie. Both fields must be
	 * non-null on both entries, or a NullPointerException is thrown. Chapter ids compare as text,
	 * so "12" sorts before "3".
	 */
	public int compareTo(TestInfo other) {
		int first = this.title.compareTo(other.title);

		if (first == 0) {
			return this.chapter_id.compareTo(other.chapter_id);
		} else {
			return (first);
		}
	}


}
