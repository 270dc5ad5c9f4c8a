/*
 * Sends one wrongly answered word, with its wordcn text, the test title and the user details, to
 * the server. It passes the reply to WordTestWrongResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;
import android.util.Log;

import com.telnonix.kaoyan.education.entity.WordWrongInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WordTestWrongRequest extends BaseJSONRequest{
	public WordTestWrongRequest(WordWrongInfo wrongInfo)
	{
		// title, word and wordcn go through Uri.encode, while user id and phone number are
		// appended directly; type is fixed to kaoyan.
		setAbsoluteURI("https://www.exam-prep.example/word/wrong?user_id=" + wrongInfo.user_id +"&cellphone=" + wrongInfo.phone_number + "&title=" + Uri.encode(wrongInfo.title) + 
				"&word=" + Uri.encode(wrongInfo.word) + "&wordcn=" + Uri.encode(wrongInfo.wordcn) +"&type=kaoyan&userfrom=education_" + DataManager.Instance().channel + "_9.464.0426&platform=android" );
		// The logged string is built apart from the sent URI. It shows title and word before
		// encoding and leaves out wordcn, so it does not match the request exactly.
		Log.d("WordTestWrongRequest", "https://www.exam-prep.example/word/wrong?user_id=" + wrongInfo.user_id +"&cellphone=" + wrongInfo.phone_number + "&title=" + wrongInfo.title + 
				"&word=" + wrongInfo.word +"&type=kaoyan&userfrom=education_" + DataManager.Instance().channel + "_9.464.0426&platform=android" );
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new WordTestWrongResponse();
	}

	@Override
	protected void fillBody(JSONObject body) throws JSONException {
	}
}
