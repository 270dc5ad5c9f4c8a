/*
 * Sends a fixed search-index query with no per-call parameters and parses the XML reply with
 * WordsResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLRequest;
import com.telnonix.kaoyan.education.frame.util.XmlSerializer;

import java.io.IOException;

public class WordsRequest  extends BaseXMLRequest{

	String word = "";
	public WordsRequest()
	{
		word = "";
		// Every instance sends the same query, with start=0 and rows=10 fixed in the string, so
		// repeated calls ask for the same first ten rows.
		setAbsoluteURI("http://203.0.113.10:8983/solr/newwords/select?q=memberid%3A51001%20AND%20appname%3Acet4%20AND%20testpart%3Alistenning&start=0&rows=10&wt=xml&indent=true");
	}
	 
	
	@Override
	public BaseHttpResponse createResponse() {
		return new WordsResponse();
	}

	@Override
	protected void fillBody(XmlSerializer serializer) throws IOException {
	}

}
