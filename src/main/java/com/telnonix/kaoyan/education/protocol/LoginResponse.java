/*
 * Parses a login reply: result holds result_code; on "200" the info object is copied into
 * userInfo, otherwise the errors text goes into errorInfo. Every string field falls back to ""
 * when its value is JSON null or absent.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.UserInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse extends BaseJSONResponse {
    public String result = "";
    public String errorInfo = "";
    public UserInfo userInfo;

    @Override
    protected boolean extractBody(JSONObject header, String bodyElement) {
        // A fresh UserInfo is made on every call, so a reply with a non-200 code leaves an empty
        // object rather than data from an earlier reply.
        userInfo = new UserInfo();
        try {
            JSONObject infoJb = new JSONObject(bodyElement);
            result = infoJb.getString("result_code");
            if (result.equals("200")) {
                JSONObject jb = infoJb.getJSONObject("info");
                // isNull is true both for an absent key and an explicit null, so in those cases
                // each field becomes "" instead of getString throwing.
                userInfo.user_id = jb.isNull("user_id") ? "" : jb.getString("user_id");
                userInfo.phone_number = jb.isNull("phone_number") ? "" : jb.getString("phone_number");
                userInfo.email = jb.isNull("email") ? "" : jb.getString("email");
                userInfo.passwd = jb.isNull("passwd") ? "" : jb.getString("passwd");
                userInfo.username = jb.isNull("username") ? "" : jb.getString("username");
                userInfo.token = jb.isNull("token") ? "" : jb.getString("token");
                userInfo.nickname = jb.isNull("nickname") ? "" : jb.getString("nickname");
                userInfo.avatar = jb.isNull("avatar") ? "" : jb.getString("avatar");
                userInfo.ctime = jb.isNull("ctime") ? "" : jb.getString("ctime");
                userInfo.lastlogin = jb.isNull("lastlogin") ? "" : jb.getString("lastlogin");
                userInfo.check_code = jb.isNull("check_code") ? "" : jb.getString("check_code");
                userInfo.major = jb.isNull("major") ? "" : jb.getString("major");
                userInfo.grade = jb.isNull("grade") ? "" : jb.getString("grade");
                userInfo.school = jb.isNull("school") ? "" : jb.getString("school");
                userInfo.email = jb.isNull("email") ? "" : jb.getString("email");
                userInfo.mac_address = jb.isNull("mac_address") ? "" : jb.getString("mac_address");
                userInfo.user_agent = jb.isNull("user_agent") ? "" : jb.getString("user_agent");
                userInfo.score = jb.isNull("score") ? "" : jb.getString("score");
                userInfo.type = jb.isNull("type") ? "" : jb.getString("type");
                userInfo.source = jb.isNull("source") ? "" : jb.getString("source");
                userInfo.userfrom = jb.isNull("userfrom") ? "" : jb.getString("userfrom");
                userInfo.is_vip = jb.isNull("is_vip") ? "" : jb.getString("is_vip");
                userInfo.is_valid = jb.isNull("is_valid") ? "" : jb.getString("is_valid");
                userInfo.end_time = jb.isNull("end_time") ? "" : jb.getString("end_time");
            } else {
                // errors is read with getString, so a failure reply without it throws; the
                // exception is caught below and errorInfo stays "".
                errorInfo = infoJb.getString("errors");
            }
        } catch (JSONException e) {
            // JSON errors are only logged and the method still returns true, so callers must check
            // result rather than the return value.
            e.printStackTrace();
        }
        return true;
    }

}
