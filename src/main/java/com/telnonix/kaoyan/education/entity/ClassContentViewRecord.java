/*
 * Serializable record of one lesson viewing: the user's phone number, the class id and names, the
 * title and time values, all as strings.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class ClassContentViewRecord implements Serializable {
	public String id;
	public String phone_number;
	public String class_id;
	public String title;
	public String times;
	public String time_record;
	public String class_name;
	public String class_sub_name;
}
