/*
 * Builds an XML-based request whose only input is the user id in the query string; the body stays
 * empty, and CheckAmountResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLRequest;
import com.telnonix.kaoyan.education.frame.util.XmlSerializer;

import java.io.IOException;

public class CheckAmountRequest extends BaseXMLRequest {

	public CheckAmountRequest(String userId){
		super();
		// userId goes into the query as given.
		setAbsoluteURI("http://app.learning-service.example/pay/checkApi.jsp?userId=" + userId);
	}
	
	@Override
	protected void fillBody(XmlSerializer xmlSerializer) throws IOException {
		
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new CheckAmountResponse();
	}

}
