/*
 * One speaking-practice article. It holds English and Chinese titles and descriptions, media and
 * lyric file references, and counters stored as strings. Its sentences are kept as a list of
 * SpokenBaseInfo.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class SpokenLibInfo {

	public String id = "";

	public String src_id = "";

	public String category_id = "";

	public String title_en = "";

	public String title_cn = "";

	public String author = "";

	public String commentator = "";

	public String list_img = "";

	public String image = "";

	public String media_src = "";

	public String desc_en = "";

	public String desc_cn = "";

	public String is_lrc = "";

	public String lrc_file = "";

	public String referer_url = "";

	public String hot_flag = "";

	public String appid = "";

	public String read_count = "";

	public String add_time = "";

	public String update_time = "";

	public String status = "";

	public String add_date = "";

	public String update_date = "";

	/**
	 * Stored as a string, so parse it before comparing it with a count such as sentences.size().
	 */
	public String total_sentences = "";

	public int yusuType=0;//0普通 1估分语速诊断 2雅思听力跟读练习 3托福听力

	public int ENCNTYPE =0;//0英文 1中文

	/**
	 * Has no initializer, so it is null until assigned, unlike the string fields that start empty.
	 * Check it before iterating.
	 */
	public ArrayList<SpokenBaseInfo> sentences;

}
