/*
 * Parses the app catalogue into AppsInfo objects and, as a side effect, rebuilds DataManager's
 * shared myFristBannerAppList from entries that qualify as banners. The shared list is cleared
 * only once result_code reads 200. A non-200 reply therefore keeps the previous banners, while
 * listAppsInfo stays empty.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.AppsInfo;
import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;
import com.telnonix.kaoyan.education.manager.DataManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppResponse extends BaseJSONResponse {
	public String result = "";
	public ArrayList<AppsInfo> listAppsInfo = new ArrayList<AppsInfo>();
	
	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
		try{
			JSONObject jsonobject = new JSONObject(bodyElement);
			result = jsonobject.getString("result_code");	
			if(result.equals("200")){
				JSONArray jsonArray = jsonobject.getJSONArray("info");
				// The list is cleared before the loop, so a parse error midway leaves it holding
				// only the entries read so far.
				DataManager.Instance().myFristBannerAppList.clear();
				for(int i = 0; i < jsonArray.length();i++){
					JSONObject jb = jsonArray.getJSONObject(i);
					AppsInfo appsInfo = new AppsInfo();
					appsInfo.id = jb.getString("id");
					appsInfo.name = jb.getString("name");
					appsInfo.des = jb.getString("des");
					appsInfo.icon = jb.getString("icon");
					appsInfo.code = jb.getString("code");
					appsInfo.version = jb.getString("version");
					appsInfo.banner = jb.getString("banner");
					appsInfo.fristbanner = jb.getString("bannerimg");
					appsInfo.img1 = jb.getString("img1");
					appsInfo.img2 = jb.getString("img2");
					appsInfo.img3 = jb.getString("img3");
					appsInfo.img4 = jb.getString("img4");
					appsInfo.img5 = jb.getString("img5");
					appsInfo.url = jb.getString("url");
					appsInfo.androidurl = jb.getString("androidurl");
					appsInfo.iosurl = jb.getString("iosurl");
					appsInfo.type = jb.getString("type");
					appsInfo.order = jb.getString("order");
					appsInfo.createdate = jb.getString("createdate");
					appsInfo.updatedate = jb.getString("updatedate");
							
					// An entry becomes a Banner only when its type is cet4 and its banner flag is
					// the string 1. The banner links to androidurl and points back to the full
					// AppsInfo through ai.
					if(appsInfo.type.equals("cet4") && appsInfo.banner.equals("1")){
						Banner b = new Banner();
						b.name = appsInfo.name;
						b.imgUrl = appsInfo.fristbanner;
						b.url = appsInfo.androidurl;
						b.ai = appsInfo;
						DataManager.Instance().myFristBannerAppList.add(b);
					}	
					listAppsInfo.add(appsInfo);
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		// Returns true even after a JSONException, so success must be judged from result and the
		// list contents.
		return true;
	}

}
