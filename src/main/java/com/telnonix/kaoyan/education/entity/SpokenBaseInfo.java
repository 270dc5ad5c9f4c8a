/*
 * One sentence of a speaking exercise. It holds English and Chinese text, start and end timings,
 * its place within a paragraph, and image data.
 */
package com.telnonix.kaoyan.education.entity;

public class SpokenBaseInfo {

	public String id = "";

	public String source_id = "";

	public String appid = "";

	/**
	 * Both timing and end_timing start at 0, so an unset sentence covers the range 0 to 0.
	 */
	public int timing = 0;

	public int end_timing = 0;

	public String paragraph = "";

	public String sentence_in_paragraph = "";

	public String text_en = "";

	public String text_en_replace = "";

	public String text_cn = "";

	public String img_path = "";

	public String img_words = "";

	public String ext0 = "";

	public String ext1 = "";

	public String ext2 = "";

	public String ext3 = "";

	public String add_time = "";

	public String update_time = "";

	public String status = "";

	public int show = 0;

	public int ENCN=0;//0英文 1中文

	/**
	 * Default Chinese prompt text, kept unless it is replaced.
	 */
	public String showTest="请录音上面英文内容哦~";

	public int level=0;

}
