/*
 * Serializable holder for one message's id, title, type, url, show flag and maxid, with both ids
 * starting at 0.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import java.io.Serializable;

public class MyMessage implements Serializable {

	private static final long serialVersionUID = 1L;
	public int id;
	public String title;
	public String type;
	public String url;
	public boolean show;
	public int maxid;
	
	public MyMessage(){
		super();
		this.id = 0;
		this.maxid=0;
	}
}
