/*
 * Parses the reply to a profile save. On result_code "200" it fills a UserInfo from the info
 * object; otherwise it copies the errors string into errorInfo. extractBody always returns true
 * and JSON errors are only printed, so callers tell success from result.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.UserInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistResponse extends BaseJSONResponse {
	public String result;
	public UserInfo userInfo;
	public String errorInfo;

	public RegistResponse() {
		result = "";
		errorInfo = "";
	}

	@Override
	protected boolean extractBody(JSONObject header, String body) {
		// A fresh UserInfo is made on every call before parsing, so userInfo is never null after
		// extractBody, even when parsing fails at once.
		userInfo = new UserInfo();
		try {
			JSONObject json = new JSONObject(body);
			// A missing result_code throws before any branch, so result stays empty and neither
			// userInfo nor errorInfo is filled.
			result = json.getString("result_code");
			if (result.equals("200")) {
				// A 200 reply without an info object throws here and leaves userInfo unfilled.
				JSONObject jsonInfo = json.getJSONObject("info");
				// Each of the twenty-two fields maps a JSON null or an absent key to an empty
				// string, so a sparse info object still parses fully.
				userInfo.user_id = jsonInfo.isNull("user_id") ? "" : jsonInfo.getString("user_id");
				userInfo.phone_number = jsonInfo.isNull("phone_number") ? "" : jsonInfo.getString("phone_number");
				userInfo.email = jsonInfo.isNull("email") ? "" : jsonInfo.getString("email");
				userInfo.passwd = jsonInfo.isNull("passwd") ? "" : jsonInfo.getString("passwd");
				userInfo.username = jsonInfo.isNull("username") ? "" : jsonInfo.getString("username");
				userInfo.token = jsonInfo.isNull("token") ? "" : jsonInfo.getString("token");
				userInfo.nickname = jsonInfo.isNull("nickname") ? "" : jsonInfo.getString("nickname");
				userInfo.avatar = jsonInfo.isNull("avatar") ? "" : jsonInfo.getString("avatar");
				userInfo.major = jsonInfo.isNull("major") ? "" : jsonInfo.getString("major");
				userInfo.grade = jsonInfo.isNull("grade") ? "" : jsonInfo.getString("grade");
				userInfo.school = jsonInfo.isNull("school") ? "" : jsonInfo.getString("school");
				userInfo.ctime = jsonInfo.isNull("ctime") ? "" : jsonInfo.getString("ctime");
				userInfo.lastlogin = jsonInfo.isNull("lastlogin") ? "" : jsonInfo.getString("lastlogin");
				userInfo.check_code = jsonInfo.isNull("check_code") ? "" : jsonInfo.getString("check_code");
				userInfo.mac_address = jsonInfo.isNull("mac_address") ? "" : jsonInfo.getString("mac_address");
				userInfo.user_agent = jsonInfo.isNull("user_agent") ? "" : jsonInfo.getString("user_agent");
				userInfo.score = jsonInfo.isNull("score") ? "" : jsonInfo.getString("score");
				userInfo.type = jsonInfo.isNull("type") ? "" : jsonInfo.getString("type");
				userInfo.source = jsonInfo.isNull("source") ? "" : jsonInfo.getString("source");
				userInfo.userfrom = jsonInfo.isNull("userfrom") ? "" : jsonInfo.getString("userfrom");
				userInfo.is_vip = jsonInfo.isNull("is_vip") ? "" : jsonInfo.getString("is_vip");
				userInfo.is_valid = jsonInfo.isNull("is_valid") ? "" : jsonInfo.getString("is_valid");

			}else{
				// Any code other than 200 reads errors. If that key is missing, the JSONException
				// leaves errorInfo as the empty string.
				errorInfo = json.getString("errors");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

}
