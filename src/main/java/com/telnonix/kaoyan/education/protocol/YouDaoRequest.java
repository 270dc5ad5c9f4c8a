/*
 * Requests ad data for the app and parses the reply with BannerResponse; no body is sent.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有道广告请求
 *
 */
public class YouDaoRequest extends BaseJSONRequest {

	public YouDaoRequest() {
		setAbsoluteURI("https://www.exam-prep.example/ad/get?app=APP_ID&platiform=android");
	}
	@Override
	public BaseHttpResponse createResponse() {
		// The reply is parsed as a BannerResponse rather than as a class of its own.
		return new BannerResponse();
	}

	@Override
	protected void fillBody(JSONObject content) throws JSONException {
		
	}

}
