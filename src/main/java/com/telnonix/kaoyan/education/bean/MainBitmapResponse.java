/*
 * Holds a result code defaulting to 0 and a list of MainBitmapInfoResponse items; getInfo returns
 * null before setInfo is called.
 */
package com.telnonix.kaoyan.education.bean;

import java.util.ArrayList;

public class MainBitmapResponse {
	private int result_code=0;
	private ArrayList<MainBitmapInfoResponse> info;
	
	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public ArrayList<MainBitmapInfoResponse> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<MainBitmapInfoResponse> info) {
		this.info = info;
	}

}
