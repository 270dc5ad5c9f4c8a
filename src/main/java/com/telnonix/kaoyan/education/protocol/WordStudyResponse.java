/*
 * Holds the reply to a study upload. extractBody ignores the body and returns true, so result
 * stays "" and listWordInfo stays empty.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Word;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class WordStudyResponse extends BaseJSONResponse{

	public String result = "";
	public ArrayList<Word> listWordInfo = new ArrayList<Word>();
	
	@Override
	protected boolean extractBody(JSONObject header, String body) {
		
		return true;
	}
}
