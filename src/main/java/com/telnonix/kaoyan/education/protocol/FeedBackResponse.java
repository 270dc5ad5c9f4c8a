/*
 * Parses the feedback reply: result keeps the result_code string, and only when it equals "200"
 * are the fields of the info object copied into ci.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.CheckIn;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackResponse extends BaseJSONResponse {
    public String result = "";
    public CheckIn ci;

    /**
     * ci is created up front so callers can read it even when the code is not 200 or parsing
     * fails, in which case it keeps its defaults.
     */
    public FeedBackResponse() {
        ci = new CheckIn();
    }

    @Override
    protected boolean extractBody(JSONObject header, String bodyElement) {
        // A missing key or wrong type throws JSONException and stops the copy midway, so ci may be
        // partly filled; the method returns true regardless, and result stays "" if the body is
        // not JSON.
        try {
            JSONObject infoJb = new JSONObject(bodyElement);
            result = infoJb.getString("result_code");
            if (result.equals("200")) {
                JSONObject jb = infoJb.getJSONObject("info");
                ci.id = jb.getInt("id");
                ci.phone_number = jb.getString("phone_number");
                ci.today = jb.getInt("today");
                ci.days = jb.getInt("days");
                ci.date = jb.getString("date");
                ci.infos = jb.getString("infos");
                ci.latitude = jb.getString("latitude");
                ci.longitude = jb.getString("longitude");
                ci.location = jb.getString("location");
                ci.app = jb.getString("app");
                ci.userfrom = jb.getString("userfrom");
                ci.platform = jb.getString("platform");
                ci.create_time = jb.getString("create_time");
                ci.update_time = jb.getString("update_time");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

}
