/*
 * Declares a JSON reply whose body hook returns true for any header and body, and stores nothing
 * from either.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONObject;

/** The reply to BlogListRequest; nothing reads its content. */
public class BlogListResponse extends BaseJSONResponse {

	@Override
	protected boolean extractBody(JSONObject header, String body) {
		return true;
	}
}
