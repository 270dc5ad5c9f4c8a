/*
 * Parses app configuration records, such as download, payment and share links, group details and a
 * review flag, into listSystemInfo, but only when result_code is "200".
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.SystemInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;
import com.telnonix.kaoyan.education.manager.DataManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoResponse extends BaseJSONResponse {

	public String result = "";
	public ArrayList<SystemInfo> listSystemInfo = new ArrayList<SystemInfo>();

	@Override
	protected boolean extractBody(JSONObject header, String body) {

		JSONObject bodyElement;
		try {
			bodyElement = new JSONObject(body);

			result = bodyElement.getString("result_code");

			if (result.equals("200")) {

				JSONArray infoes = bodyElement.getJSONArray("info");
				
				// The clear runs once a 200 reply with an info array has arrived and before any
				// record is read; this method adds nothing back to that list.
				DataManager.Instance().myFristBannerAppList.clear();

				for(int i = 0; i < infoes.length(); i++)
				{
					JSONObject info = infoes.getJSONObject(i);
					
						// Each key is read with getString, so a record missing any key throws and
						// ends the loop, keeping only the records already added. listSystemInfo is
						// never cleared and gains entries in reply order.
						SystemInfo item = new SystemInfo();
						item.id = info.getString("id");
						item.appid = info.getString("appid");
						item.ADDes = info.getString("ADDes");
						item.appname = info.getString("appname");
						item.DownloadUrl = info.getString("DownloadUrl");
						item.vipUrl = info.getString("vipUrl");
						item.payBookUrl = info.getString("payBookUrl");
						item.payClassUrl = info.getString("payClassUrl");
						item.qun = info.getString("qun");
						item.groupUin = info.getString("groupUin");
						item.key = info.getString("key");
						item.voaUrl = info.getString("voaUrl");
						item.isReview = info.getString("isReview");
						item.MiRealmUrl = info.getString("MiRealmUrl");
						item.MiTranslateUrl = info.getString("MiTranslateUrl");
						item.sharecontent = info.getString("sharecontent");
						item.shareurl = info.getString("shareurl");
						item.qundes = info.getString("qundes");
						item.qunpsw = info.getString("qunpsw");
						
						listSystemInfo.add(item);
								
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns true even after a parse failure; an empty listSystemInfo is the only sign.
		return true;
	}
}
