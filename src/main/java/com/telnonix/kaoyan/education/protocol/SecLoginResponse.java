/*
 * Parses the reply to SecLoginRequest. When result_code is "200", it copies every field of the
 * info object into a new UserInfo; otherwise it stores the errors string in errorInfo. result and
 * errorInfo start as empty strings, so they are non-null even if parsing fails early.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.UserInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SecLoginResponse extends BaseJSONResponse {

	public String result = "";
	public String errorInfo = "";
	public UserInfo userInfo;

	@Override
	protected boolean extractBody(JSONObject header, String body) {

		// userInfo is replaced on every call, so a non-200 or unparsable reply still leaves an
		// empty UserInfo rather than null.
		userInfo = new UserInfo();

		JSONObject bodyElement;
		try {
			bodyElement = new JSONObject(body);

			result = bodyElement.getString("result_code");

			if (result.equals("200")) {

					JSONObject info = bodyElement.getJSONObject("info");

					// Every field follows the same rule: isNull is true both for a missing key and
					// for a JSON null, and either case yields "". For example, {"nickname":null}
					// or no nickname key at all gives nickname "", never null.
					userInfo.user_id = info.isNull("user_id") ? "" : info.getString("user_id");
					userInfo.phone_number = info.isNull("phone_number") ?  "" : info.getString("phone_number");
					userInfo.email = info.isNull("email") ? "" : info.getString("email");
					userInfo.passwd = info.isNull("passwd") ? "" : info.getString("passwd");
					userInfo.username = info.isNull("username") ? "" : info.getString("username");
					userInfo.token = info.isNull("token") ? "" : info.getString("token");
					userInfo.nickname = info.isNull("nickname") ? "" : info.getString("nickname");
					userInfo.avatar = info.isNull("avatar") ? "" : info.getString("avatar");
					userInfo.ctime = info.isNull("ctime") ? "" : info.getString("ctime");
					userInfo.lastlogin = info.isNull("lastlogin") ? "" :info.getString("lastlogin");
					userInfo.check_code = info.isNull("check_code") ? "" : info.getString("check_code");
					userInfo.major = info.isNull("major") ? "" : info.getString("major");
					userInfo.grade = info.isNull("grade") ? "" : info.getString("grade");
					userInfo.school = info.isNull("school") ? "" : info.getString("school");
					userInfo.email = info.isNull("email") ? "" : info.getString("email");
					userInfo.mac_address = info.isNull("mac_address") ? "" : info.getString("mac_address");
					userInfo.user_agent = info.isNull("user_agent") ? "" : info.getString("user_agent");
					userInfo.score = info.isNull("score") ? "" : info.getString("score");
					userInfo.type = info.isNull("type") ? "" : info.getString("type");
					userInfo.source = info.isNull("source") ? "" : info.getString("source");
					userInfo.userfrom = info.isNull("userfrom") ? "" : info.getString("userfrom");
					userInfo.is_vip = info.isNull("is_vip") ? "" : info.getString("is_vip");
					userInfo.is_valid = info.isNull("is_valid") ? "" : info.getString("is_valid");
					userInfo.end_time = info.isNull("end_time") ? "" : info.getString("end_time");

			} else {
				// errors is read only on the non-200 path; if it is absent, the exception is
				// printed and errorInfo stays "".
				errorInfo = bodyElement.getString("errors");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// true is returned whether or not parsing succeeded, so callers must look at result to
		// tell outcomes apart.
		return true;
	}

}
