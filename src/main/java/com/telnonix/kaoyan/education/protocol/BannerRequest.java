/*
 * Requests the Android banner ad list from a fixed URL with an empty body, and routes the reply to
 * BannerResponse, which stores the results in DataManager.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerRequest extends BaseJSONRequest {

	public BannerRequest()
	{
		super();
		setAbsoluteURI("https://www.exam-app.example/ad/get?app=APP_ID_PLACEHOLDER&platiform=android");
	}
	
	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {

	}

	@Override
	public BaseHttpResponse createResponse() {
		return new BannerResponse();
	}

}
