package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadStudyRecordResponse extends BaseJSONResponse {
	public String result;
	public String message;
	private String responseString;

	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {

		try {
			responseString = bodyElement.trim();
			// Parses only the text from the first "{" through the last "}", dropping anything
			// around it.
			JSONObject jsonobject = new JSONObject(responseString.substring(responseString.indexOf("{"),
					responseString.lastIndexOf("}") + 1));

			// the result code is read from a fixed position of the raw body
			result = bodyElement.charAt(10) + "";
			// message must exist; if it is missing, result is already set, message stays null and
			// the reply counts as unreadable.
			message = jsonobject.getString("message");

			if (result.equals("1")) {

			} else {

			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}
}
