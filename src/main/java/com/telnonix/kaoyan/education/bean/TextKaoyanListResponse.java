/*
 * Holds a result code, 0 by default, and a package-access list of KaoyanTestInfo records that is
 * null until set.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.KaoyanTestInfo;

import java.util.ArrayList;

public class TextKaoyanListResponse {
	int result_code=0;
	ArrayList<KaoyanTestInfo> info;

	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public ArrayList<KaoyanTestInfo> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<KaoyanTestInfo> info) {
		this.info = info;
	}
	
	
	
	
}
