package com.telnonix.kaoyan.education.listener;

/**
 * Both play times arrive as strings, so listeners can show them directly but must parse them to
 * compare.
 */
public interface OnPlayStateChangedListener {

	    /**
	     * 播放成功
	     */
	    void playSuccess();
	    
	    /**
	     * 播放失败
	     */
	    void playFaild();
	    
	    /**
	     * 播放暂停
	     */
	    void playPause();
	    
	    /**
	     * 播放停止
	     */
	    void playStop();
	    
	    /**
	     * 播放恢复
	     */
	    void playResume();
	    
	    /**
	     * 播放完成
	     */
	    void playCompletion();
	    
	    /**
	     * 更新时间
	     * @param currentTime 当前播放时间
	     * @param totalTime 总时间
	     */
	    void setPlayTime(String currentTime, String totalTime);

}
