/*
 * Serializable question record: string fields that start empty, a parsed option list in q_options,
 * and int and long fields for read, answer, collection and wrong-answer state. An empty
 * constructor keeps every default, while the full constructor sets all fields but five. clone goes
 * through that full constructor, so any field added to the class has to be wired into the
 * constructor, the clone call or the hand copies after it.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class KaoyanTestInfo implements Serializable{
	public String id = "";
	public String weid = "";
	public String question_id = "";
	public String chapter_parent_id ="";
	public String chapter_id = "";
	public String title = "";
	public String question1 = "";
	public String question2 = "";
	public String title_img = "";
	public String s_num = "";
	public String s_num_xue = "";
	public String unit = "";
	public String number = "";
	public String year = "";
	public String number_number = "";
	public String number_type = "";
	public String restore = "";
	public String explain = "";
	public String type = "";
	public String answer = "";
	public String media_url = "";
	public String media_img = "";
	public String media_id = "";
	public String subject_name = "";
	public String questionsubject_type = "";
	public String unit_type = "";
	public String unit_leixing = "";
	public String unit_main = "";
	public String xuehsuodagang = "";
	public String zhuanshuodagang = "";
	public String isxueshuo = "";
	public String iszhuanshuo = "";
	public String isgaopinkaodian = "";
	public String appid = "";
	public String is_valid = "";

	/**
	 * q_option is a single string while q_options holds QuestionInfo objects; nothing here keeps
	 * the two in step, and the full constructor sets only the list.
	 */
	public String q_option = "";
	/**
	 * Starts as an empty list, but the full constructor replaces it with the caller's reference as
	 * given, so it can become null if the caller passes null.
	 */
	public ArrayList<QuestionInfo> q_options=new ArrayList<QuestionInfo>();



	public int isread=0;


	/**
	 * MyAnswer and Phone have capitalised names, so the full constructor's myAnswer and phone
	 * parameters do not shadow them, which is why those two assignments need no this.
	 */
	public String MyAnswer = "";

	public String Phone = "";
	
	/**
	 * time is the only long field; count stays 0 after the full constructor because count is not
	 * one of its parameters.
	 */
	public long time = 0;
	public int count = 0;
	public int is_collection = 0;
	public int is_wrong = 0;
	
	/**
	 * Leaves every field at its declared default: empty strings, zero numbers and an empty
	 * q_options list.
	 */
	public KaoyanTestInfo() {
		super();
	}
	
	/**
	 * Takes 39 positional arguments, 34 of them strings, so two swapped strings still compile;
	 * callers and clone must follow this exact order. Field initialisers run before this body, so
	 * the empty q_options list is created first and then replaced.
	 */
	public KaoyanTestInfo(String id, String question_id,
			String chapter_parent_id, String chapter_id, String title,
			String title_img, String s_num, String s_num_xue, String unit,
			String number, String year, String number_number,
			String number_type, String restore, String explain, String type,
			String answer, String media_url, String media_img, String media_id,
			String subject_name, String questionsubject_type, String unit_type,
			String unit_leixing, String unit_main, String xuehsuodagang,
			String zhuanshuodagang, String isxueshuo, String iszhuanshuo,
			String isgaopinkaodian, String appid, String is_valid,
			ArrayList<QuestionInfo> q_options, int isread, String myAnswer,
			String phone, long time, int is_collection, int is_wrong) {
		super();
		this.id = id;
		this.question_id = question_id;
		this.chapter_parent_id = chapter_parent_id;
		this.chapter_id = chapter_id;
		this.title = title;
		this.title_img = title_img;
		this.s_num = s_num;
		this.s_num_xue = s_num_xue;
		this.unit = unit;
		this.number = number;
		this.year = year;
		this.number_number = number_number;
		this.number_type = number_type;
		this.restore = restore;
		this.explain = explain;
		this.type = type;
		this.answer = answer;
		this.media_url = media_url;
		this.media_img = media_img;
		this.media_id = media_id;
		this.subject_name = subject_name;
		this.questionsubject_type = questionsubject_type;
		this.unit_type = unit_type;
		this.unit_leixing = unit_leixing;
		this.unit_main = unit_main;
		this.xuehsuodagang = xuehsuodagang;
		this.zhuanshuodagang = zhuanshuodagang;
		this.isxueshuo = isxueshuo;
		this.iszhuanshuo = iszhuanshuo;
		this.isgaopinkaodian = isgaopinkaodian;
		this.appid = appid;
		this.is_valid = is_valid;
		// Stores the caller's list reference, so later changes to that list show through this
		// object.
		this.q_options = q_options;
		this.isread = isread;
		MyAnswer = myAnswer;
		Phone = phone;
		this.time = time;
		this.is_collection = is_collection;
		this.is_wrong = is_wrong;
	}
	/**
	 * Built through the full constructor; weid, question1, question2, q_option and count, which it
	 * does not take, are copied after. q_options is the same list object, so adding to it
	 * in either instance shows in the other. It never calls super.clone(), so no Cloneable is
	 * needed.
	 */
	@Override
	public KaoyanTestInfo clone() {
		// Each argument sits at the position of its constructor parameter; a field added to both
		// places must be added here as well, or the copy keeps its default.
		KaoyanTestInfo copy = new KaoyanTestInfo(this.id, this.question_id,
				this.chapter_parent_id, this.chapter_id, this.title,
				this.title_img, this.s_num, this.s_num_xue, this.unit,
				this.number, this.year, this.number_number,
				this.number_type, this.restore, this.explain, this.type,
				this.answer, this.media_url, this.media_img, this.media_id,
				this.subject_name, this.questionsubject_type, this.unit_type,
				this.unit_leixing, this.unit_main, this.xuehsuodagang,
				this.zhuanshuodagang, this.isxueshuo, this.iszhuanshuo,
				this.isgaopinkaodian, this.appid, this.is_valid,
				this.q_options, this.isread, this.MyAnswer,
				this.Phone, this.time, this.is_collection, this.is_wrong);
		// Without these five lines the copy would hold "" for the four strings and 0 for count,
		// because the constructor never takes them.
		copy.weid = this.weid;
		copy.question1 = this.question1;
		copy.question2 = this.question2;
		copy.q_option = this.q_option;
		copy.count = this.count;
		return copy;
	}
}
