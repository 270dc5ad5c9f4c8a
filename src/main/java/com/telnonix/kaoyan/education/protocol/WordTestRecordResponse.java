/*
 * Holds the reply to a test-record upload. extractBody ignores the body and returns true, so
 * result stays "".
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONObject;

public class WordTestRecordResponse extends BaseJSONResponse{
	
	public String result = "";
	
	
	@Override
	protected boolean extractBody(JSONObject header, String body) {
		
		return true;
	}
	
}
