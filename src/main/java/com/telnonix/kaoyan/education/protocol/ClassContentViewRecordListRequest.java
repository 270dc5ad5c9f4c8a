/*
 * Builds a GET for a user's view records within one class, keyed by phone and class id in the
 * query string, and parsed by ClassContentViewRecordListResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassContentViewRecordListRequest extends BaseJSONRequest {

    public ClassContentViewRecordListRequest(String classid, String phone) {

        super();
        StringBuilder sb = new StringBuilder("https://www.courses.example/classcontent/getviews?phone=");
        // phone and classid are appended unencoded, so both must already be query-safe.
        sb.append(phone);
        sb.append("&classid=");
        sb.append(classid);
        setAbsoluteURI(sb.toString());
    }

    @Override
    protected void fillBody(JSONObject json) throws JSONException {

    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ClassContentViewRecordListResponse();
    }

}
