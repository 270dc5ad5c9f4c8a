/*
 * Fetches the app catalogue from a fixed URL with no body; AppResponse parses it and also rebuilds
 * the shared first-banner app list in DataManager.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRequest extends BaseJSONRequest {

	public AppRequest(){
		super();
		setAbsoluteURI("https://www.exam-app.example/app/get");
	}
	
	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {
		

	}

	@Override
	public BaseHttpResponse createResponse() {
		return new AppResponse();
	}

}
