/*
 * Builds the request that saves a user's profile, all in the query string. The phone number is
 * always sent, each other field only when it is not blank. Fixed platform and format parameters
 * follow, with a userfrom tag built from DataManager's channel. RegistResponse parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistRequest extends BaseJSONRequest {
	private String phone;
	private String userName;
	private String school;
	private String email;
	private String img;
	private String grade;
	private String major;

	/**
	 * Takes grade and major before email and img. A blank argument such as "  " omits that
	 * parameter entirely.
	 */
	public RegistRequest(String phone, String userName, String school, String grade, String major, String email,
			String img) {
		this.phone = phone;
		this.userName = userName;
		this.school = school;
		this.grade = grade;
		this.major = major;
		this.email = email;
		this.img = img;
		String path = "https://www.learnhub.example/user/setUserInfo?cellphone=" + this.phone;
		// Only non-blank fields are sent
		if(this.userName.trim().equals("") == false){
			path += "&username=" + Uri.encode(this.userName);
		}    
		if(this.school.trim().equals("") == false){
			path += "&school=" + Uri.encode(this.school);
		}
		if(grade.trim().equals("") == false){
			path += "&grade=" + Uri.encode(this.grade);
		}
		if(major.trim().equals("") == false){
			path += "&major=" + Uri.encode(this.major);
		}
		if(this.email.trim().equals("") == false){
			path += "&email=" + Uri.encode(this.email);
		}
		if(this.img.trim().equals("") == false){
			path += "&img=" + Uri.encode(this.img);
		}
		path += "&platform=android&type=app&format=json&userfrom=education_"
				+ DataManager.Instance().channel + "_9.464.0426";
		setAbsoluteURI(path);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new RegistResponse();
	}

	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {
	}

}
