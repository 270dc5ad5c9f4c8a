/*
 * Describes one course as a serializable record of public fields. Most values are strings even
 * when they look numeric or flag-like, and is_buy, is_prepay, is_free_vip and is_outdated default
 * to "0". It can hold linked courses in groupClasses and a linked fission record, and both of
 * those start null. The id and show accessors read and write the same public fields.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyClass implements Serializable {

	public String id = "";

	public String class_id = "";

	/**
	 * A default Chinese share subtitle, kept until another value is assigned.
	 */
	public String share_subtitle = "零基础通关选示例学堂";

	public String cata = "";

	public String title = "";

	public String des = "";

	public String object = "";

	public String price = "";

	public String iswebplay = "";

	public String newprice = "";

	public String org_price = "";

	public String imgurl = "";

	public String desurl = "";

	public String number = "";

	public String banner = "";

	public String fristbanner = "";

	public String tag = "";

	public String type = "";

	/**
	 * The only int field. It starts at 0 and is wrapped by getShow and setShow.
	 */
	public int show = 0;

	public String sales = "";

	public String like = "";

	public String comment = "";

	public String is_free_vip = "0";
	public String is_valid = "";
	public String is_outdated = "0";
	public String end_time = "";
	public String free_vip_month = "";
	public String is_web_play = "";
	public String is_download = "";
	public String teachers = "";
	public String start_time = "";
	public String sales_limit = "";
	public String buy_notice = "";
	public String ydlesson_id = "";

	public String class_type = "";
	public String jiancheng = "";
	public String subtitle = "";
	public String url = "";
	public String qun = "";
	public String sale_type = "";
	public String is_buy = "0";
	public String is_prepay="0";

	/**
	 * Has no initializer, so it is null until assigned. Check it before iterating.
	 */
	public ArrayList<MyClassOtherInfo> groupClasses;
	/**
	 * Null until assigned, like groupClasses.
	 */
	public Myisfission fission_data;//关联的裂变数据

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getShow() {
		return show;
	}

	public void setShow(int show) {
		this.show = show;
	}


}
