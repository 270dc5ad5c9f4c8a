/*
 * Pairs a result code, 0 by default, with a list of MyTiKuWrongInfo entries, the same element type
 * QuestionWrongInfoResponse uses, but without a total count.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.MyTiKuWrongInfo;

import java.util.ArrayList;

public class QuestionFavInfoResponse {
	private int result_code=0;
	private ArrayList<MyTiKuWrongInfo> info;
	
	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public ArrayList<MyTiKuWrongInfo> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<MyTiKuWrongInfo> info) {
		this.info = info;
	}

}
