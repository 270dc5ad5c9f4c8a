/*
 * Serializable banner entry with text fields and optional links to a MyClass, MyBooks or AppsInfo
 * object, each of which stays null until set.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class Banner implements Serializable{
	public String name="";
	public String url="";
	public String imgUrl="";
	public int classid=0;
	public MyClass mc=null;
    public MyBooks mb=null;
    public AppsInfo ai=null;
	public String type="";
	public String time="";
	public String price="";
	public String number="";
	public String teachers="";
	public String is_buy="";
	public String is_free_vip="";
}
