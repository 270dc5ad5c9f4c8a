/*
 * Builds a request for one question's details, identified by question_id for the given phone and
 * appid, with MyTiKuWrongInfoResponse as the parser and no body.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTiKuWrongInfoRequest extends BaseJSONRequest {

	public MyTiKuWrongInfoRequest(String phone, String question_id, String appid) {
		// All three values are concatenated without encoding.
		String path = "http://www.learnhub-cn.example/app/kaoyan/getChapterQuestionDetails.json?"
				+ "appid=" + appid
				+ "&phone=" + phone
				+ "&question_id=" + question_id;
		setAbsoluteURI(path);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new MyTiKuWrongInfoResponse();
	}

	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {
	}

}
