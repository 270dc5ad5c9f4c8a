/*
 * Turns a favourite-words reply into WordFavInfo items. extractBody reads result_code into result,
 * and only on "200" copies each element of the info array into a new WordFavInfo appended to
 * listWordInfo.
 */
package com.telnonix.kaoyan.education.protocol;

import android.util.Log;

import com.telnonix.kaoyan.education.entity.WordFavInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordFavListResponse extends BaseJSONResponse {
	public String result = "";
	/**
	 * Only ever added to, so parsing a second body appends after the earlier items.
	 */
	public ArrayList<WordFavInfo> listWordInfo = new ArrayList<WordFavInfo>();

	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
        JSONObject jsonObjWord = null;
        // Logs the full raw body at debug level before parsing.
        Log.d("WordResponse JSON：",bodyElement);
        try {
            jsonObjWord = new JSONObject(bodyElement);
            result = jsonObjWord.getString("result_code");

            // Any other code leaves the list unchanged.
            if (result.equals("200")) {
                JSONArray jary = jsonObjWord.getJSONArray("info");
                for(int i=0;i<jary.length();i++) {
                    JSONObject jsonobject = jary.getJSONObject(i);
                    WordFavInfo wordFavInfo = new WordFavInfo();
                    // A null field becomes an empty string, but a key missing altogether throws
                    // and ends the loop. Items added before that point stay in the list.
                    wordFavInfo.id = jsonobject.isNull("id")?"":jsonobject.getString("id");
                    wordFavInfo.phone_number = jsonobject.isNull("phone_number")?"":jsonobject.getString("phone_number");
                    wordFavInfo.time_record = jsonobject.isNull("time_record")?"":jsonobject.getString("time_record");
                    wordFavInfo.word = jsonobject.isNull("word")?"":jsonobject.getString("word");
                    wordFavInfo.testpart = jsonobject.isNull("testpart")?"":jsonobject.getString("testpart");
                    wordFavInfo.platform = jsonobject.isNull("platform")?"":jsonobject.getString("platform");
                    wordFavInfo.userfrom = jsonobject.isNull("userfrom")?"":jsonobject.getString("userfrom");
                    wordFavInfo.is_fav = jsonobject.isNull("is_fav")?"":jsonobject.getString("is_fav");
                    listWordInfo.add(wordFavInfo);
                }

            }
        } catch (JSONException e) {
            // Returns true even after a JSONException, so an empty or partial list can come back
            // with success.
            e.printStackTrace();
        }
		return true;
	}
}
