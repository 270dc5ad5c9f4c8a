/*
 * Parses the media list reply: result holds result_code, and on "200" each element of the info
 * array becomes a MediaInfo appended to listBanner.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.MediaInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaInfoResponse extends BaseJSONResponse {
    public String result = "";
    public ArrayList<MediaInfo> listBanner;

    public MediaInfoResponse() {
        // The list is created here so it is never null, and it stays empty when the code is not
        // 200 or the body is not JSON.
        listBanner = new ArrayList<>();
    }

    @Override
    protected boolean extractBody(JSONObject header, String bodyElement) {
        try {
            JSONObject infoJb = new JSONObject(bodyElement);
            result = infoJb.getString("result_code");
            if (result.equals("200")) {
                JSONArray array = infoJb.getJSONArray("info");
                for (int i = 0; i < array.length(); i++) {
                    // getString throws on any missing key, which ends the loop; entries already
                    // added stay, later ones are lost, and the method still returns true.
                    JSONObject jb = array.getJSONObject(i);
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.id = jb.getString("id");
                    mediaInfo.Title = jb.getString("title");
                    mediaInfo.subTitle = jb.getString("subtitle");
                    mediaInfo.Des = jb.getString("des");
                    mediaInfo.Img = jb.getString("img");
                    mediaInfo.Type = jb.getString("type");
                    mediaInfo.Url = jb.getString("url");
                    mediaInfo.App = jb.getString("app");
                    mediaInfo.Valid = jb.getString("is_valid");
                    mediaInfo.Order = jb.getString("order");
                    listBanner.add(mediaInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

}
