/*
 * Holds an integer result code, 0 until set, and a list of MyClass entries that stays null until
 * setInfo is called.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.MyClass;

import java.util.ArrayList;

public class BannerClassDataResponse {
	private int result_code=0;
	private ArrayList<MyClass> info;
	
	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public ArrayList<MyClass> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<MyClass> info) {
		this.info = info;
	}

}
