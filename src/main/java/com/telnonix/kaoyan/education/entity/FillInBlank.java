/*
 * Holds one fill-in question with its options, answer and explanation; both my-answer fields start
 * as "无" and status starts at 0.
 */
package com.telnonix.kaoyan.education.entity;

public class FillInBlank {
	public String question = "";
	public String[] option;//选项
	public String answer = "";
	public String myanswer = "无";
	public String myanswerword = "无";
	public String QuesIndex = "";
	public String explain = "";
	public int questionId = 0;
	public String explain_answer = "";
	public int status = 0; //0-未做 1-做对 2-做错
}
