/*
 * Builds login addresses for two flows: username and password against a caller-supplied prefix,
 * and phone login with either a check code or a token. Everything goes in the query string,
 * fillBody writes nothing, and the reply is parsed by LoginResponse. Each constructor picks one of
 * two URLs depending on whether a location is known, reading shared static coordinates at
 * construction time: Constant.LATITUDE and LONGITUDE for the password flow, AMapLocalParam for the
 * phone flow.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;

import com.telnonix.kaoyan.education.entity.AMapLocalParam;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.util.Constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginRequest extends BaseJSONRequest {

    /**
     * Credentials kept on the request; the password constructor sets them from its arguments.
     */
    private String userName;
    private String password;

    /**
     * 用户名密码登录
     *
     * @param userurl       请求前缀地址
     * @param userName      用户名
     * @param password      密码
     */
    public LoginRequest(String userurl, String userName, String password) {
        this.userName = userName;
        this.password = password;

        // Either coordinate equal to 0 counts as no location, so latitude and longitude are left
        // out of the query.
        if (Constant.LATITUDE == 0 || Constant.LONGITUDE == 0) {
            // The text login&username= is appended directly to userurl, so whatever the prefix
            // ends with is immediately followed by login.
            setAbsoluteURI(userurl + "login&username=" + this.userName
                    + "&passwd=" + password
                    + "&format=json&userfrom=education_" + DataManager.Instance().channel+"_9.464.0426"
                    + "&format=json&platiform=android");
        } else {
            setAbsoluteURI(userurl + "login&username=" + this.userName
                    + "&passwd=" + password
                    + "&format=json&userfrom=education_" + DataManager.Instance().channel+"_9.464.0426"
                    + "&latitude=" + Constant.LATITUDE
                    + "&longitude=" + Constant.LONGITUDE
                    + "&format=json&platiform=android");
        }
    }

    /**
     * 手机登录地址
     *
     * @param userurl   请求前缀地址
     * @param phone     手机号
     * @param mac       mac地址
     * @param code      验证码或token
     * @param lat       纬度
     * @param lng       经度
     * @param flg_token 为true时code作为token发送，否则作为验证码发送
     */
    public LoginRequest(String userurl, String phone, String mac, String code, String lat, String lng, boolean flg_token) {
        String codeKey;
        // flg_token picks the key for code: with true, "abc" is sent as &token=abc, with false as
        // &check_code=abc.
        if (flg_token) {
            codeKey = "&token=";
        } else {
            codeKey = "&check_code=";
        }
        this.userName = userName;
        this.password = password;
        // Location parameters are added only when both AMapLocalParam coordinates are non-zero;
        // the description is Uri-encoded, other values go in as passed.
        if (AMapLocalParam.mLocationLat == 0 || AMapLocalParam.mLocationlng == 0) {
            setAbsoluteURI("https://www.studyhub.example/user/login?" + "cellphone=" + phone
                    + "&mac_address=" + mac + codeKey + code
                    + "&format=json&userfrom=education_" + DataManager.Instance().channel+"_9.464.0426"
                    + "&platiform=android");
        } else {
            setAbsoluteURI("https://www.studyhub.example/user/login?" + "cellphone=" + phone
                    + "&mac_address=" + mac + codeKey + code
                    + "&format=json&userfrom=education_" + DataManager.Instance().channel+"_9.464.0426"
                    + "&latitude=" + AMapLocalParam.mLocationLat
                    + "&longitude=" + AMapLocalParam.mLocationlng
                    + "&location=" + Uri.encode(AMapLocalParam.mLocationDes) + "&platiform=android");
        }
    }

    @Override
    protected void fillBody(JSONObject bodyJson) throws JSONException {

    }

    @Override
    public BaseHttpResponse createResponse() {
        return new LoginResponse();
    }

}
