/*
 * One reading exercise title with its number, year, name, audio, translation, word notes and
 * analysis, all strings, plus a free flag.
 */
package com.telnonix.kaoyan.education.entity;

public class TextReadingTitleInfo {

	public String id = "";
	public String num = "";//习题号
	public String years = "";//年份
	public String name = "";//名称
	public String mp3 = "";//音频
	public String translate = "";//中文翻译
	public String word = "";//生词解析
	public String analysis = "";
	public String order = "";
	public String app = "";
	/**
	 * Starts false, so a title is not free unless this is set.
	 */
	public boolean isfree=false;

}
