/*
 * Serializable record of one lesson within a class: ids, titles, media links, counts and flags,
 * all kept as strings.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class ClassContent implements Serializable {
	public String id = "";
	public String class_id = "";
	public String class_title = "";
	public String title = "";
	public String subtitle = "";
	/**
	 * iswebplay is the only field whose default is not empty; it starts as "0".
	 */
	public String iswebplay = "0";
	public String url = "";
	public String imgurl = "";
	public String start = "";
	public String end = "";
	public String view = "";
	public String comment = "";
	public String like = "";
	public String is_free = "";
	public String is_valid = "";
	public String creat_time = "";
	public String ydlesson_id="";
}
