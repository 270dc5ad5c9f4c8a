/*
 * Builds a check-in request for a phone number, choosing between two fixed query layouts depending
 * on whether AMapLocalParam holds a known position. The body stays empty, and CheckInResponse
 * parses the reply.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;

import com.telnonix.kaoyan.education.entity.AMapLocalParam;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInRequest extends BaseJSONRequest {
	
	public CheckInRequest(String phone){
		super();
		// location parameters are only sent once a position is known
		if(AMapLocalParam.mLocationLat != 0.0f && AMapLocalParam.mLocationlng != 0.0f){
			// Both coordinates must be nonzero; if either one is exactly 0.0, latitude, longitude
			// and location are all dropped. Only the location description is URI-encoded.
			setAbsoluteURI("https://www.exam-app.example/user/checkin?app=kaoyan"
					+"&latitude=" + AMapLocalParam.mLocationLat + "&longitude=" + AMapLocalParam.mLocationlng 
					+ "&location=" + Uri.encode(AMapLocalParam.mLocationDes) + "&phone=" + phone + "&format=json" + "&userfrom=education_"
					+ DataManager.Instance().channel + "_9.464.0426" + "&platform=android");
		}else{
			// This is the same query without the three location parameters.
			setAbsoluteURI("https://www.exam-app.example/user/checkin?app=kaoyan"
			+ "&phone=" + phone + "&format=json" + "&userfrom=education_"
			+ DataManager.Instance().channel + "_9.464.0426"  + "&platform=android");
		}		
	}
	
	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {


	}
	
	@Override
	public BaseHttpResponse createResponse() {
		return new CheckInResponse();
	}

}
