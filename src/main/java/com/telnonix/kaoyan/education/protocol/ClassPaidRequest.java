/*
 * Builds a GET asking whether a phone number has paid for a class, sending both as query
 * parameters, with the reply parsed by ClassPaidResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassPaidRequest extends BaseJSONRequest {

    public ClassPaidRequest(String phone_number,String classid) {

        super();
        StringBuilder sb = new StringBuilder("https://www.courses.example/classpayrecord/get?phone_number=");
        // Both values go in unencoded, so they must already be query-safe.
        sb.append(phone_number);
        sb.append("&classid=");
        sb.append(classid);
        setAbsoluteURI(sb.toString());
    }

    @Override
    protected void fillBody(JSONObject json) throws JSONException {

    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ClassPaidResponse();
    }

}
