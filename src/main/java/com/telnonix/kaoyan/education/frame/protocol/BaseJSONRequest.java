/*
 * Adds a hook that writes fields into an org.json JSONObject; ClientSession's GET sends no body.
 */
package com.telnonix.kaoyan.education.frame.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/** A request whose body, if it had one, would be JSON. */
public abstract class BaseJSONRequest extends BaseHttpRequest {

    protected abstract void fillBody(JSONObject body) throws JSONException;
}
