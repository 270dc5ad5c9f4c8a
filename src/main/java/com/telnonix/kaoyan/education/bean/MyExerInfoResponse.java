/*
 * Pairs a result code, 0 unless set, with a list of MyExamInfo records; getInfo hands back the
 * list reference itself, so changes to it are shared.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.MyExamInfo;

import java.util.ArrayList;

public class MyExerInfoResponse {
	private int result_code=0;
	private ArrayList<MyExamInfo> info;
	
	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public ArrayList<MyExamInfo> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<MyExamInfo> infos) {
		this.info = infos;
	}
	
	
	
}
