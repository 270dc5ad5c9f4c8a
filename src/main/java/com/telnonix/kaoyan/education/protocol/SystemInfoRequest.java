/*
 * Requests the app's system settings by an app id fixed in the URL, so the constructor takes no
 * arguments. fillBody adds no body, and SystemInfoResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoRequest extends BaseJSONRequest {

    public SystemInfoRequest() {
        setAbsoluteURI("https://www.exam-prep.example/systeminfo/get?id=" + "YOUR_APP_ID");
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new SystemInfoResponse();
    }

    @Override
    protected void fillBody(JSONObject element) throws JSONException {

    }
}
