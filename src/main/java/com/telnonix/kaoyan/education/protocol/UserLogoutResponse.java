/*
 * Reads only result_code from a logout reply into result.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.AppsInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLogoutResponse extends BaseJSONResponse {
	public String result = "";
	public ArrayList<AppsInfo> listAppsInfo = new ArrayList<AppsInfo>();

	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(bodyElement);
			result = jsonObject.getString("result_code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns true even when parsing fails. result then stays empty, so callers must check its
		// value.
		return true;
	}
}
