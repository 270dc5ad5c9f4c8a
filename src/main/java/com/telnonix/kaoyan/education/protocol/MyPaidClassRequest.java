/*
 * Builds the request for a user's paid classes, with the phone number in the query string and
 * MyPaidClassResponse as the parser of the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPaidClassRequest extends BaseJSONRequest {
	public MyPaidClassRequest(String phone_number) {
		// The phone number is appended exactly as given, with no encoding.
		setAbsoluteURI("https://www.learnhub.example/myclass/getmyclass?phone=" + phone_number);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new MyPaidClassResponse();
	}

	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {
	}

}
