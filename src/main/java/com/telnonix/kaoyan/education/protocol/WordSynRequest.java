/*
 * Queries a search index for one member's word list and carries the user name through to the
 * response object. userId goes into the query, while userName is stored only so createResponse can
 * pass it to WordSynRespose.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLRequest;
import com.telnonix.kaoyan.education.frame.util.XmlSerializer;

import java.io.IOException;

public class WordSynRequest extends BaseXMLRequest{

	/**
	 * Set in the constructor and read by createResponse; it is "" only until the constructor runs.
	 */
	String user ="";
	public WordSynRequest(String userId, String userName)
	{
		user = userName;
		// Results are asked for in JSON, starting at start=1.
		setAbsoluteURI("http://203.0.113.10:8983/solr/newwords_list/select?q=memberid:" + userId + "&wt=json&indent=true&start=1"); 
	}

	
	@Override
	public BaseHttpResponse createResponse() {
		return new WordSynRespose(user);
	}

	
	@Override
	protected void fillBody(XmlSerializer serializer) throws IOException {
	}

}
