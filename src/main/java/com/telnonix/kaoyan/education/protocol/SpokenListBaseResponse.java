/*
 * Holds a spoken-library reply: a result code, one SpokenLibInfo and a total, starting at 0, null
 * and 0.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.SpokenLibInfo;

public class SpokenListBaseResponse {

	int result_code = 0;
	public SpokenLibInfo info;
	public int total = 0;

	public int getResult_code() {
		return result_code;
	}

	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}

}
