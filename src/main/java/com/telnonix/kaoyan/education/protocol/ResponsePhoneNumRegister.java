/*
 * Parses the JSON body of the registration reply into resultCode and message, and sets
 * isRegSuccess only when the result code is the string "111".
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponsePhoneNumRegister extends BaseJSONResponse {

	public String resultCode;
	public String message;
	public boolean isRegSuccess;


	@Override
	protected boolean extractBody(JSONObject header, String body) {

		JSONObject bodyElement;
		try {
			bodyElement = new JSONObject(body);

			resultCode = bodyElement.getString("result");
			message = bodyElement.getString("message");

			if (resultCode.equals("111")) {
				isRegSuccess = true;
			} else {
				isRegSuccess = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If result or message is missing, the exception is printed, fields read before it keep
		// their values, and the method still returns true.
		return true;
	}

}
