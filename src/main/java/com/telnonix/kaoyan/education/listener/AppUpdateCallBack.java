package com.telnonix.kaoyan.education.listener;

/**
 * VersionManager.checkNewVersion answers through appUpdateSave or appUpdateFaild only.
 */
public interface AppUpdateCallBack {

	/**
	 * app 更新失败
	 * */
	public void appUpdateFaild();
	

    /**
     * 开始更新
     * @param info
     * */
    public void appUpdateBegin(String info);
    
    
    /**
     * 
     *  保存路径
     * 
     * @param saveFile
     * @param mVersion
     * 
     * */
	public void appUpdateSave(String saveFile,String mVersion);

}
