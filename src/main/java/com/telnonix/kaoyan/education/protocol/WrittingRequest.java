/*
 * Fetches the whole list of writing entries for the kaoyan app in one request, with no paging. It
 * parses the reply with WrittingResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class WrittingRequest extends BaseJSONRequest{

	public WrittingRequest()
	{
		setAbsoluteURI("https://www.exam-prep.example/writting/get?app=kaoyan");
	}
	
	@Override
	public BaseHttpResponse createResponse() {
		return new WrittingResponse();
	}

	/**
	 * No body is sent; the query string holds the only parameter.
	 */
	@Override
	protected void fillBody(JSONObject body) throws JSONException {
	}

}
