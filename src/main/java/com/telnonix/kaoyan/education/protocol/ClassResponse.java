/*
 * Parses the class catalogue and spreads it over several lists. Every entry becomes a MyClass
 * added to DataManager.myAllClassList, and valid entries also go to listBanner. Qualifying entries
 * are wrapped in Banner objects for the singleton's banner lists. Those singleton lists are shared
 * state, so this parse changes what other code sees there.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;
import com.telnonix.kaoyan.education.manager.DataManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassResponse extends BaseJSONResponse {

    public String result = "";
    /**
     * Holds the MyClass entries whose is_valid is "1", in server order.
     */
    public ArrayList<MyClass> listBanner = new ArrayList<MyClass>();

    @Override
    protected boolean extractBody(JSONObject header, String bodyElement) {
        try {
            JSONObject obj = new JSONObject(bodyElement);
            result = obj.getString("result_code");
            // Both banner lists are cleared before the result code is checked. A non-200 reply
            // leaves them empty, and a JSONException leaves only the banners added before it.
            // myAllClassList is not cleared here, so each parse adds to what it already holds.
            DataManager.Instance().myBannerClassList.clear();
            DataManager.Instance().myFristBannerClassList.clear();
            if (result.equals("200")) {
                JSONArray array = obj.getJSONArray("info");
                for (int i = 0; i < array.length(); ++i) {
                    obj = array.getJSONObject(i);
                    MyClass mc = new MyClass();
                    // Absent or null keys become empty strings, so for those fields the equals and
                    // contains checks below are simply false rather than throwing.
                    mc.id = obj.isNull("id") ? "" : obj.getString("id");
                    mc.class_id = obj.isNull("class_id") ? "" : obj.getString("class_id");
                    mc.title = obj.isNull("title") ? "" : obj.getString("title");
                    mc.des = obj.isNull("des") ? "" : obj.getString("des");
                    mc.price = obj.isNull("price") ? "" : obj.getString("price");
                    mc.org_price = obj.isNull("org_price") ? "" : obj.getString("org_price");
                    mc.object = obj.isNull("object") ? "" : obj.getString("object");
                    mc.imgurl = obj.isNull("imgurl") ? "" : obj.getString("imgurl");
                    mc.desurl = obj.isNull("desurl") ? "" : obj.getString("desurl");
                    mc.number = obj.isNull("number") ? "" : obj.getString("number");
                    mc.banner = obj.isNull("banner") ? "" : obj.getString("banner");
                    mc.fristbanner = obj.isNull("fristbanner") ? "" : obj.getString("fristbanner");
                    mc.type = obj.isNull("type") ? "" : obj.getString("type");
                    mc.sales = obj.isNull("sales") ? "" : obj.getString("sales");
                    mc.like = obj.isNull("like") ? "" : obj.getString("like");
                    mc.comment = obj.isNull("comment") ? "" : obj.getString("comment");
                    mc.iswebplay = obj.isNull("iswebplay") ? "" : obj.getString("iswebplay");
                    mc.is_free_vip = obj.isNull("is_free_vip") ? "" : obj.getString("is_free_vip");
                    mc.is_buy = obj.isNull("is_buy") ? "" : obj.getString("is_buy");
                    mc.is_valid = obj.isNull("is_valid") ? "" : obj.getString("is_valid");
                    mc.end_time = obj.isNull("end_time") ? "" : obj.getString("end_time");
                    mc.is_web_play = obj.isNull("is_web_play") ? "" : obj.getString("is_web_play");
                    mc.is_download = obj.isNull("is_download") ? "" : obj.getString("is_download");
                    mc.free_vip_month = obj.isNull("free_vip_month") ? "" : obj.getString("free_vip_month");
                    mc.teachers = obj.isNull("teachers") ? "" : obj.getString("teachers");
                    mc.start_time = obj.isNull("start_time") ? "" : obj.getString("start_time");


                    // A class becomes a Banner only if its type contains kaoyan and both banner
                    // and is_valid are "1". For example, type kaoyan_math with banner 1, is_valid
                    // 1 and fristbanner 0 lands in myBannerClassList, myAllClassList and
                    // listBanner, but not in myFristBannerClassList. The same entry with is_valid
                    // 0 goes only to myAllClassList.
                    if (mc.type.contains("kaoyan") && mc.banner.equals("1")
                            && mc.is_valid.equals("1")) {
                        Banner banner = new Banner();
                        banner.name = mc.title;
                        banner.imgUrl = mc.imgurl;
                        banner.price = mc.price;
                        banner.time = mc.start_time;
                        banner.number = mc.number;
                        banner.teachers = mc.teachers;
                        banner.is_buy = mc.is_buy;
                        // The Banner keeps a reference to its MyClass, so the same object is
                        // reachable from both the banner and class lists.
                        banner.mc = mc;
                        // myFristBannerClassList stays a subset of myBannerClassList, because any
                        // entry added here is also added to the other list just below.
                        if (mc.fristbanner.equals("1")) {
                            DataManager.Instance().myFristBannerClassList.add(banner);
                        }
                        DataManager.Instance().myBannerClassList.add(banner);
                    }
                    DataManager.Instance().myAllClassList.add(mc);
                    if (mc.is_valid.equals("1")) {
                        listBanner.add(mc);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

}
