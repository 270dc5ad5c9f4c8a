/*
 * Parses the newtype reply into listBanner, one NewTypeInfo per info element, when result_code is
 * "200". Every field uses getString with no null check. So one element lacking any of the eight
 * keys throws, ends the loop, and keeps only the entries parsed before it. extractBody always
 * returns true.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.NewTypeInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewTypeResponse extends BaseJSONResponse {
	public String result;
	public ArrayList<NewTypeInfo> listBanner = new ArrayList<NewTypeInfo>();

	public NewTypeResponse() {
		result = "";
	}

	@Override
	protected boolean extractBody(JSONObject header, String body) {
		try {
			JSONObject json = new JSONObject(body);
			result = json.getString("result_code");
			if (result.equals("200")) {
				JSONArray jsonInfo = json.getJSONArray("info");
				for (int p = 0; p < jsonInfo.length(); p++) {
					JSONObject jsObj = jsonInfo.getJSONObject(p);
					NewTypeInfo newTypeInfo = new NewTypeInfo();

					newTypeInfo.id = jsObj.getString("id");
					newTypeInfo.Date = jsObj.getString("date");
					newTypeInfo.Type = jsObj.getString("type");
					newTypeInfo.Title = jsObj.getString("title");
					newTypeInfo.Img = jsObj.getString("img");
					newTypeInfo.Imgurl = jsObj.getString("imgurl");
					newTypeInfo.Des = jsObj.getString("des");
					newTypeInfo.Url = jsObj.getString("url");
					// An entry is added only after all eight fields are read, so no partly filled
					// entry enters the list.
					listBanner.add(newTypeInfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

}
