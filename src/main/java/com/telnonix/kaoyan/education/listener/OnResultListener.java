/*
 * Receives a string on success, or a string on failure.
 */
package com.telnonix.kaoyan.education.listener;

public interface OnResultListener {
	public void OnSuccessListener(String str);

	/**
	 * 出错
	 * */
	public void OnFailureListener(String str);
}
