/*
 * Parses the prefix reply into listWritting, grouping consecutive info rows into Prefix objects.
 * Each row becomes a PrefixDetail with its split words, prefix and indicate, and joins the current
 * group. A row with a non-empty prefix also gives the group its id, prefix and useful values and
 * closes it. extractBody always returns true.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Prefix;
import com.telnonix.kaoyan.education.entity.PrefixDetail;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrefixResponse extends BaseJSONResponse {
	public String result;
	public ArrayList<Prefix> listWritting = new ArrayList<Prefix>();

	public PrefixResponse() {
		result = "";
	}

	@Override
	protected boolean extractBody(JSONObject header, String body) {
		try {
			JSONObject json = new JSONObject(body);
			result = json.getString("result_code");
			Prefix prefix = new Prefix();
			if (result.equals("200")) {
				JSONArray jsonInfo = json.getJSONArray("info");
				for (int p = 0; p < jsonInfo.length(); p++) {
					JSONObject jsObj = jsonInfo.getJSONObject(p);
					PrefixDetail prefixInfo = new PrefixDetail();
					String str = "";
					str = jsObj.isNull("words") ? "" : jsObj.getString("words");
					// Words are separated by "+++". For example, "a+++b+++" becomes "a@b@", which
					// split turns into ["a","b"] because trailing empty strings are dropped. Blank
					// pieces are skipped below.
					String[] arrayWords = str.replace("+++", "@").split("@");
					for (int i = 0; i < arrayWords.length; ++i) {
						if (!arrayWords[i].trim().equals("")) {
							prefixInfo.words.add(arrayWords[i].replace("+++", ""));
						}
					}
					prefixInfo.prefix = jsObj.isNull("prefix") ? "" : jsObj.getString("prefix");
					prefixInfo.indicate = jsObj.isNull("indicate") ? "" : jsObj.getString("indicate");
					prefix.classContentList.add(prefixInfo);
					// A non-empty prefix closes the current group
					str = jsObj.isNull("prefix") ? "" : jsObj.getString("prefix");
					if (!str.equals("")) {
						prefix.id = jsObj.isNull("id") ? "" : jsObj.getString("id");
						prefix.prefix = jsObj.isNull("prefix") ? "" : jsObj.getString("prefix");
						prefix.useful = jsObj.isNull("useful") ? "" : jsObj.getString("useful");
						listWritting.add(prefix);
						// Rows after the last non-empty prefix go into this fresh group, which is
						// never added, so they do not appear in listWritting.
						prefix = new Prefix();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

}
