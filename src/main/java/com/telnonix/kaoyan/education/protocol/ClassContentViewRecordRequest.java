/*
 * Reports that a user viewed one item of a class by building a GET. Its query carries the user,
 * class and item details, plus a channel tag read from the DataManager singleton. When a location
 * fix exists, it also carries the coordinates and place description from AMapLocalParam. The
 * request has no body, and its reply is parsed by ClassContentViewRecordResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;

import com.telnonix.kaoyan.education.entity.AMapLocalParam;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassContentViewRecordRequest extends BaseJSONRequest {

    /**
     * Only class_sub_name and the location are URL-encoded here. The other arguments must already
     * be safe to put in a query.
     */
    public ClassContentViewRecordRequest(String phone,String class_id,String class_name,String class_sub_name,String title) {

        super();

        try {
            // URLEncoder does form encoding, so a space becomes + here while Uri.encode below
            // gives %20. UTF-8 is a charset every Java platform must support, so the catch only
            // satisfies the checked exception.
            class_sub_name = URLEncoder.encode(class_sub_name,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            class_sub_name = "";
        }
        // A zero in either coordinate is read as no fix, and the location parameters are left out.
        // Both branches repeat the same leading parameters, so a change to one must be made in the
        // other too.
        if (AMapLocalParam.mLocationLat == 0 || AMapLocalParam.mLocationlng == 0){
            StringBuilder sb = new StringBuilder("https://www.courses.example/classcontent/view?phone=");
            sb.append(phone);
            sb.append("&class_id=");
            sb.append(class_id);
            sb.append("&class_name=");
            sb.append(class_name);
            sb.append("&class_sub_name=");
            sb.append(class_sub_name);
            sb.append("&title=");
            sb.append(title);
            sb.append("&format=json&userfrom=education_");
            // The channel is read from the singleton when the request is built, not when it is
            // sent.
            sb.append(DataManager.Instance().channel);
            sb.append("_9.464.0426&platiform=android");
            setAbsoluteURI(sb.toString());
        }else{
            StringBuilder sb = new StringBuilder("https://www.courses.example/classcontent/view?phone=");
            sb.append(phone);
            sb.append("&class_id=");
            sb.append(class_id);
            sb.append("&class_name=");
            sb.append(class_name);
            sb.append("&class_sub_name=");
            sb.append(class_sub_name);
            sb.append("&title=");
            sb.append(title);
            sb.append("&format=json&userfrom=education_");
            sb.append(DataManager.Instance().channel);
            sb.append("_9.464.0426&latitude=");
            sb.append(AMapLocalParam.mLocationLat);
            sb.append("&longitude=");
            sb.append(AMapLocalParam.mLocationlng);
            sb.append("&location=");
            // Uri.encode percent-escapes reserved characters such as & and =, so the description
            // stays a single parameter.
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
        return new ClassContentViewRecordResponse();
    }

}
