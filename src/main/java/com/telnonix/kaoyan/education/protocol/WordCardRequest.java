/*
 * Dictionary lookup request for one word, asking for a JSON reply; createResponse hands it to
 * WordCardResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class WordCardRequest extends BaseJSONRequest {
	String word = "";
	public WordCardRequest(String word){		
		this.word = word;
		// The word is inserted without encoding, so spaces or non-ASCII text must already be
		// URL-safe.
		setAbsoluteURI("http://dict-co.iciba.com/api/dictionary.php?w="+word+"&key=YOUR_ICIBA_API_KEY&type=json");
	}
	
	@Override
	public BaseHttpResponse createResponse() {
		return new WordCardResponse();
	}

	@Override
	protected void fillBody(JSONObject jsonObject) throws JSONException {

	}
}
