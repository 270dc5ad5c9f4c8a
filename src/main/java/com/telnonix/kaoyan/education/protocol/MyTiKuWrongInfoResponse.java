package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.KaoyanTestInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTiKuWrongInfoResponse extends BaseJSONResponse {
	public String result;
	public KaoyanTestInfo kaoyanTestInfo;

	public MyTiKuWrongInfoResponse() {
		result = "";
		kaoyanTestInfo = new KaoyanTestInfo();
	}

	@Override
	protected boolean extractBody(JSONObject bodyElement, String s) {
		try {
			JSONObject json = new JSONObject(s);
			result = json.getString("result_code");
			if (result.equals("200")) {
				json.getJSONObject("info");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

}
