/*
 * A serializable record of one question-bank attempt. Its test items sit in a list that starts
 * empty, and every other field is a string left null until set.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyTikuInfo implements Serializable {

	public ArrayList<KaoyanTestInfo> kaoyanTestInfo=new ArrayList<KaoyanTestInfo>();
	public String times;
	public String id;
	public String title;
	public String weid;
	public String uid;
	public String createtime;
	public String istatus;
	public String uanswer;
	public String iscollect;
	public String phone;
	public String gpid;
	public String isright;
	public String testid;
	public String app;
	public String test_type;

}
