/*
 * Fills a VipInfo from the info object when result_code is "200", or reads the errors text into
 * StrMsg when it is "400".
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.VipInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class VipInfoResponse extends BaseJSONResponse {
	public String result = "";
	public String StrMsg = "";
	public VipInfo vi = new VipInfo();

	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(bodyElement);
			result = jsonObject.getString("result_code");

			if (result.equals("200")) {
				jsonObject = jsonObject.getJSONObject("info");
				// A null or absent-as-null field becomes an empty string. A key that is missing
				// altogether throws, which stops filling the remaining fields.
				vi.id = jsonObject.isNull("id") ? "" : jsonObject
							.getString("id");
				vi.user_id = jsonObject.isNull("user_id") ? "" : jsonObject
							.getString("user_id");
				vi.phone_number = jsonObject.isNull("phone_number") ? ""
							: jsonObject.getString("phone_number");
				vi.app = jsonObject.isNull("app") ? "" : jsonObject
							.getString("app");
				vi.start_time = jsonObject.isNull("start_time") ? ""
							: jsonObject.getString("start_time");
				vi.end_time = jsonObject.isNull("end_time") ? ""
							: jsonObject.getString("end_time");
			}else if(result.equals("400")){
				// Any other code leaves vi and StrMsg at their defaults.
				StrMsg=jsonObject.getString("errors");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns true even after a JSONException.
		return true;
	}
}
