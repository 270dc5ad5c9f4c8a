/*
 * Parses a JSON reply into a list of AdInfo entries and copies the fields of entries typed ad or
 * base into flat public strings for direct use. Entries are read only when result_code is 200. The
 * list and strings start empty, so callers see empty values for any other code.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.AdInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdScreenResponse extends BaseJSONResponse {
	public ArrayList<AdInfo> listAdInfo = new ArrayList<AdInfo>();
	public String result = "";
    public String adPicUrl = "";
	public String adPicTime = "";
	public String basePicUrl = "";
	public String basePicTime = "";
	public String adChickPicUrl = "";
	public String adTitle = "";
	
	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
        
		try{
			JSONObject jsonobject = new JSONObject(bodyElement);
			result = jsonobject.getString("result_code");
			// Any code other than 200 leaves listAdInfo and the picture strings empty, yet the
			// method still returns true.
			if(result.equals("200")){
				JSONArray jsonArray = jsonobject.getJSONArray("info");
				for(int i = 0; i < jsonArray.length();i++){
					JSONObject jb = jsonArray.getJSONObject(i);
					AdInfo adInfo = new AdInfo();
					adInfo.id = jb.getString("id");
					adInfo.title = jb.getString("title");
					adInfo.imgurl = jb.getString("imgurl");
					adInfo.url = jb.getString("url");
					adInfo.start_time = jb.getString("start_time");
					adInfo.end_time = jb.getString("end_time");
					adInfo.type = jb.getString("type");
					// When several entries share a type, the last one in the array wins, because
					// each one overwrites these fields.
					if(adInfo.type.equals("ad")){					
						adTitle = jb.getString("title");
						adPicUrl = jb.getString("imgurl");
						adPicTime = jb.getString("start_time");
						adChickPicUrl = jb.getString("url");						
					}
					if(adInfo.type.equals("base")){
						basePicUrl = jb.getString("imgurl");
						basePicTime = jb.getString("start_time");
					}
					adInfo.is_valid = jb.getString("is_valid");
					adInfo.date_recorded = jb.getString("date_recorded");
					adInfo.app = jb.getString("app");
					adInfo.order = jb.getString("order");
					listAdInfo.add(adInfo);
				}
			}
			
		}catch(JSONException e){
			// A missing key throws here and stops the loop: entries already added stay in
			// listAdInfo, and the current one is dropped.
			e.printStackTrace();
		}
		return true;
	}

}
