/*
 * Builds a paged request for prefix entries, 25 per page, and picks the endpoint by whether a
 * prefix filter is given. PrefixResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefixRequest extends BaseJSONRequest {
	public PrefixRequest(String prefix, int page) {
		String path = "";
		// An empty prefix selects the unfiltered listing. A null prefix throws
		// NullPointerException here.
		if (prefix.equals("")) {
			path = "https://www.learnhub.example/prefix/get?app=kaoyan"
					+ "&page=" + page
					+ "&per_page=" + "25";
		} else {
			path = "https://www.learnhub.example/prefix/getPrefix?app=kaoyan"
					+ "&page=" + page
					+ "&per_page=" + "25"
					+ "&prefix=" + prefix;
		}
		setAbsoluteURI(path);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new PrefixResponse();
	}

	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {
	}

}
