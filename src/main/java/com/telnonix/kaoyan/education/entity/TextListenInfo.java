/*
 * One listening sentence row as delivered in a response. Every field is a string that starts
 * empty, including timing and number.
 */
package com.telnonix.kaoyan.education.entity;

public class TextListenInfo {

	public String id = "";

	public String titletime = "";

	public String number = "";

	public String order = "";

	public String numberindex = "";

	/**
	 * Held as text, unlike the int Timing on Text, so parse it before comparing times.
	 */
	public String timing = "";

	public String sentence = "";

	public String sentencecn = "";

	public String sound = "";

	public String vipflg = "";// 是否vip专属 0:否 1:是

	public String sex = "";

	public String is_valid = "";

	public String date_recorded = "";

	public String app = "";

}
