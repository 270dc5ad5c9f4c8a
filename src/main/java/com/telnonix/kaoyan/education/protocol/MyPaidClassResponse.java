/*
 * Parses the paid-class reply into the shared DataManager. When result_code is "200", it empties
 * myPaidClassList and refills it with the entries of myAllClassList whose id matches a returned
 * class_id, so myAllClassList must be loaded first. extractBody always returns true.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;
import com.telnonix.kaoyan.education.manager.DataManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPaidClassResponse extends BaseJSONResponse {
	public String result;
	public ArrayList<MyClass> listBanner = new ArrayList<MyClass>();

	public MyPaidClassResponse() {
		result = "";
	}

	@Override
	protected boolean extractBody(JSONObject header, String body) {
		try {
			JSONObject json = new JSONObject(body);
			result = json.getString("result_code");
			if (result.equals("200")) {
				// The list is cleared only on a 200 reply, so any other reply keeps the previous
				// paid list.
				DataManager.Instance().myPaidClassList.clear();
				JSONArray jsonInfo = json.getJSONArray("info");
				for (int p = 0; p < jsonInfo.length(); p++) {
					JSONObject jsObj = jsonInfo.getJSONObject(p);
					MyClass myClassInfo = new MyClass();

					myClassInfo.id = jsObj.isNull("class_id") ? "" : jsObj.getString("class_id");

					// Paid classes are taken from the full class list by id
					for (int i = 0; i < DataManager.Instance().myAllClassList.size(); ++i) {
						if (DataManager.Instance().myAllClassList.get(i).id.equals(myClassInfo.id)) {
							DataManager.Instance().myPaidClassList.add(DataManager.Instance().myAllClassList.get(i));
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

}
