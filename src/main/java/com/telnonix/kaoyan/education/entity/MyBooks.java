/*
 * Holds one book or catalogue entry as a serializable record of public fields. Most fields are
 * strings that start empty rather than null. The int level and the two boolean flags carry their
 * own defaults.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class MyBooks implements Serializable {

	/**
	 * A fixed version number keeps serialized instances readable after compatible changes to the
	 * fields, such as adding one.
	 */
	private static final long serialVersionUID = 100L;

	public String id = "";

	public String title = "";

	public String subtitle = "";

	public String des = "";

	public String price = "";

	public String org_price = "";

	public String desurl = "";// 购买跳转页面

	public String payurl = "";

	public String number = "";

	public String banner = "";

	public String fristbanner = "";

	public String imgurl = "";

	public String sales = "";

	public String like = "";

	public String comment = "";

	public String is_buy = "";

	public String type = "";

	public String order = "";

	public String is_valid = "";

	public String end_time = "";

	public String name = "";

	public String bookId = "";
	public String bookPayId = "";

	public String booktype = "";

	public String booktypetitle = "";

	public String source = "";

	/**
	 * The only int field. It starts at 1, the top column level, not at 0.
	 */
	public int level = 1;// 栏目等级

	public String url = "";

	public String progress = "";

	public String is_hide = "";

	public boolean showitem = false;// 显示有子项的

	public boolean isread = false;

	public String creat_time = "";



}
