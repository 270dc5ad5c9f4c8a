/*
 * Parses the banner reply straight into DataManager's shared myBannerList instead of fields of its
 * own; only result is kept on the response.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerResponse extends BaseJSONResponse {
	public String result = "";
   
	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
		// The shared list is emptied before parsing, so a non-200 code leaves it empty and a parse
		// failure leaves it partly filled.
		DataManager.Instance().myBannerList.clear();
		try{
			JSONObject jsonobject = new JSONObject(bodyElement);
			result = jsonobject.getString("result_code");
			if(result.equals("200")){
				JSONArray jsonArray = jsonobject.getJSONArray("info");
				for(int i = 0; i < jsonArray.length();i++){
					JSONObject jb = jsonArray.getJSONObject(i);
					Banner banner = new Banner();
					banner.name = jb.getString("title");
					banner.url = jb.getString("url");
					banner.imgUrl = jb.getString("img");
					// classid is read as an int, so a non-numeric value throws and stops the loop.
					banner.classid = jb.getInt("classid");
					DataManager.Instance().myBannerList.add(banner);
				}
			}			
		}catch(JSONException e){
			e.printStackTrace();
		}
		return true;
	}

}
