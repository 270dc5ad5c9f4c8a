/*
 * Builds addresses for private-message operations: one constructor deletes the message with the
 * given id, the other sends a message from userid to peopleID. All values go in the query string
 * as passed, fillBody writes nothing, and the reply is read by MailOpResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLRequest;
import com.telnonix.kaoyan.education.frame.util.XmlSerializer;

import java.io.IOException;

/**
 * 私信操作
 */
public class MailOpRequest extends BaseXMLRequest {

	/**
	 * 删除
	 */
	public MailOpRequest(String userid, String id) {
		// mod=delete selects removal; only the user id and message id are sent.
		setAbsoluteURI("http://apps.talkhub.example/voa/updateMail.jsp?userId=" + userid
				+ "&groupName=Iyuba&mod=delete&id=" + id);
	}

	/**
	 * 发送
	 */
	public MailOpRequest(String userid, String username, String comment, String imgsrc, String peopleID) {
		// mod=insert selects sending; comment, user name and image address are concatenated
		// without encoding.
		setAbsoluteURI("http://apps.talkhub.example/voa/updateMail.jsp?userId=" + userid + "&groupName=Iyuba" +
				"&userName=" + username + "&imgSrc=" + imgsrc + "&toGroupName=Iyuba&toUserId=" + peopleID +
				"&comment=" + comment + "&mod=insert");
	}

	@Override
	protected void fillBody(XmlSerializer serializer) throws IOException {
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new MailOpResponse();
	}

}
