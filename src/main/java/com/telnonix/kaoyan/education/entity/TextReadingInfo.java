/*
 * One reading sentence row: test type, part, title, sentence index, texts in both languages,
 * timing and sound, all strings that start empty.
 */
package com.telnonix.kaoyan.education.entity;

public class TextReadingInfo {

	public String id = "";

	public String testtype = "";

	public String parttype = "";

	public String titlenum = "";

	public String titlename = "";

	public String senindex = "";

	public String sentence = "";

	public String sentenceCN = "";

	/**
	 * Held as text, so parse it before any numeric comparison.
	 */
	public String timing = "";

	public String sound = "";

	public String app = "";

	public String order = "";

}
