/*
 * Groups the entries of a translation reply into Translate objects, one for each run of
 * consecutive info entries that share a compname. extractBody reads result_code into result. Only
 * when it is "200" does it walk the info array, keeping one Translate open while the compname
 * stays the same and storing it in listWritting when the name changes or the array ends. Sentence
 * text, Chinese text and questions are appended entry by entry, while id, category and similar
 * fields keep the last entry's values. The list is only ever added to, so parsing a second body
 * keeps the earlier groups.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Translate;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateResponse extends BaseJSONResponse {
    /**
     * Holds the raw result_code string; it stays empty if the body is not valid JSON.
     */
    public String result = "";

    /**
     * Filled in reply order with one Translate per compname group; it gets no items unless result
     * is "200".
     */
    public ArrayList<Translate> listWritting = new ArrayList<Translate>();

    /**
     * Returns true even after a JSONException, so callers must check result and the list size to
     * tell whether parsing succeeded.
     */
    @Override
    protected boolean extractBody(JSONObject header, String bodyElement) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(bodyElement);
            result = jsonObject.getString("result_code");
            // This is the open group; a fresh object replaces it each time a finished group is
            // stored.
            Translate translate = new Translate();
            if (result.equals("200")) {
                JSONObject jsonObjInfo = null;
                JSONArray jsonArray = jsonObject.getJSONArray("info");
                String text = "";
                String text_cn = "";
                String comment = "";
                String question = "";
                String compname = "";
                String senindex = "";
                String wechaturl = "";
                // Compname of the previous entry. It is empty before the first entry, which is how
                // the first group is told apart from a change of group.
                String compnameTemp = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObjInfo = jsonArray.getJSONObject(i);
                    // Every "@@@" marker in text, text_cn, comment and question becomes a run of
                    // seven underscores, and a null field becomes an empty string.
                    text = jsonObjInfo.isNull("text") ? "" : jsonObjInfo.getString("text").replace("@@@", "_______");
                    text_cn = jsonObjInfo.isNull("text_cn") ? "" : jsonObjInfo.getString("text_cn").replace("@@@", "_______") ;
                    comment = jsonObjInfo.isNull("comment") ? "" : jsonObjInfo.getString("comment").replace("@@@", "_______");
                    question = jsonObjInfo.isNull("question") ? "" : jsonObjInfo.getString("question").replace("@@@", "_______");
                    compname = jsonObjInfo.isNull("compname") ? "" : jsonObjInfo.getString("compname");
                    wechaturl = jsonObjInfo.isNull("wechaturl") ? "" : jsonObjInfo.getString("wechaturl");
                    senindex = jsonObjInfo.isNull("senindex") ? "" : jsonObjInfo.getString("senindex");

                    // A new composition starts: store the finished one and begin collecting the next
                    if (!compname.trim().equals(compnameTemp)) {
                        // This is skipped for the first group so that no empty object is stored.
                        // Example with compnames A, A, B: entry 0 opens A, entry 1 appends to it,
                        // entry 2 stores A and opens B, and the check after the loop stores B.
                        if (!compnameTemp.equals("")) {
                            listWritting.add(translate);
                            translate = new Translate();
                        }
                        // Each sentence is appended as a blank-line break, then the senindex, "、"
                        // and the text, e.g. "\r\n\r\n3、..." for senindex 3.
                        translate.text = translate.text + "\r\n\r\n" + senindex + "、" + text;
                        translate.text_cn = translate.text_cn + "\r\n\r\n" + senindex + "、" + text_cn;
                        // A comment equal to "暂无" replaces everything gathered so far instead of
                        // being appended.
                        if (comment.equals("暂无")) {
                            translate.comment = "暂无";
                        } else {
                            translate.comment = translate.comment + "\r\n\r\n" + comment;
                        }

                        translate.question = translate.question + "\r\n\r\n" + senindex + "、" + question;
                    } else {
                        // In a group whose name contains "第", each entry overwrites the text
                        // fields instead of appending, so only the last entry's content remains.
                        if (compname.contains("第")) {
                            translate.text = jsonObjInfo.isNull("text") ? "" : jsonObjInfo.getString("text").replace("@@@", "_______");
                            translate.text_cn = jsonObjInfo.isNull("text_cn") ? "" : jsonObjInfo.getString("text_cn").replace("@@@", "_______");
                            translate.comment = jsonObjInfo.isNull("comment") ? "" : jsonObjInfo.getString("comment").replace("@@@", "_______");
                            translate.question = jsonObjInfo.isNull("question") ? "" : jsonObjInfo.getString("question").replace("@@@", "_______");
                            translate.compname = jsonObjInfo.isNull("compname") ? "" : jsonObjInfo.getString("compname");
                            translate.wechaturl = jsonObjInfo.isNull("wechaturl") ? "" : jsonObjInfo.getString("wechaturl");
                        } else {
                            translate.text = translate.text + "\r\n\r\n" + senindex + "、" + text;
                            translate.text_cn = translate.text_cn + "\r\n\r\n" + senindex + "、" + text_cn;
                            if (comment.equals("暂无")) {
                                translate.comment = "暂无";
                            } else {
                                translate.comment = translate.comment + "\r\n\r\n" + comment;
                            }
                            translate.question = translate.question + "\r\n\r\n" + senindex + "、" + question;
                        }
                    }
                    // These fields are overwritten on every entry, so a stored Translate carries
                    // the values of the last entry in its group.
                    translate.id = jsonObjInfo.isNull("id") ? "" : jsonObjInfo.getString("id");
                    translate.compnum = jsonObjInfo.isNull("compnum") ? "" : jsonObjInfo.getString("compnum");
                    translate.senindex = jsonObjInfo.isNull("senindex") ? "" : jsonObjInfo.getString("senindex");
                    translate.compname = jsonObjInfo.isNull("compname") ? "" : jsonObjInfo.getString("compname");
                    translate.wechaturl = jsonObjInfo.isNull("wechaturl") ? "" : jsonObjInfo.getString("wechaturl");
                    translate.titlename = jsonObjInfo.isNull("titlename") ? "" : jsonObjInfo.getString("titlename");
                    translate.categoryid = jsonObjInfo.isNull("categoryid") ? "" : jsonObjInfo.getString("categoryid");
                    translate.categoryname = jsonObjInfo.isNull("categoryname") ? "" : jsonObjInfo.getString("categoryname");
                    translate.imagename = jsonObjInfo.isNull("imagename") ? "" : jsonObjInfo.getString("imagename");
                    translate.is_valid = jsonObjInfo.isNull("is_valid") ? "" : jsonObjInfo.getString("is_valid");
                    translate.date_recorded = jsonObjInfo.isNull("date_recorded") ? "" : jsonObjInfo.getString("date_recorded");
                    translate.app = jsonObjInfo.isNull("app") ? "" : jsonObjInfo.getString("app");
                    translate.order = jsonObjInfo.isNull("order") ? "" : jsonObjInfo.getString("order");
                    compnameTemp = compname;
                }
                // Stores the group still open; if the array was empty or every compname was empty,
                // nothing is added.
                if (!compnameTemp.equals("")) {
                    listWritting.add(translate);
                }
            }
        } catch (JSONException e) {
            // The error is only printed, and the list keeps whatever groups were stored before the
            // failure.
            e.printStackTrace();
        }
        return true;
    }
}
