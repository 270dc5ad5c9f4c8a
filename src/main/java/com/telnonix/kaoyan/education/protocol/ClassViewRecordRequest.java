/*
 * Reports that a user opened a class by building a GET. Its query carries phone, class id, class
 * name and a channel tag from the DataManager singleton. When a location fix exists, it also
 * carries coordinates and a place description from AMapLocalParam. The reply is parsed by
 * ClassViewRecordResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;

import com.telnonix.kaoyan.education.entity.AMapLocalParam;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassViewRecordRequest extends BaseJSONRequest {

    public ClassViewRecordRequest(String phone,String class_id,String class_name) {

        super();

                // A zero latitude or longitude counts as no fix, so the location parameters are
                // dropped. Both branches repeat the same leading parameters and must be kept in
                // step.
                if (AMapLocalParam.mLocationLat == 0 || AMapLocalParam.mLocationlng == 0) {
                    StringBuilder sb = new StringBuilder("https://www.courses.example/myclass/view?phone=");
                    sb.append(phone);
                    sb.append("&class_id=");
                    sb.append(class_id);
                    sb.append("&class_name=");
                    // phone, class_id and class_name are appended unencoded, so callers must pass
                    // query-safe text; only the location description is encoded.
                    sb.append(class_name);
                    sb.append("&format=json&userfrom=education_");
                    sb.append(DataManager.Instance().channel);
                    sb.append("_9.464.0426&platiform=android");
                    setAbsoluteURI(sb.toString());
                } else {

                    StringBuilder sb = new StringBuilder("https://www.courses.example/myclass/view?phone=");
                    sb.append(phone);
                    sb.append("&class_id=");
                    sb.append(class_id);
                    sb.append("&class_name=");
                    sb.append(class_name);
                    sb.append("&format=json&userfrom=education_");
                    sb.append(DataManager.Instance().channel);
                    sb.append("_9.464.0426&latitude=");
                    sb.append(AMapLocalParam.mLocationLat);
                    sb.append("&longitude=");
                    sb.append(AMapLocalParam.mLocationlng);
                    sb.append("&location=");
                    // Uri.encode percent-escapes reserved characters such as & and =, so the
                    // description stays a single parameter.
                    sb.append(Uri.encode(AMapLocalParam.mLocationDes));
                    sb.append("&platiform=android");
                    setAbsoluteURI(sb.toString());
                }

    }

    @Override
    protected void fillBody(JSONObject json) throws JSONException {

    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ClassViewRecordResponse();
    }

}
