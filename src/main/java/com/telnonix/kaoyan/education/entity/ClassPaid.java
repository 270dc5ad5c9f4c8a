/*
 * Serializable purchase record linking a user and phone number to a class through the is_buy flag.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class ClassPaid implements Serializable {
	public String id = "";
	public String user_id = "";
	public String phone_number = "";
	public String class_id = "";
	public String is_buy = "";
}
