/*
 * Carries a result code, a separate total count and a list of MyTiKuWrongInfo entries; total and
 * the list are set independently, so total need not equal info.size().
 */
package com.telnonix.kaoyan.education.bean;

import com.telnonix.kaoyan.education.entity.MyTiKuWrongInfo;

import java.util.ArrayList;

public class QuestionWrongInfoResponse {
	private int result_code=0;
	private int total=0;
	private ArrayList<MyTiKuWrongInfo> info;
	public int getResult_code() {
		return result_code;
	}
	
	public int getTotal(){
		return total;
	}
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	
	public void setTotal(int total){
		this.total=total;
	}
	
	public ArrayList<MyTiKuWrongInfo> getInfo() {
		return info;
	}
	public void setInfo(ArrayList<MyTiKuWrongInfo> info) {
		this.info = info;
	}
	
	

}
