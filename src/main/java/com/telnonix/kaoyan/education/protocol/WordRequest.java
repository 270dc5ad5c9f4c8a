/*
 * Builds a request for one page of word entries, thirty per page, and pairs it with WordResponse
 * for parsing. All parameters travel in the URI.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class WordRequest extends BaseJSONRequest{
	
	public WordRequest(int curpage)
	{
		// curpage goes into the query unchanged, so curpage 2 gives page=2&per_page=30.
		setAbsoluteURI("https://www.exam-prep.example/word/get?app=kaoyan&page=" + curpage + "&per_page=30");
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new WordResponse();
	}

	/**
	 * No JSON body is added, because the URI already carries the page.
	 */
	@Override
	protected void fillBody(JSONObject body) throws JSONException {
	}

}
