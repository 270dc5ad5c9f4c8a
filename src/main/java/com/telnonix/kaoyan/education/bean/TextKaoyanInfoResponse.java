/*
 * Holds a result code, 0 by default, and a single KaoyanTestInfo object; both fields have package
 * access, so same-package code can bypass the accessors.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.KaoyanTestInfo;

public class TextKaoyanInfoResponse {
	int result_code=0;
	KaoyanTestInfo info;

	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public KaoyanTestInfo getInfo() {
		return info;
	}
	public void setInfo(KaoyanTestInfo info) {
		this.info = info;
	}
	
	
	
	
}
