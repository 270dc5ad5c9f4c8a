/*
 * parse hands the raw text straight to extractBody with a null header, so subclasses do their own
 * JSON parsing.
 */
package com.telnonix.kaoyan.education.frame.protocol;

import org.json.JSONObject;

/** A reply read as JSON: extractBody gets the raw body text and parses it itself. */
public abstract class BaseJSONResponse extends BaseHttpResponse {

    @Override
    public boolean parse(String body) {
        return extractBody(null, body);
    }

    protected abstract boolean extractBody(JSONObject header, String body);
}
