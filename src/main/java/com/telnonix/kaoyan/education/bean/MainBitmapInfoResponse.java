/*
 * Read-only holder of one picture record. Its fields start as empty strings and have no setters,
 * so only whatever fills the object from a reply writes them. Serializable lets it be put into an
 * Intent or a Bundle.
 */
package com.telnonix.kaoyan.education.bean;

import java.io.Serializable;

/**
 * One splash or banner picture. type is "url" (open url) or "class" (open the class classid).
 */
public class MainBitmapInfoResponse implements Serializable {
	private String img = "";
	private String imgurl = "";
	private String title = "";
	private String type = "";
	private String url = "";
	private String classid = "";

	public String getImg() {
		return img;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getClassid() {
		return classid;
	}
}
