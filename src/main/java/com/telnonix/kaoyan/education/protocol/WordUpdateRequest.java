/*
 * Sends a word to the fav endpoint with the action fixed to Add. Phone, token and word are kept in
 * fields and placed only in the URI, so fillBody writes nothing. The XML reply goes to
 * WordUpdateResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLRequest;
import com.telnonix.kaoyan.education.frame.util.XmlSerializer;

import java.io.IOException;

public class WordUpdateRequest  extends BaseXMLRequest{

	/**
	 * The URI built below always uses action=Add.
	 */
	public static final String MODE_INSERT = "insert";
	public static final String MODE_DELETE = "delete";
	
	
	String userPhone = "";
	String token = "";
	String word = "";
	

	String groupname = "Examplegroup";
	
	
	public WordUpdateRequest(String phone ,  String strToken,String key)
	{
		userPhone = phone;
		word = key;
		token = strToken;
		// The fields must be assigned before this line because the URI is built from them.
		// userfrom and testpart are fixed strings.
		setAbsoluteURI("https://www.exam-prep.example/word/fav?cellphone=" + userPhone +"&token="+ token + "&userfrom=cet4"+
				"&word=" + word + "&action=Add" + "&testpart=listenning&platform=android" );
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new WordUpdateResponse();
	}

	@Override
	protected void fillBody(XmlSerializer serializer) throws IOException {
	}

}
