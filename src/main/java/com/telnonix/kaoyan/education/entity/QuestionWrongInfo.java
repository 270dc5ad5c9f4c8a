/*
 * A serializable record of one entry in the wrong-answer list. It holds the answer fields wanswer
 * and ranswer beside source and chapter ids, and every field is a string that starts null.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class QuestionWrongInfo implements Serializable {

	public String id;//id
	/**
	 * Stored as a string, so compare it against "0", "1" and "2" as text.
	 */
	public String is_wrong;//是否错误状态 0：无 1:正确 2:错误
	public String question_id;
	public String source_id;
	public String chapter_id;
	public String chapter_parent_id;
	public String chapter_title;
	public String chapter_parent_title;
	public String phone;//手机号码
	public String platiform;
	public String appid;
	public String wanswer;
	public String ranswer;
	public String is_valid;
	public String _version_;
	public String date_created;
	public String userfrom;
	public String title;

}
