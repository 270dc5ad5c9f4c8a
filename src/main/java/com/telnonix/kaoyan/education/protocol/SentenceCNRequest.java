/*
 * Requests the Chinese translations of listening-text sentences for one titletime and type. Both
 * values are appended to the query string unencoded, fillBody sends no body, and
 * SentenceCNResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SentenceCNRequest extends BaseJSONRequest {

	public SentenceCNRequest(String titletime, String type) {
			setAbsoluteURI("https://www.exam-prep.example" + "/listening_text/get?app=kaoyan&titletime=" + titletime + "&type=" + type);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new SentenceCNResponse();
	}

	@Override
	protected void fillBody(JSONObject element) throws JSONException {

	}

}
