/*
 * Requests saved new words through one fixed search query. The member id, app name, test part and
 * the first ten rows are all built into the URL, so the constructor takes no arguments and
 * fillBody adds nothing.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncWordRequest extends BaseJSONRequest {
	
	public SyncWordRequest() 
	{
		setAbsoluteURI("http://203.0.113.10:8983/solr/newwords/select?q=memberid%3A51001%20AND%20appname%3Acet4%20AND%20testpart%3Alistenning&start=0&rows=10&wt=json&indent=true");
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new SyncWordResponse();
	}

	@Override
	protected void fillBody(JSONObject element) throws JSONException {
		
	}

}
