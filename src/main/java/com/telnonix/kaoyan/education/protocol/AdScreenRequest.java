/*
 * Requests the splash-screen ad list from a fixed URL with an empty body, and createResponse hands
 * the reply to AdScreenResponse for parsing.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AdScreenRequest extends BaseJSONRequest {

	public AdScreenRequest(){
		super();
		// There are no per-call parameters, so every instance sends the same query.
		setAbsoluteURI("https://www.exam-app.example/ad/getscreen?app=kaoyan&platiform=android");
	}
	
	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {
		

	}

	@Override
	public BaseHttpResponse createResponse() {
		return new AdScreenResponse();
	}

}
