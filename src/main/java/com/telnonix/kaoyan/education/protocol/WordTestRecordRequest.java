/*
 * Uploads a test-record summary built from a WordTestInfo. It sends the user, phone, title, the
 * wrong, test, tested and total counts and a finished flag, all in the query string.
 * WordTestRecordResponse takes the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.WordTestInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WordTestRecordRequest extends BaseJSONRequest{
	
	public WordTestRecordRequest(WordTestInfo wt)
	{
		// Each WordTestInfo field is appended in the order shown. The userfrom value joins the
		// DataManager channel with a suffix fixed in code, and platform is always android.
		setAbsoluteURI("https://www.exam-prep.example/word/record?app=kaoyan&user_id=" + wt.user_id +"&cellphone=" + wt.phone_number + "&title=" + wt.title + 
				"&wrongnumber=" + wt.wrongnumber + "&testnumber=" + wt.testNumber + "&testednumber=" + wt.testedNumber + "&allnumber=" + wt.allNumber +"&isfinished=" + wt.isFinished + 
				"&userfrom=education_" + DataManager.Instance().channel + "_9.464.0426&platform=android");
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new WordTestRecordResponse();
	}

	@Override
	protected void fillBody(JSONObject body) throws JSONException {
	}

}
