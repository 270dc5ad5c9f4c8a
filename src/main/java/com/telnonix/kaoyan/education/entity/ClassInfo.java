/*
 * Holds one classified question entry with its source, two category levels, type, ids, order and
 * creation time as strings.
 */
package com.telnonix.kaoyan.education.entity;

public class ClassInfo {
	public String source = "";//来源
	public String second_class = "";//二级分类
	public String question_type = "";
	public String qid = "";
	public String title = "";
	public String order_index = "";
	public String id = "";
	public String frist_class = "";//一级分类
	public String createTime="";
}
