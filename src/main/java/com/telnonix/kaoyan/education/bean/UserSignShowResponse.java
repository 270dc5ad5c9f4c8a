/*
 * Holds a result code and an int info, both 0 by default, plus three Object arrays.
 */
package com.telnonix.kaoyan.education.bean;

public class UserSignShowResponse {
	private int result_code=0;
	protected int info=0;

	/**
	 * None of the methods below assigns these arrays; each accessor pair returns the same field,
	 * so all three stay null until assigned from outside these methods.
	 */
	protected Object[] conSignArray;
	protected Object[] userArray;
	protected Object[] signArray;
	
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
	
	public Object[] setuserArray()
	{
		return userArray;
	}
	public Object[] getuserArray()
	{
		return userArray;
	}
	public Object[] signArray()
	{
		return signArray;
	}
	public Object[] setsignArray()
	{
		return signArray;
	}

	public Object[] getconSignArray(){
		return conSignArray;
}

	public Object[] conSignArray(){

		return conSignArray;
	}

	
}
