/*
 * Parses the reply to a content view report; only result_code is read into result, and this parser
 * leaves listClassDetail empty.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.ClassDetail;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassContentViewRecordResponse extends BaseJSONResponse {

    public String result = "";
    public ArrayList<ClassDetail> listClassDetail = new ArrayList<ClassDetail>();

    @Override
    protected boolean extractBody(JSONObject header, String bodyElement) {
        // Returns true even if the body is not valid JSON, in which case result stays empty.
        try {
            JSONObject obj = new JSONObject(bodyElement);
            result = obj.getString("result_code");
            if (result.equals("200")) {

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

}
