/*
 * Reports one word's study outcome to the server. It packs the Word's text and pronunciation
 * fields, the isget flag, the level, the phone and the user id into the query string. The reply
 * goes to WordStudyResponse, which reads nothing from it.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;

import com.telnonix.kaoyan.education.entity.Word;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WordStudyRequest extends BaseJSONRequest{
	
	public WordStudyRequest(Word w, int isget, int level, String phone, String uid)
	{
		// The text fields go through Uri.encode so spaces and non-ASCII text survive in the query.
		// guobiao and meibiao also lose their spaces first, so "a b" is sent as "ab", and both
		// must be non-null or replace throws NullPointerException. The wid parameter carries w.id.
		String strUrl = "https://www.exam-prep.example/word/study?phone=" + phone + "&user_id=" + uid + "&wid=" + w.id + "&word=" + Uri.encode(w.body) + 
				"&body_zh=" + Uri.encode(w.body_zh) + "&usage_zh=" + Uri.encode(w.usage_zh)+ "&usage_en=" + Uri.encode(w.usage_en) +
				"&guobiao=" + Uri.encode(w.guobiao.replace(" ", "")) + "&guobiaoaudio=" + w.guobiaoaudio +"&meibiao=" + Uri.encode(w.meibiao.replace(" ", "")) 
				+"&meibiaoaudio=" + w.meibiaoaudio + "&isget=" + isget + "&level=" + level
				+ "&app=kaoyan&platform=android&userfrom=education_" + DataManager.Instance().channel + "_9.464.0426";
		setAbsoluteURI(strUrl);
	}
	
	@Override
	public BaseHttpResponse createResponse() {
		return new WordStudyResponse();
	}

	@Override
	protected void fillBody(JSONObject body) throws JSONException {
	}
}
