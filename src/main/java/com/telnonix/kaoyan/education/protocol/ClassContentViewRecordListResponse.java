/*
 * Parses a JSON list of view records. When result_code is "200", each info array entry becomes a
 * ClassContentViewRecord appended to listClassDetail in array order.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.ClassContentViewRecord;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassContentViewRecordListResponse extends BaseJSONResponse {

    /**
     * Visible only within this package.
     */
    String result = "";
    public ArrayList<ClassContentViewRecord> listClassDetail = new ArrayList<ClassContentViewRecord>();

    @Override
    protected boolean extractBody(JSONObject header, String bodyElement) {
        try {
            JSONObject obj = new JSONObject(bodyElement);
            result = obj.getString("result_code");
            if (result.equals("200")) {
                JSONArray array = obj.getJSONArray("info");
                for (int i = 0; i < array.length(); ++i) {
                    obj = array.getJSONObject(i);
                    ClassContentViewRecord mc = new ClassContentViewRecord();
                    // isNull covers both an absent key and JSON null, so a missing field reads as
                    // an empty string instead of stopping the parse.
                    mc.id = obj.isNull("id") ? "" : obj.getString("id");
                    mc.class_id = obj.isNull("class_id") ? "" : obj.getString("class_id");
                    mc.phone_number = obj.isNull("phone_number") ? "" : obj.getString("phone_number");
                    mc.class_name = obj.isNull("class_name") ? "" : obj.getString("class_name");
                    mc.class_sub_name = obj.isNull("class_sub_name") ? "" : obj.getString("class_sub_name");
                    mc.title = obj.isNull("title") ? "" : obj.getString("title");
                    mc.times = obj.isNull("times") ? "" : obj.getString("times");
                    mc.time_record = obj.isNull("time_record") ? "" : obj.getString("time_record");
                    listClassDetail.add(mc);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

}
