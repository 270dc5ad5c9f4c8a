/*
 * Reports how a download ended: failure text, or the saved file path.
 */
package com.telnonix.kaoyan.education.listener;

public interface DownLoadStatusCallBack {

	/**
	 * 下载失败
	 * */
	public void downLoadFaild(String text);
	
    /**
     * 保存路径
     * */
	public void downLoadSuccess(String saveFile);

}
