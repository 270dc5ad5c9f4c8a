/*
 * A serializable record of one favourited question, tied to question, source and chapter ids. All
 * fields are strings that start null.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class QuestionFavInfo implements Serializable {

	public String id;//id
	public String question_id;//题目id
	public String source_id;
	public String chapter_id;
	public String chapter_parent_id;
	public String chapter_title;
	public String chapter_parent_title;
	public String phone;
	public String platiform;
	public String date_created;
	public String is_valid;
	/**
	 * Kept as a string flag, so compare it as text.
	 */
	public String is_fav;
	public String appid;
	public String userfrom;
	public String title;

}
