/*
 * Reads the question-detail reply and stores result_code. When that is "200", it requires an info
 * object, so a missing one throws a JSONException that is caught and printed. kaoyanTestInfo
 * starts as a new KaoyanTestInfo, and extractBody always returns true.
 */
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
	protected boolean extractBody(JSONObject header, String body) {
		try {
			JSONObject json = new JSONObject(body);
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
