/*
 * Builds the GET address for submitting a feedback message with the user's phone number, channel
 * tag and platform; all data goes in the query and fillBody adds nothing. The constructor reads
 * the shared location fields of AMapLocalParam at construction time, and the reply is parsed by
 * FeedBackResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;

import com.telnonix.kaoyan.education.entity.AMapLocalParam;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反馈添加
 */
public class FeedBackRequest extends BaseJSONRequest {

    /**
     * 带GPS、不带GPS的问题反馈
     *
     * @param phone    用户手机号
     * @param support  问题反馈内容
     */
    public FeedBackRequest(String phone, String support) {
        // A latitude or longitude of exactly 0 counts as no position, so latitude, longitude and
        // location are left out; in the other branch only the location description is Uri-encoded,
        // while phone and support go in as given.
        if (AMapLocalParam.mLocationLat == 0 || AMapLocalParam.mLocationlng == 0) {
            setAbsoluteURI("https://www.studyhub.example/feedback/add?&phone=" + phone
                    + "&support=" + support
                    + "&format=json&userfrom=education_" + DataManager.Instance().channel + "_9.464.0426"
                    + "&platform=android");
        } else {
            setAbsoluteURI("https://www.studyhub.example/feedback/add?phone=" + phone
                    + "&support=" + support
                    + "&latitude=" + AMapLocalParam.mLocationLat
                    + "&longitude=" + AMapLocalParam.mLocationlng
                    + "&location=" + Uri.encode(AMapLocalParam.mLocationDes)
                    + "&format=json&userfrom=education_" + DataManager.Instance().channel + "_9.464.0426"
                    + "&platform=android");
        }
    }

    @Override
    protected void fillBody(JSONObject bodyJson) throws JSONException {
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new FeedBackResponse();
    }

}
