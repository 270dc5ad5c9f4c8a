/*
 * Holds one user comment with its text, date and an in-memory Bitmap; flag tells text comments
 * from picture comments.
 */
package com.telnonix.kaoyan.education.entity;

import android.graphics.Bitmap;

public class Comment {

	public int id;
	public String username = "";
	public String imgsrc = "";
	public String body = "";
	public String date = "";
	public boolean isDelete;
	public int flag;//0文字评论  1 图片评论
	public String userid;
	public Bitmap picbitmap;
	public int totalPage;
}
