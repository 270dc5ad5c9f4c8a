/*
 * Listener contract for one download identified by its save path: a pause query, then start,
 * pause, error and finish notifications.
 */
package com.telnonix.kaoyan.education.listener;

public interface DownLoadStatueChangeListener {
    /**
     * 下载是否暂停
     */
    public boolean isPausedListener();

    /***
     * 下载暂停
     */
    public void onPausedListener(String save_file);


    /***
     * 下载错误
     */
    public void onErrorListener(String save_file);

    /***
     * 开始下载
     */
    public void onStartListener(String save_file);


    /**
     * 下载完成
     */
    public void onFinishedListener(String save_file);


}
