/*
 * A serializable record for one wrongly answered question. It stores server fields as strings next
 * to an embedded KaoyanTestInfo, which is created up front so it is not null unless replaced.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class MyTiKuWrongInfo implements Serializable {

	public KaoyanTestInfo kaoyanTestInfo = new KaoyanTestInfo();
	/**
	 * A plain int, so it starts at 0, while the string fields start null.
	 */
	public int count;
	public String id;
	public String question_id;
	public String source_id;
	public String chapter_id;
	public String chapter_parent_id;
	public String chapter_title;
	public String chapter_parent_title;
	public String phone;
	public String platiform;
	public String appid;
	public String is_fav;
	public String wanswer;
	public String is_valid;
	public String _version_;
	public String date_created;
	public String userfrom;
	public String is_wrong;
	public String ranswer;

	public String title;

}
