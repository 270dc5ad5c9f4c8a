/*
 * An app-wide settings record. It holds share text and image, download and purchase links, group
 * and contact details, and entry links for a forum and live chat. Several fields carry built-in
 * defaults that stay in place until the record is filled.
 */
package com.telnonix.kaoyan.education.entity;

public class SystemInfo {

	public String id = "";

	public String appid = "";

	public String classcata = "";// 课程种类

	public String ADDes = "";// 广告描述

	public String appname = "";// 项目名称
	
	public String shareurl="";
	
	public String sharecontent="";

	public String DownloadUrl = "";// AppURL

	public String vipUrl = "";// VipURL

	public String payClassUrl = "";// 课程购买Url

	public String payBookUrl = "";// 目录购买Url

	public String vipqun = "";// 会员qq群

	public String qun = "";// qq群

	public String groupUin = "";// qq群UIN

	public String key = "";// qq群key

	public String voaUrl = "";// voaurl

	public String buluo = "http://bbs.sample-edu.example/forum.php?mod=forumdisplay&fid=66";// 部落入口

	public String livechat = "http://ke.www.sample-edu.example/chatroom?test=test";// 直播入口

	public String isReview = "";// 是否显示小米评论

	public String MiRealmUrl = "";// 小米地址

	public String MiTranslateUrl = "";// 小米地址

	/**
	 * The default is a dotted version-style string rather than a yes/no value, so treat it as text
	 * when comparing.
	 */
	public String is_miReview = "3.131.1017";// 是否显示迷你评论

	public String shareimg = "https://www.sample-edu.example/img/ad/cet46ad.jpg";// 图片

	public String comment="";//软件评论页
	public String qundes="";
	public String qunpsw="";
	/**
	 * The default is held as a string, not a number.
	 */
	public String qq="10000000";
	public String wechat="sampleedu02";
	public String wechatimg01="";
	public String wechatimg02="";
	public String wechatimg03="";
	public String wechatimg="";



}
