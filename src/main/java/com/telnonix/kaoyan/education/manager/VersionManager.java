/*
 * Reads the installed package's version code once, when the singleton is first built, and asks the
 * server through an asynchronous request whether an update exists. The response is parsed when it
 * arrives. A result of "NO" whose data splits into exactly two parts at "||" goes to
 * appUpdateSave; every other outcome goes to appUpdateFaild.
 */
package com.telnonix.kaoyan.education.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telnonix.kaoyan.education.frame.network.ClientSession;
import com.telnonix.kaoyan.education.frame.network.IResponseReceiver;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.listener.AppUpdateCallBack;
import com.telnonix.kaoyan.education.protocol.appUpdateRequest;
import com.telnonix.kaoyan.education.protocol.appUpdateResponse;

/**
 * 版本管理工具
 */
public class VersionManager {

	private static VersionManager instance;
	private static Context mContext;
	
	public int VERSION_CODE;

	private VersionManager() {
		
	}

	/* 获取单例 */
	public static synchronized VersionManager Instace(Context context) {
		// The context is replaced on every call, but the version code is read only on the first
		// call. Later contexts do not refresh it, and if the package lookup fails it stays 0.
		mContext = context;
		if (instance == null) {
			instance = new VersionManager();
			
			PackageManager manager = mContext.getPackageManager(); 
			PackageInfo info = null;
			try {
				info = manager.getPackageInfo(mContext.getPackageName(), 0);
				
				if (info != null) {
					instance.VERSION_CODE = info.versionCode;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} 

		}
		return instance;
	}
	
	
	/**
	 * 检测新版本
	 * */
	public void checkNewVersion(int localVersionCode,final AppUpdateCallBack callback) { 

		appUpdateRequest request  = new appUpdateRequest(localVersionCode);
		
		ClientSession.Instace().asynGetResponse(request, new IResponseReceiver() {
			
			@Override
			public void onResponse(BaseHttpResponse response, BaseHttpRequest request,
					int rspCookie) {
				appUpdateResponse updateResponse = (appUpdateResponse)response;	
				
				
				if (updateResponse.result.equals("NO")) {
				
					if (callback!=null) {
						
					// split takes a regular expression, and in one "||" matches empty strings, so
					// the separator is first swapped for a sequence that split treats literally.
					// For example, "a||b" then gives the parts a and b.
					String data = updateResponse.data.replace("||", "\ufffd\ufffd");	
					String parts[]  = data.split("\ufffd\ufffd"); 
				 
					if(parts.length==2)
					{
				 
						callback.appUpdateSave(parts[0], parts[1]); 
					}else{
						callback.appUpdateFaild();
					}
					} 
				} else { 
					if (callback != null)
					callback.appUpdateFaild();
				}
			}
			
		}, null, null); 
	}
	 
 
}
