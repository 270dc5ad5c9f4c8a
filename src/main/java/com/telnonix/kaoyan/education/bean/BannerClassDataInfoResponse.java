/*
 * Holds one record of thirty-eight text fields, each read and written through a plain getter and
 * setter pair with no checks or conversion. Every field starts as an empty string, so a fresh
 * instance returns "" rather than null from each getter. Numbers, prices, flags and times are all
 * kept as strings, so any parsing or comparison is left to the code that reads them.
 */
package com.telnonix.kaoyan.education.bean;

public class BannerClassDataInfoResponse {
	/**
	 * Fields have package access, so code in this package can read or change them directly without
	 * the accessors; the "" defaults hold only until a setter or a direct write replaces them.
	 */
	String id="";
	String title="";
	String teachers="";
	String jiancheng="";
	String sales_limit="";
	String      buy_notice="";
	String      img_url_lg="";
	String banner_desc_style="";
	String      thumb_img="";
	String      class_room="";
	String     des="";
	/**
	 * Price-like values are strings, so ordering them as text puts "10" before "9"; parse them to
	 * numbers before comparing or doing arithmetic.
	 */
	String      price="";
	String      discount="";
	String      discountinfo="";
	String    newprice="";
	String      org_price="";
	String      object="";
	String      payurl="";
	String      banner="";
	String      fristbanner="";
	/**
	 * number is held as text as well, so an unset value is "" rather than 0.
	 */
	String      number="";
	String      imgurl="";
	String      desurl="";
	String      sales="";
	String      like="";
	String      comment="";
	/**
	 * Flag-like fields are stored as given; this class attaches no meaning to any particular value
	 * and does not limit them to a fixed set.
	 */
	String      is_buy="";
	String      is_web_play="";
	String      is_download="";
	String      is_free_vip="";
	String      free_vip_month="";
	/**
	 * type and class_type are separate fields; setting one leaves the other unchanged.
	 */
	String      type="";
	String      class_type="";
	String      order="";
	String      is_valid="";
	String      is_outdated="";
	/**
	 * Times are kept as raw strings with no format check, so start_time and end_time are neither
	 * compared nor validated here.
	 */
	String      start_time="";
	String      end_time="";
	
	
	/**
	 * Getters return the stored reference directly; since String is immutable, callers cannot
	 * change the field through it.
	 */
	public String getId() {
		return id;
	}
	/**
	 * Every setter stores its argument as is; passing null replaces the empty-string default, and
	 * the matching getter then returns null.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTeachers() {
		return teachers;
	}
	public void setTeachers(String teachers) {
		this.teachers = teachers;
	}
	public String getJiancheng() {
		return jiancheng;
	}
	public void setJiancheng(String jiancheng) {
		this.jiancheng = jiancheng;
	}
	public String getSales_limit() {
		return sales_limit;
	}
	public void setSales_limit(String sales_limit) {
		this.sales_limit = sales_limit;
	}
	public String getBuy_notice() {
		return buy_notice;
	}
	public void setBuy_notice(String buy_notice) {
		this.buy_notice = buy_notice;
	}
	public String getImg_url_lg() {
		return img_url_lg;
	}
	public void setImg_url_lg(String img_url_lg) {
		this.img_url_lg = img_url_lg;
	}
	public String getBanner_desc_style() {
		return banner_desc_style;
	}
	public void setBanner_desc_style(String banner_desc_style) {
		this.banner_desc_style = banner_desc_style;
	}
	public String getThumb_img() {
		return thumb_img;
	}
	public void setThumb_img(String thumb_img) {
		this.thumb_img = thumb_img;
	}
	public String getClass_room() {
		return class_room;
	}
	public void setClass_room(String class_room) {
		this.class_room = class_room;
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
	/**
	 * Returns the text unchanged; an unset price comes back as "", which Integer.parseInt or
	 * Double.parseDouble would reject with NumberFormatException.
	 */
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getDiscountinfo() {
		return discountinfo;
	}
	public void setDiscountinfo(String discountinfo) {
		this.discountinfo = discountinfo;
	}
	public String getNewprice() {
		return newprice;
	}
	public void setNewprice(String newprice) {
		this.newprice = newprice;
	}
	public String getOrg_price() {
		return org_price;
	}
	public void setOrg_price(String org_price) {
		this.org_price = org_price;
	}
	public String getObject() {
		return object;
	}
	public void setObject(String object) {
		this.object = object;
	}
	public String getPayurl() {
		return payurl;
	}
	public void setPayurl(String payurl) {
		this.payurl = payurl;
	}
	public String getBanner() {
		return banner;
	}
	public void setBanner(String banner) {
		this.banner = banner;
	}
	public String getFristbanner() {
		return fristbanner;
	}
	public void setFristbanner(String fristbanner) {
		this.fristbanner = fristbanner;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public String getDesurl() {
		return desurl;
	}
	public void setDesurl(String desurl) {
		this.desurl = desurl;
	}
	public String getSales() {
		return sales;
	}
	public void setSales(String sales) {
		this.sales = sales;
	}
	public String getLike() {
		return like;
	}
	public void setLike(String like) {
		this.like = like;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getIs_buy() {
		return is_buy;
	}
	public void setIs_buy(String is_buy) {
		this.is_buy = is_buy;
	}
	public String getIs_web_play() {
		return is_web_play;
	}
	public void setIs_web_play(String is_web_play) {
		this.is_web_play = is_web_play;
	}
	public String getIs_download() {
		return is_download;
	}
	public void setIs_download(String is_download) {
		this.is_download = is_download;
	}
	public String getIs_free_vip() {
		return is_free_vip;
	}
	public void setIs_free_vip(String is_free_vip) {
		this.is_free_vip = is_free_vip;
	}
	public String getFree_vip_month() {
		return free_vip_month;
	}
	public void setFree_vip_month(String free_vip_month) {
		this.free_vip_month = free_vip_month;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getClass_type() {
		return class_type;
	}
	public void setClass_type(String class_type) {
		this.class_type = class_type;
	}
	/**
	 * order is a string too, so sorting records by it as text puts "10" ahead of "2".
	 */
	public String getOrder() {
		return order;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public String getIs_valid() {
		return is_valid;
	}
	public void setIs_valid(String is_valid) {
		this.is_valid = is_valid;
	}
	public String getIs_outdated() {
		return is_outdated;
	}
	public void setIs_outdated(String is_outdated) {
		this.is_outdated = is_outdated;
	}
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	
	
}
