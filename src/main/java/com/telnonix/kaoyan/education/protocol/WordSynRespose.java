/*
 * A JSON reply that only carries the user given at construction; extractBody returns true and
 * reads nothing from the header or the body.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONObject;

/** The reply to WordSynRequest (Solr, wt=json) for the user it names; nothing reads its content. */
public class WordSynRespose extends BaseJSONResponse {

	public String user;

	public WordSynRespose(String user) {
		this.user = user;
	}

	@Override
	protected boolean extractBody(JSONObject header, String body) {
		return true;
	}
}
