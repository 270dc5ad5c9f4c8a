/*
 * Builds a GET for one class's content list, with the class id carried in the query string, and
 * pairs it with ClassContentResponse for parsing.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassContentRequest extends BaseJSONRequest {


    public ClassContentRequest(String classid) {
        super();
        StringBuilder sb = new StringBuilder("https://www.courses.example/classcontent/get?class_id=");
        // classid is appended exactly as given, so it must already be query-safe; a null would
        // append the text null.
        sb.append(classid);
        setAbsoluteURI(sb.toString());
    }

    @Override
    protected void fillBody(JSONObject json) throws JSONException {

    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ClassContentResponse();
    }

}
