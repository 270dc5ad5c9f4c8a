/*
 * Holds one question-attempt record, with fields for user and phone, question and test type, right
 * and wrong answers, correctness and favourite flags, chapter ids and titles, platform and app id,
 * every one a string starting null.
 */
package com.telnonix.kaoyan.education.entity;

public class KaoyanQuestinInfo {



	public String weid=null;
	public String uid=null;
	public String phone=null;
	public String question_id=null;
	public String test_type=null;
	public String ranswer=null;
	public String wanswer=null;
	public String userfrom=null;
	public String isright=null;
	public String isfav=null;
	public String source_id=null;
	public String chapter_parent_id=null;
	public String chapter_parent_title=null;
	public String chapter_id=null;
	public String chapter_title=null;
	public String title=null;
	public String platiform=null;
	public String appid=null;
}
