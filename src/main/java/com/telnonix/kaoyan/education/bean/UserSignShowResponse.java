package com.telnonix.kaoyan.education.bean;

import java.lang.reflect.Array;

/**
 * result_code and info both start at 0; since info is a plain int, an unset value reads the same
 * as a real zero.
 */
public class UserSignShowResponse {
	private int result_code=0;
	protected int info=0;

	protected Array conSignArray;
	protected Array userArray;
	protected Array signArray;
	
	public int getResult_code() {
		return result_code;
	}
	
	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}
	public int getInfo() {
		return info;
	}
	public void setInfo(int info) {
		this.info = info;
	}
	
	public Array setuserArray()
	{
		return userArray;
	}
	public Array getuserArray()
	{
		return userArray;
	}
	public Array signArray()
	{
		return signArray;
	}
	public Array setsignArray()
	{
		return signArray;
	}

	public Array getconSignArray(){
		return conSignArray;
}

	public Array conSignArray(){

		return conSignArray;
	}

	
}
