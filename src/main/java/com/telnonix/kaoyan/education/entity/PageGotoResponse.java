/*
 * Carries only a result code, which stays 0 unless a reply sets it.
 */
package com.telnonix.kaoyan.education.entity;

public class PageGotoResponse {
	private int result_code = 0;

	public int getResult_code() {
		return result_code;
	}
}
