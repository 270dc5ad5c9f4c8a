/*
 * A serializable record of one exam answer entry. Every field is a public string with no default,
 * so any field not set stays null.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class MyExamInfo implements Serializable {
	public String id;
	public String title;
	public String weid;
	public String uid;
	public String createtime;
	public String istatus;
	public String uanswer;
	public String phone;
	public String gpid;
	public String isright;
	public String testid;
	public String app;
	public String test_type;

}
