/*
 * Signals that a download finished or failed, passing no details.
 */
package com.telnonix.kaoyan.education.listener;

public interface OnFinishedListener {
    
    /**
     * 下载完成
     */
    void onFinishedListener();
    
    /**
     * 下载错误
     */
    void onErrorListener();
    
}
