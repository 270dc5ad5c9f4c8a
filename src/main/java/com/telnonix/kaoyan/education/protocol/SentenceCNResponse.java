/*
 * Parses translated sentences and writes each one into the shared section A, B and C text lists
 * held by DataManager rather than returning them. Those lists must therefore be filled before this
 * reply is parsed, or nothing matches. Each reply entry is matched to stored subTexts on
 * titletime, number and numberindex.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SentenceCNResponse extends BaseJSONResponse {

	public String result = "";

	@Override
	protected boolean extractBody(JSONObject header, String body) {

		JSONObject bodyElement;
		try {
			bodyElement = new JSONObject(body);

			result = bodyElement.getString("result_code");

			if (result.equals("200")) {
				JSONArray infoes = bodyElement.getJSONArray("info");

				// Entries are applied in reply order, so a later entry with the same three keys
				// overwrites an earlier translation.
				for (int i = 0; i < infoes.length(); i++) {

					JSONObject info = infoes.getJSONObject(i);

					// getString throws if sentence is missing, which ends parsing of this entry
					// and all later ones.
					info.getString("sentence");
					String sentenceCN = info.getString("sentencecn");
					String titleTime = info.getString("titletime");
					// Number and NumberIndex are turned into strings with +"" before comparing. So
					// number "2" with numberindex "5" matches a subText whose Number is 2 and
					// NumberIndex is 5, but "02" would not match.
					String number = info.getString("number");
					String numberIndex = info.getString("numberindex");
					// attach the Chinese translation to the matching sentence in sections A, B and C
					for(int j = 0; j < DataManager.Instance().sectionAtext.size(); j++)
					{
						for(int k = 0; k < DataManager.Instance().sectionAtext.get(j).subTexts.size(); k++)
						{
							if(titleTime.equals(DataManager.Instance().sectionAtext.get(j).subTexts.get(k).TitleTime)
									&& number.equals(DataManager.Instance().sectionAtext.get(j).subTexts.get(k).Number+"")
									&& numberIndex.equals(DataManager.Instance().sectionAtext.get(j).subTexts.get(k).NumberIndex+""))
							{
								// Every matching subText is updated, not only the first, so the
								// same key found in several sections or texts receives the same
								// translation.
								DataManager.Instance().sectionAtext.get(j).subTexts.get(k).SentenceCN = sentenceCN;
							}
						}
					}
					// Section B is searched the same way; each entry scans every subText of all
					// three sections.
					for(int j = 0; j < DataManager.Instance().sectionBtext.size(); j++)
					{
						for(int k = 0; k < DataManager.Instance().sectionBtext.get(j).subTexts.size(); k++)
						{
							if(titleTime.equals(DataManager.Instance().sectionBtext.get(j).subTexts.get(k).TitleTime)
									&& number.equals(DataManager.Instance().sectionBtext.get(j).subTexts.get(k).Number+"")
									&& numberIndex.equals(DataManager.Instance().sectionBtext.get(j).subTexts.get(k).NumberIndex+""))
							{
								DataManager.Instance().sectionBtext.get(j).subTexts.get(k).SentenceCN = sentenceCN;
							}
						}
					}
					for(int j = 0; j < DataManager.Instance().sectionCtext.size(); j++)
					{
						for(int k = 0; k < DataManager.Instance().sectionCtext.get(j).subTexts.size(); k++)
						{
							if(titleTime.equals(DataManager.Instance().sectionCtext.get(j).subTexts.get(k).TitleTime)
									&& number.equals(DataManager.Instance().sectionCtext.get(j).subTexts.get(k).Number+"")
									&& numberIndex.equals(DataManager.Instance().sectionCtext.get(j).subTexts.get(k).NumberIndex+""))
							{
								DataManager.Instance().sectionCtext.get(j).subTexts.get(k).SentenceCN = sentenceCN;
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns true even when a JSONException cut parsing short.
		return true;
	}

}
