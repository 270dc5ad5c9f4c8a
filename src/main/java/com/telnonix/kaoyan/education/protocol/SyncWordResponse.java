/*
 * Parses the search reply into wordList, one FavoriteWord per document, taking memberid as userId
 * and wordname as Word.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.FavoriteWord;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncWordResponse extends BaseJSONResponse {

	private String result;

	public int total;
	public ArrayList<FavoriteWord> wordList = new ArrayList<FavoriteWord>();

	private String user;

	@Override
	protected boolean extractBody(JSONObject header, String body) {

		JSONObject bodyElement;
		try {
			bodyElement = new JSONObject(body);
			// Documents sit under response. numFound is kept in result, but the loop walks docs
			// itself, so wordList can be shorter than numFound when only one page of rows comes
			// back.
			JSONObject info = bodyElement.getJSONObject("response");

			result = info.getString("numFound");

				JSONArray docs = info.getJSONArray("docs");

				for (int i = 0; i < docs.length(); i++) {

					JSONObject doc = docs.getJSONObject(i);
					FavoriteWord favoriteWord = new FavoriteWord();
					favoriteWord.userId = doc.getString("memberid");
					favoriteWord.Word = doc.getString("wordname");
					// wordList is created with the object and only appended to, so parsing twice
					// adds to the earlier words.
					wordList.add(favoriteWord);

				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

}
