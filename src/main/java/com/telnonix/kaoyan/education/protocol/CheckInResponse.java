/*
 * Parses a check-in reply. The JSON body's result_code is kept in result. Only when it is "200" is
 * the nested info object copied field by field into ci, using integer or string getters to match
 * each field.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.CheckIn;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInResponse extends BaseJSONResponse {
	
	public String result = "";
	
	public CheckIn ci = new CheckIn();
	
	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
        try {
			JSONObject obj = new JSONObject(bodyElement);
			result = obj.getString("result_code");
			if(result.equals("200")){
				obj = obj.getJSONObject("info");
				ci.id = obj.getInt("id");
					ci.phone_number = obj.getString("phone_number");
					ci.today = obj.getInt("today");
					ci.days = obj.getInt("days");
					ci.date = obj.getString("date");
					ci.infos = obj.getString("infos");
					ci.latitude = obj.getString("latitude");
					ci.longitude = obj.getString("longitude");
					ci.location = obj.getString("location");
					ci.app = obj.getString("app");
					ci.userfrom = obj.getString("userfrom");
					ci.platform = obj.getString("platform");
					ci.create_time = obj.getString("create_time");
					ci.update_time = obj.getString("update_time");


			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
	
}
