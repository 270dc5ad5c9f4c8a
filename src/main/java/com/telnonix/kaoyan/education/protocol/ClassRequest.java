/*
 * Builds a fixed GET for the class catalogue. Every query value is a constant, so each instance
 * has the same URL, and parsing falls to ClassResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassRequest extends BaseJSONRequest {

    public ClassRequest() {
        super();
        StringBuilder sb = new StringBuilder("https://www.courses.example/myclass/get3?");
        sb.append("app=");
        sb.append("10202");
        sb.append("&type=kaoyan&platiform=android&iswebplay=1");
        setAbsoluteURI(sb.toString());
    }

    @Override
    protected void fillBody(JSONObject json) throws JSONException {

    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ClassResponse();
    }

}
