package com.telnonix.kaoyan.education.listener;

import com.telnonix.kaoyan.education.entity.DownTest;

import java.util.ArrayList;

/**
 * 下载监听接口
 */
public interface OnDownloadStateListener {

    /**
     * 下载是否暂停
     */
    public boolean isPausedListener();

    /**
     * 下载暂停
     *
     * @param index
     */
    public void onPausedListener(int index);

    /**
     * 下载错误
     *
     * @param msg
     * @param index
     */
    public void onErrorListener(String msg, int index);

    /**
     * 下载准备完成
     */
    public ArrayList<DownTest> onPreparedListener();

    /**
     * 开始下载
     *
     * @param index
     */
    public void onStartListener(int index);


    /**
     * 下载完成
     */
    public void onFinishedListener(int index);


}
