/*
 * Builds the fixed address that lists media entries of type kaoyan; it takes no arguments,
 * fillBody writes nothing, and MediaInfoResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 媒体信息
 */
public class MediaInfoRequest extends BaseJSONRequest {

    public MediaInfoRequest() {
        setAbsoluteURI("https://www.studyhub.example/media/get?" + "type=kaoyan");
    }

    @Override
    protected void fillBody(JSONObject bodyJson) throws JSONException {

    }

    @Override
    public BaseHttpResponse createResponse() {
        return new MediaInfoResponse();
    }
}
