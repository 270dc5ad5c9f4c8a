/*
 * Asks for a user's study records at the current level and hands the reply to
 * WordStudyDataResponse. Every parameter travels in the URI, and no body is sent.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WordStudyDataRequest extends BaseJSONRequest{

	public WordStudyDataRequest(String phone, int page, int per_page, int level)
	{
		DataManager.Instance();
		// The level sent is the static DataManager.curLevel, read after Instance() is called. The
		// page is always 0, and per_page and phone come from the arguments.
		setAbsoluteURI("https://www.exam-prep.example/word/getstudy?app=kaoyan&page=0&per_page=" + per_page + "&phone="+ phone + "&level=" + DataManager.curLevel);
		
	}
	
	@Override
	public BaseHttpResponse createResponse() {
		return new WordStudyDataResponse();
	}

	@Override
	protected void fillBody(JSONObject body) throws JSONException {
	}

}
