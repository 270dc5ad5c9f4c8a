/*
 * Pairs a result code, 0 by default, with a list of MyBooks records that is null until setInfo
 * supplies one.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.MyBooks;

import java.util.ArrayList;

public class BooksDataResponse {
	private int result_code=0;
	private ArrayList<MyBooks> info;
	
	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public ArrayList<MyBooks> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<MyBooks> info) {
		this.info = info;
	}

}
