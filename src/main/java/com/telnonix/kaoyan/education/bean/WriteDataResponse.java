/*
 * Pairs a result code, 0 by default, with a list of Writting records that remains null until
 * setInfo assigns it.
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.Writting;

import java.util.ArrayList;

public class WriteDataResponse {
	private int result_code=0;
	private ArrayList<Writting> info;
	
	public int getResult_code() {
		return result_code;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public ArrayList<Writting> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<Writting> info) {
		this.info = info;
	}
	

}
