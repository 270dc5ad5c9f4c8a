/*
 * Logout request with a fixed URL and no body fields; createResponse hands its reply to
 * UserLogoutResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLogoutRequest extends BaseJSONRequest {
	/**
	 * No parameters are appended, so every instance targets the same URL.
	 */
	public UserLogoutRequest() {
		setAbsoluteURI("https://www.exam-prep.example/user/logout");
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new UserLogoutResponse();
	}

	@Override
	protected void fillBody(JSONObject jsonObject) throws JSONException {

	}
}
