/*
 * Reports whether a request succeeded as a single boolean flag.
 */
package com.telnonix.kaoyan.education.listener;

public interface RequestCallBack {
	public void requestResult(boolean success);
}
