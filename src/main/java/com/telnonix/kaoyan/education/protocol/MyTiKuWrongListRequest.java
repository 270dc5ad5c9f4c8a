/*
 * Builds a paged request for the user's wrongly answered question-bank items in one chapter. Every
 * filter goes in the query string, and MyTiKuWrongListResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTiKuWrongListRequest extends BaseJSONRequest {

	public MyTiKuWrongListRequest(String phone, String chapter_parent_id,
								  String chapter_id, String appid, int page, int pageSize) {
		// Values are concatenated without encoding; page and pageSize print as decimals, so 1 and
		// 10 give "&page=1&per_page=10".
		String path = "http://www.learnhub-cn.example/app/kaoyan/getQeWrong.json?"
				+ "appid=" + appid
				+ "&phone=" + phone
				+ "&chapter_parent_id=" + chapter_parent_id
				+ "&chapter_id=" + chapter_id
				+ "&page=" + page
				+ "&per_page=" + pageSize;
		setAbsoluteURI(path);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new MyTiKuWrongListResponse();
	}

	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {
	}

}
