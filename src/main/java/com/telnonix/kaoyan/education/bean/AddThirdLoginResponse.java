/*
 * Pairs an integer result code with one ThirdLoginInfo payload, filled through the two-argument
 * constructor or the setters and read back unchanged by the getters.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.ThirdLoginInfo;

public class AddThirdLoginResponse {

	/**
	 * Leaves result_code at 0 and info null.
	 */
	public AddThirdLoginResponse(){

	}
	public AddThirdLoginResponse(int result_code,ThirdLoginInfo info){
		this.result_code=result_code;
		this.info=info;
	}


	private int result_code=0;
	ThirdLoginInfo info;

	public ThirdLoginInfo getInfo() {
		return info;
	}

	public void setInfo(ThirdLoginInfo info) {
		this.info = info;
	}

	public int getResult_code() {
		return result_code;
	}

	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	
}
