/*
 * Study-record upload request whose reply createResponse hands to UploadStudyRecordResponse for
 * parsing.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.StudyRecordInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadStudyRecordRequest extends BaseJSONRequest {
	public UploadStudyRecordRequest(StudyRecordInfo studyRecordInfo) {

	}

	@Override
	public BaseHttpResponse createResponse() {
		return new UploadStudyRecordResponse();
	}

	/**
	 * Writes nothing into the passed JSONObject.
	 */
	@Override
	protected void fillBody(JSONObject jsonObject) throws JSONException {

	}
}
