/*
 * Holds the analysis texts for one paragraph of a unit; FullTranslation alone has no default and
 * starts null.
 */
package com.telnonix.kaoyan.education.entity;

public class ExplainTwo {
	public String UnitNumber = "";
	public String TextNum = "";//段落
	public String WordsPass = "";//单词讲解
	public String SentenceAnalyse = "";//长难句分析
	public String ExamAnalyse = "";//考点分析
	public String TextAnalyse = "";//文章分析
	public String FullTranslation;//全文解析

}
