/*
 * Builds the translation request for the given app, appending app unencoded to the query string.
 * fillBody sends nothing, and TranslateResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslateRequest extends BaseJSONRequest {

	public TranslateRequest(String app) {
		setAbsoluteURI("https://www.exam-prep.example" + "/translate/get?app=" + app);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new TranslateResponse();
	}

	@Override
	protected void fillBody(JSONObject element) throws JSONException {

	}

}
