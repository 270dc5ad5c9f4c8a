/*
 * Reads result and message from a JSON reply, and reports failure when either field is missing.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadTestRecordResponse extends BaseJSONResponse {
	public String result;
	public String message;

	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(bodyElement);
			result = jsonObject.getString("result");
			message = jsonObject.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
			// Unlike the responses that always return true, this one returns false on a parse
			// error; result may already be set when message is the missing field.
			return false;
		}

		return true;
	}
}
