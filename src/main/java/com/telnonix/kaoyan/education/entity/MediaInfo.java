/*
 * Serializable media entry with title, subtitle, description, image, link, app, date, type, order
 * and validity, all kept as strings.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class MediaInfo implements Serializable {
	public String id;
	public String Title;
	public String subTitle;
	public String Des;
	public String Img;
	public String Url;
	public String App;
	public String Date;
	public String Type;
	public String Order;
	public String Valid;
}
