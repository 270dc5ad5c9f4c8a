/*
 * Holds a result code, 0 by default, and a list of MyTikuInfo entries that is null until setInfo
 * stores one.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.MyTikuInfo;

import java.util.ArrayList;

public class MyTikuInfoResponse {
	private int result_code=0;
	private ArrayList<MyTikuInfo> info;
	
	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public ArrayList<MyTikuInfo> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<MyTikuInfo> info) {
		this.info = info;
	}
	
	
}
