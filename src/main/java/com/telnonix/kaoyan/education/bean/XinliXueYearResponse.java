/*
 * Holds a package-access result code, 0 by default, and a list of TestInfo records, the same shape
 * as TextKaoyanResponse.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.TestInfo;

import java.util.ArrayList;

public class XinliXueYearResponse {
	int result_code=0;
	ArrayList<TestInfo> info;
	
	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public ArrayList<TestInfo> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<TestInfo> info) {
		this.info = info;
	}
	
	
}
