/*
 * Builds the mobile-check login request. The token, operator, app key, device MAC address and
 * check code all go into the query string, so fillBody adds nothing. Location fields are appended
 * only when the stored map coordinates are both non-zero.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;

import com.telnonix.kaoyan.education.entity.AMapLocalParam;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SecLoginRequest extends BaseJSONRequest {

	public SecLoginRequest(String token, String opToken,String operator,String appkey,String mac_address,String check_code,String latitude,String longitude) {
		// The test reads AMapLocalParam's stored coordinates, not the latitude and longitude
		// arguments. If either stored value is 0.0, the argument coordinates and the location
		// description are all left out.
		if(AMapLocalParam.mLocationLat != 0.0f && AMapLocalParam.mLocationlng != 0.0f)
		{
			// Only the location description is encoded with Uri.encode; the other values are
			// appended as given. userfrom is "education_", then DataManager's channel, then a
			// fixed suffix.
			setAbsoluteURI("https://www.exam-prep.example" + "/user/mobCheck" + "?token=" + token + "&opToken=" + opToken + "&operator="
					+ operator + "&appkey=" + appkey  + "&mac_address=" + mac_address + "&check_code=" + check_code + "&format=json&userfrom=education"+"_"+DataManager.Instance().channel+"_9.464.0426"+"&latitude="
					+ latitude + "&longitude=" + longitude + "&location=" + Uri.encode(AMapLocalParam.mLocationDes) + "&platiform=android");
		}
		else
		{
			setAbsoluteURI("https://www.exam-prep.example" + "/user/mobCheck" + "?token=" + token + "&opToken=" + opToken + "&operator="
					+ operator + "&appkey=" + appkey + "&mac_address=" + mac_address + "&check_code=" + check_code + "&format=json&userfrom=education"+"_"+DataManager.Instance().channel+"_9.464.0426"+"&platiform=android");
		}
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new SecLoginResponse();
	}

	@Override
	protected void fillBody(JSONObject element) throws JSONException {

	}

}
