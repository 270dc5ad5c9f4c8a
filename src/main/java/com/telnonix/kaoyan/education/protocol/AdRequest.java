/*
 * Builds a body-less JSON request for a fixed start-picture endpoint and pairs it with AdResponse,
 * which parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequest extends BaseJSONRequest {

	public AdRequest()
	{
		super();
		// The whole query is fixed here and fillBody adds nothing, so every instance sends the
		// same request.
		setAbsoluteURI("http://app.learning-service.example/dev/getStartPicApi.jsp?format=json&appId=APP_ID_PLACEHOLDER");
	}
	
	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {

	}

	@Override
	public BaseHttpResponse createResponse() {
		return new AdResponse();
	}

}
