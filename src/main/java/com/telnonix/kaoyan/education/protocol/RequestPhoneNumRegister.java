/*
 * Builds the GET request for protocol 11002, which registers an account from a user name, password
 * and mobile number. Every parameter goes into the query string set in the constructor, so
 * fillBody leaves the XML body empty. createResponse supplies a ResponsePhoneNumRegister to parse
 * the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseXMLRequest;
import com.telnonix.kaoyan.education.frame.util.XmlSerializer;
import com.telnonix.kaoyan.education.util.MD5;

import java.io.IOException;
import java.net.URLEncoder;

public class RequestPhoneNumRegister extends BaseXMLRequest {

	public static final String protocolCode = "11002";
	public String md5Status;
	public String emailStatus;
	
	public RequestPhoneNumRegister(String userName, String password, String mobile) {
		md5Status = "1";
		emailStatus = "0";
		String encodedUserName = URLEncoder.encode(userName);
		
		// The raw password never reaches the URL; only its MD5 value is sent, and sign hashes that
		// same value again.
		String passwordLogin = MD5.getMD5ofStr(password);
		
		// sign = MD5(protocol code + user name + MD5(password) + salt)
		String sign = MD5.getMD5ofStr(protocolCode + userName + MD5.getMD5ofStr(password) + "SIGN_SALT_PLACEHOLDER");
		
		// Only userName is URL-encoded here, while sign is computed over the unencoded name;
		// mobile is appended exactly as given.
		setAbsoluteURI("http://api.partner.example/v2/api.partner?" + "platform=android" + "&format=json&protocol=" + protocolCode
		+ "&username=" + encodedUserName + "&password=" + passwordLogin + "&sign=" + sign + "&mobile=" + mobile + "&app=" + "kaoyan");
	}
	@Override
	public BaseHttpResponse createResponse() {
		return new ResponsePhoneNumRegister();
		
	}

	@Override
	protected void fillBody(XmlSerializer serializer) throws IOException {

	}

}
