package com.telnonix.kaoyan.education.entity;

public class Explain {
	public String TestTime = "";//考试时期
	public int TestType = 0; // 0 阅读 ，1 完形  2 快速选词 3 新题型
	public int Number = 0;//问题号
	public String PartType = "";//阅读类型
	public int TitleNum = 0;//文章号   PartType
	public String Keys = "";//关键字
	public String Explain = "";//解析
	public String Knowledge = "";//知识
	public String sound = ""; //解析录音地址 
	public String QuesIndex ="";

	/**
	 * Joins the three texts with a blank line between each. A null field prints as "null".
	 */
	@Override
	public String toString() {
		return Keys + "\n\n" + Explain + "\n\n" + Knowledge;
	}
}
