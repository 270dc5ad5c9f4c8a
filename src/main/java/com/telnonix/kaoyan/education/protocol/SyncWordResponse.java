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
			JSONObject info = bodyElement.getJSONObject("response");

			result = info.getString("numFound");

				JSONArray infoes = info.getJSONArray("docs");

				for (int i = 0; i < infoes.length(); i++) {

					JSONObject infoc = infoes.getJSONObject(i);
					FavoriteWord favoriteWord = new FavoriteWord();
					favoriteWord.userId = infoc.getString("memberid");
					favoriteWord.Word = infoc.getString("wordname");
					wordList.add(favoriteWord);

				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

}
