/*
 * Response wrapper whose result code and KaoyanTestInfo list are package-private, so outside code
 * reads and sets them through the accessors below.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class ExamTestResponse {
	int result_code=0;
	ArrayList<KaoyanTestInfo> info;

	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	/**
	 * Returns the stored list itself, which is null until it is set.
	 */
	public ArrayList<KaoyanTestInfo> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<KaoyanTestInfo> info) {
		this.info = info;
	}
	
}
