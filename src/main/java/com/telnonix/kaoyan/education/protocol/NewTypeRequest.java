/*
 * Builds a fixed request with no parameters for the kaoyan app's newtype list, parsed by
 * NewTypeResponse. fillBody adds nothing, so the query string carries everything.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class NewTypeRequest extends BaseJSONRequest {

	public NewTypeRequest() {
		setAbsoluteURI("https://www.learnhub.example/newtype/get?app=kaoyan");
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new NewTypeResponse();
	}

	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {
	}

}
