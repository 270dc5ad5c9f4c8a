package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadTestRecordRequest extends BaseJSONRequest {

	String format = "json";

	public UploadTestRecordRequest(String jsonStr, String deviceId,String appName) {
		// jsonStr, deviceId and appName are inserted without encoding, so they must already be URL-safe.
		// format is always "json".
		setAbsoluteURI("http://college.study-records.example/ecollege/updateTestRecord.jsp?jsonStr="+jsonStr+"&format="+format+"&appName="+appName+"&appId=YOUR_APP_ID"+"&DeviceId="+deviceId);

	}

	@Override
	public BaseHttpResponse createResponse() {
		return new UploadTestRecordResponse();
	}

	@Override
	protected void fillBody(JSONObject jsonObject) throws JSONException {

	}

}
