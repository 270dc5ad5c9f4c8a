/*
 * Reads result_code and the favourite-word count from the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class WordFavNumberResponse extends BaseJSONResponse {
	public String result = "";
	public int wordFavNumber=0;

	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
        JSONObject jsonObjWord = null;
        try {
            jsonObjWord = new JSONObject(bodyElement);
            result = jsonObjWord.getString("result_code");
            // The count is read from info as an int; if result_code is missing, the exception
            // comes first and wordFavNumber stays 0.
            wordFavNumber = jsonObjWord.getInt("info");

        } catch (JSONException e) {
            e.printStackTrace();
        }
		// Returns true even after a JSONException.
		return true;
	}
}
