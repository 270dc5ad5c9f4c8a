/*
 * Pairs a result code, 0 by default, with one UserSign object kept in a protected field, so
 * subclasses can reach it without getInfo.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.UserSign;

public class UserSignResponse {
	private int result_code=0;
	protected UserSign info;
	
	public int getResult_code() {
		return result_code;
	}

	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}

	public UserSign getInfo() {
		return info;
	}
	public void setInfo(UserSign info) {
		this.info = info;
	}
	
}
