/*
 * Accepts every reply to a comment post; extractBody ignores the content and always reports
 * success.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONObject;

public class ExplainResponse extends BaseJSONResponse {
    @Override
    protected boolean extractBody(JSONObject header, String bodyElement) {
        return true;
    }
}
