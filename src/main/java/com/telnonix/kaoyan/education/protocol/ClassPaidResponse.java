/*
 * Parses a payment record: when result_code is "200", the info object's fields are copied into
 * classPaid as strings.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.ClassPaid;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassPaidResponse extends BaseJSONResponse {

	public String result = "";
	
	public ClassPaid classPaid = new ClassPaid();
	
	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
        try {
			JSONObject obj = new JSONObject(bodyElement);
			result = obj.getString("result_code");
			if(result.equals("200")){
				obj = obj.getJSONObject("info");
				// Absent or null keys become empty strings, so classPaid.is_buy is empty rather
				// than null when the server omits it. Without a 200 code, classPaid keeps its
				// defaults.
				classPaid.id = obj.isNull("id") ? "" : obj.getString("id");
				classPaid.user_id = obj.isNull("user_id") ? "" : obj.getString("user_id");
				classPaid.phone_number = obj.isNull("phone_number") ? "" : obj.getString("phone_number");
				classPaid.class_id = obj.isNull("class_id") ? "" : obj.getString("class_id");
				classPaid.is_buy = obj.isNull("is_buy") ? "" : obj.getString("is_buy");
				

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
	
}
