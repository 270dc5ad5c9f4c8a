/*
 * Pairs a result code, 0 by default, with a list of SystemInfo records; the list stays null until
 * setInfo assigns one.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.SystemInfo;

import java.util.ArrayList;

public class SystemMainResponse {
	private int result_code=0;
	private ArrayList<SystemInfo> info;
	
	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public ArrayList<SystemInfo> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<SystemInfo> info) {
		this.info = info;
	}
	

}
