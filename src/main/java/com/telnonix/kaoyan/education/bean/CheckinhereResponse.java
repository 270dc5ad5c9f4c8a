/*
 * Carries a result code, 0 by default, and a single SystemMainInfoResponse object that remains
 * null until setInfo assigns it.
 */
package com.telnonix.kaoyan.education.bean;

public class CheckinhereResponse {
	private int result_code=0;
	private SystemMainInfoResponse info;


	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public SystemMainInfoResponse getInfo() {
		return info;
	}
	public void setInfo(SystemMainInfoResponse info) {
		this.info = info;
	}
	
	
}
