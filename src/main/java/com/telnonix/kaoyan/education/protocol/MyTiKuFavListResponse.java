/*
 * Parses the favourites reply into listWordInfo, one MyTiKuWrongInfo per element of info, and only
 * when result_code is "200". Each field goes through a null check that turns a JSON null or a
 * missing key into an empty string. The raw body is logged first, and extractBody always returns
 * true, with JSON errors only printed.
 */
package com.telnonix.kaoyan.education.protocol;

import android.util.Log;

import com.telnonix.kaoyan.education.entity.MyTiKuWrongInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTiKuFavListResponse extends BaseJSONResponse {
	public String result;
	public ArrayList<MyTiKuWrongInfo> listWordInfo = new ArrayList<MyTiKuWrongInfo>();

	public MyTiKuFavListResponse() {
		result = "";
	}

	@Override
	protected boolean extractBody(JSONObject header, String body) {
		// Logs the whole body at debug level on every call, before any parsing.
		Log.d("WordResponse JSON：", body);
		try {
			// A body that is not a JSON object throws here, so result and the list both stay
			// empty.
			JSONObject json = new JSONObject(body);
			result = json.getString("result_code");
			if (result.equals("200")) {
				// If a later element fails to parse, the items already added stay in listWordInfo.
				JSONArray jsonInfo = json.getJSONArray("info");
				for (int p = 0; p < jsonInfo.length(); p++) {
					JSONObject jsObj = jsonInfo.getJSONObject(p);
					MyTiKuWrongInfo questionInfo = new MyTiKuWrongInfo();

					questionInfo.id = jsObj.isNull("id") ? "" : jsObj.getString("id");
					questionInfo.phone = jsObj.isNull("phone") ? "" : jsObj.getString("phone");
					questionInfo.source_id = jsObj.isNull("source_id") ? "" : jsObj.getString("source_id");
					questionInfo.question_id = jsObj.isNull("question_id") ? "" : jsObj.getString("question_id");
					questionInfo.chapter_parent_id = jsObj.isNull("chapter_parent_id") ? "" : jsObj.getString("chapter_parent_id");
					questionInfo.chapter_parent_title = jsObj.isNull("chapter_parent_title") ? "" : jsObj.getString("chapter_parent_title");
					questionInfo.chapter_id = jsObj.isNull("chapter_id") ? "" : jsObj.getString("chapter_id");
					questionInfo.chapter_title = jsObj.isNull("chapter_title") ? "" : jsObj.getString("chapter_title");
					questionInfo.title = jsObj.isNull("title") ? "" : jsObj.getString("title");
					// The is_fav flag is stored in is_wrong. This reply reuses the MyTiKuWrongInfo
					// shape of the wrong-answer list but has no ranswer or wanswer.
					questionInfo.is_wrong = jsObj.isNull("is_fav") ? "" : jsObj.getString("is_fav");
					questionInfo.appid = jsObj.isNull("appid") ? "" : jsObj.getString("appid");
					questionInfo.platiform = jsObj.isNull("platiform") ? "" : jsObj.getString("platiform");
					questionInfo.userfrom = jsObj.isNull("userfrom") ? "" : jsObj.getString("userfrom");
					questionInfo.is_valid = jsObj.isNull("is_valid") ? "" : jsObj.getString("is_valid");
					questionInfo.date_created = jsObj.isNull("date_created") ? "" : jsObj.getString("date_created");
					listWordInfo.add(questionInfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

}
