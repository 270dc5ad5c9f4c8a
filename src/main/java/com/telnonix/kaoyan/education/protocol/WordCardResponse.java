/*
 * Maps the whole dictionary reply onto wordDetailResponse with Gson, matching fields by name.
 */
package com.telnonix.kaoyan.education.protocol;

import com.google.gson.Gson;
import com.telnonix.kaoyan.education.course_video.reading.wordDetailResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONObject;

public class WordCardResponse extends BaseJSONResponse {
	public String result = "";
	public String StrMsg = "";
	public wordDetailResponse mwordDetailResponse = new wordDetailResponse();

	
	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
		Gson gson = new Gson();
		// Nothing catches Gson's unchecked JsonSyntaxException here, so a malformed body escapes
		// this method. result and StrMsg are never set.
		mwordDetailResponse = gson.fromJson(bodyElement, wordDetailResponse.class);
		return true;
	}
	
}
