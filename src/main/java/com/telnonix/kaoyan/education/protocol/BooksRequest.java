/*
 * Requests the book list from a fixed URL whose userfrom value embeds DataManager's channel, so
 * the channel must be set before construction; BooksResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BooksRequest extends BaseJSONRequest {

	public BooksRequest(){
		super();
		// The channel is read once here, so changing it later does not affect a request that
		// already exists.
		setAbsoluteURI("https://www.exam-app.example/mybooks/get?app=APP_ID_PLACEHOLDER" +
				"&&platiform=android&userfrom=education_" + DataManager.Instance().channel + "_9.464.0426");
	}
	
	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {
		
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new BooksResponse();
	}

}
