/*
 * A response wrapper holding a result code and a list of TextReadingInfo rows, accessed through
 * getters and setters.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class TextReadingResponse {

	int result_code = 0;
	

	/**
	 * Has no initializer, so getInfo returns null until setInfo is called.
	 */
	ArrayList<TextReadingInfo> info;

	public int getResult_code() {
		return result_code;
	}

	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}

	public ArrayList<TextReadingInfo> getInfo() {
		return info;
	}

	public void setInfo(ArrayList<TextReadingInfo> info) {
		this.info = info;
	}

}
