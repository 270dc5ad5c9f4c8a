/*
 * Parses the JSON reply to a paged word fetch into Word objects. extractBody reparses the raw body
 * string and records result_code. Only when that code equals "200" does it walk the info array,
 * copying each field into a new Word that it appends to listWordInfo. Callers read result and
 * listWordInfo after parsing.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Word;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordResponse extends BaseJSONResponse{

	/**
	 * Stays "" if the body cannot be parsed, so a caller comparing it with "200" sees failure.
	 */
	public String result = "";
	/**
	 * Created once per response and only appended to, so it holds the words of the single body
	 * parsed.
	 */
	public ArrayList<Word> listWordInfo = new ArrayList<Word>();
	
	@Override
	protected boolean extractBody(JSONObject header, String body) {
		try {
			
			JSONObject getObject = new JSONObject(body);
			// getString throws JSONException when result_code is absent, which jumps to the catch
			// with the list still empty.
			result = getObject.getString("result_code");
			// Any other code, such as "404", leaves listWordInfo empty while result still holds
			// the code.
			if(result.equals("200"))
			{
				JSONArray jsonList = getObject.getJSONArray("info");
				JSONObject jsonResult = null;
				Word word = null;
				for(int i = 0; i < jsonList.length(); i++)
				{
					jsonResult = jsonList.getJSONObject(i);
					word = new Word();
					// isNull is true both for a missing key and for JSON null, so such fields
					// become "" rather than null; an entry {"id":"5"} gives id "5" and "" for
					// every other field.
					word.id = jsonResult.isNull("id") ? "" : jsonResult.getString("id");
					word.wid = jsonResult.isNull("wid") ? "" : jsonResult.getString("wid");
					word.body = jsonResult.isNull("body") ? "" : jsonResult.getString("body");
					word.body_zh = jsonResult.isNull("body_zh") ? "" : jsonResult.getString("body_zh");
					word.usage_zh = jsonResult.isNull("usage_zh") ? "" : jsonResult.getString("usage_zh");
					word.usage_en = jsonResult.isNull("usage_en") ? "" : jsonResult.getString("usage_en");
					word.guobiao = jsonResult.isNull("guobiao") ? "" : jsonResult.getString("guobiao");
					word.guojiaudio = jsonResult.isNull("guojiaudio") ? "" : jsonResult.getString("guojiaudio");
					word.meibiao = jsonResult.isNull("meibiao") ? "" : jsonResult.getString("meibiao");
					word.meibiaoaudio = jsonResult.isNull("meibiaoaudio") ? "" : jsonResult.getString("meibiaoaudio");
					word.chaijie = jsonResult.isNull("chaijie") ? "" : jsonResult.getString("chaijie");
					word.ciyi = jsonResult.isNull("ciyi") ? "" : jsonResult.getString("ciyi");
					word.cigen = jsonResult.isNull("cigen") ? "" : jsonResult.getString("cigen");
					word.xiangguanci = jsonResult.isNull("xiangguanci") ? "" : jsonResult.getString("xiangguanci");
					word.jinyici = jsonResult.isNull("jinyici") ? "" : jsonResult.getString("jinyici");
					word.level = jsonResult.isNull("level") ? "" : jsonResult.getString("level");	
					word.app = jsonResult.isNull("app") ? "" : jsonResult.getString("app");	
					// A word is added only after all its fields are read, so an exception partway
					// through drops that entry but keeps earlier ones.
					listWordInfo.add(word);
				}
			}
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		// Returns true on every path, including a parse failure, so success can only be judged
		// from result.
		return true;
	}
}
