/*
 * Builds a GET-style URL that asks for one phone number's VIP record; createResponse hands its
 * reply to VipInfoResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class VipInfoRequest extends BaseJSONRequest {

	public VipInfoRequest(String cellphone) {
		// cellphone is inserted without encoding, so it must already be URL-safe. The app, format
		// and platiform values are fixed.
		setAbsoluteURI("https://www.exam-prep.example/user/getVipInfo?cellphone="+cellphone+"&app=kaoyan&format=json&platiform=android");
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new VipInfoResponse();
	}

	@Override
	protected void fillBody(JSONObject jsonObject) throws JSONException {

	}
}
