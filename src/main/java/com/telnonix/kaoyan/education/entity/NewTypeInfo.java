/*
 * A serializable record of one news-style item. All eight fields are public strings that start
 * null.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class NewTypeInfo implements Serializable{
	public String id;
	public String Type;
	public String Title;
	public String Des;
	public String Img;
	public String Imgurl;
	public String Url;
	public String Date;

}
