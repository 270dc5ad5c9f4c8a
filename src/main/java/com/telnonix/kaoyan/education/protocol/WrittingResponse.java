/*
 * Parses the writing-list reply into Writting objects. As with the word lists, result_code is
 * recorded first and the info array is read only when it equals "200". Each "++" in the long text
 * fields becomes a CRLF line break. A JSONException is printed and ends parsing, leaving the
 * entries added before it in the list.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Writting;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WrittingResponse extends BaseJSONResponse{

	public String result = "";
	public ArrayList<Writting> listWritting = new ArrayList<Writting>();
	
	@Override
	protected boolean extractBody(JSONObject header, String body) {
		try {
			
			JSONObject getObject = new JSONObject(body);
			// getString throws JSONException if result_code is absent, leaving result "" and the
			// list empty.
			result = getObject.getString("result_code");
			if(result.equals("200"))
			{
				JSONArray jsonList = getObject.getJSONArray("info");
				JSONObject jsonResult = null;
				Writting writting = null;
				for(int i = 0; i < jsonList.length(); i++)
				{
					jsonResult = jsonList.getJSONObject(i);
					writting = new Writting();
					writting.id = jsonResult.isNull("id") ? "" : jsonResult.getString("id");
					writting.compnum = jsonResult.isNull("compnum") ? "" : jsonResult.getString("compnum");
					writting.senindex = jsonResult.isNull("senindex") ? "" : jsonResult.getString("senindex");
					// String.replace matches the literal "++", not a regex. "Dear Sir++Thanks"
					// becomes "Dear Sir" CRLF "Thanks", and "+++" becomes CRLF followed by "+",
					// because matches are taken left to right without overlap.
					writting.compname = jsonResult.isNull("compname") ? "" : jsonResult.getString("compname").replace("++", "\r\n");
					writting.text = jsonResult.isNull("text") ? "" : jsonResult.getString("text").replace("++", "\r\n");
					writting.text_cn = jsonResult.isNull("text_cn") ? "" : jsonResult.getString("text_cn").replace("++", "\r\n");
					writting.comment = jsonResult.isNull("comment") ? "" : jsonResult.getString("comment").replace("++", "\r\n");
					writting.question = jsonResult.isNull("question") ? "" : jsonResult.getString("question").replace("++", "\r\n");
					writting.titlename = jsonResult.isNull("titlename") ? "" : jsonResult.getString("titlename").replace("++", "\r\n");
					// categoryid and the fields after it are copied without the "++" conversion.
					writting.categoryid = jsonResult.isNull("categoryid") ? "" : jsonResult.getString("categoryid");
					writting.categoryname = jsonResult.isNull("categoryname") ? "" : jsonResult.getString("categoryname");
					writting.imagename = jsonResult.isNull("imagename") ? "" : jsonResult.getString("imagename");
					writting.is_valid = jsonResult.isNull("is_valid") ? "" : jsonResult.getString("is_valid");
					writting.date_recorded = jsonResult.isNull("date_recorded") ? "" : jsonResult.getString("date_recorded");
					writting.app = jsonResult.isNull("app") ? "" : jsonResult.getString("app");
					writting.order = jsonResult.isNull("order") ? "" : jsonResult.getString("order");
					// An entry is added only once every field is set, so each field in the list is
					// either the server value or "", never null.
					listWritting.add(writting);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns true on every path; only result tells the caller whether parsing succeeded.
		return true;
	}
	
}
