/*
 * Builds the address that fetches a user's private messages, using mod=select with topicId=0 and
 * pageCounts=100; fillBody writes nothing and MailSearchResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLRequest;
import com.telnonix.kaoyan.education.frame.util.XmlSerializer;

import java.io.IOException;

/**
 * 获取私信
 */
public class MailSearchRequest extends BaseXMLRequest {

	public MailSearchRequest(String userid) {
		setAbsoluteURI("http://apps.talkhub.example/voa/updateMail.jsp?userId=" + userid
				+ "&groupName=Iyuba&mod=select&topicId=0&pageCounts=100");
	}

	@Override
	protected void fillBody(XmlSerializer serializer) throws IOException {

	}

	@Override
	public BaseHttpResponse createResponse() {
		return new MailSearchResponse();
	}

}
