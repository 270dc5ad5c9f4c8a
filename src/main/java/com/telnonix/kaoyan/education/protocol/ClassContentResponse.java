/*
 * Turns the JSON list of class contents into ClassDetail groups. Each info array entry becomes a
 * ClassContent, and each run of consecutive entries sharing a title is collected under one
 * ClassDetail, appended to listClassDetail in server order. result holds the reply's result_code,
 * and nothing is parsed unless it is "200".
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.ClassContent;
import com.telnonix.kaoyan.education.entity.ClassDetail;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassContentResponse extends BaseJSONResponse {

    public String result = "";

    public ArrayList<ClassDetail> listClassDetail = new ArrayList<ClassDetail>();

    @Override
    protected boolean extractBody(JSONObject header, String bodyElement) {
        try {
            JSONObject obj = new JSONObject(bodyElement);
            result = obj.getString("result_code");
            if (result.equals("200")) {
                ClassDetail cd = new ClassDetail();
                JSONArray array = obj.getJSONArray("info");
                // Title of the group currently being filled; the empty string means no entry has
                // been seen yet.
                String temptitle = "";
                for (int i = 0; i < array.length(); ++i) {
                    obj = array.getJSONObject(i);
                    ClassContent mc = new ClassContent();
                    // isNull is true for an absent key as well as for JSON null, so missing fields
                    // become empty strings, except is_web_play, which falls back to "0".
                    mc.title = obj.isNull("title") ? "" : obj.getString("title");
                    mc.id = obj.isNull("id") ? "" : obj.getString("id");
                    mc.class_id = obj.isNull("class_id") ? "" : obj.getString("class_id");
                    mc.class_title = obj.isNull("class_title") ? "" : obj.getString("class_title");
                    mc.title = obj.isNull("title") ? "" : obj.getString("title");
                    mc.subtitle = obj.isNull("subtitle") ? "" : obj.getString("subtitle");
                    mc.iswebplay = obj.isNull("is_web_play") ? "0" : obj.getString("is_web_play");
                    mc.url = obj.isNull("url") ? "" : obj.getString("url");
                    mc.imgurl = obj.isNull("imgurl") ? "" : obj.getString("imgurl");
                    mc.start = obj.isNull("start") ? "" : obj.getString("start");
                    mc.end = obj.isNull("end") ? "" : obj.getString("end");
                    mc.view = obj.isNull("view") ? "" : obj.getString("view");
                    mc.comment = obj.isNull("comment") ? "" : obj.getString("comment");
                    mc.like = obj.isNull("like") ? "" : obj.getString("like");
                    mc.is_free = obj.isNull("is_free") ? "" : obj.getString("is_free");
                    mc.is_valid = obj.isNull("is_valid") ? "" : obj.getString("is_valid");
                    mc.creat_time = obj.isNull("creat_time") ? "" : obj.getString("creat_time");
                    mc.ydlesson_id = obj.isNull("ydlesson_id") ? "" : obj.getString("ydlesson_id");
                    // contents with the same title are grouped into one ClassDetail
                    if (mc.title.equals(temptitle) || temptitle.equals("")) {
                        cd.classContentList.add(mc);
                    } else {
                        if (cd != null) {
                            cd.title = temptitle;
                            listClassDetail.add(cd);
                            cd = new ClassDetail();
                        }
                        cd.classContentList.add(mc);
                    }
                    temptitle = mc.title;
                }
                // Closes the last group after the loop; with an empty info array this still
                // appends one ClassDetail with an empty title and no contents.
                cd.title = temptitle;
                listClassDetail.add(cd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

}
