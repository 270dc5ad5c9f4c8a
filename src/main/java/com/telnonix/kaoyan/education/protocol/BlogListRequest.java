/*
 * Builds a signed GET request for a page of blog entries. The id, page number and page size go
 * into the query, along with a sign value computed from the fixed protocol code and the id.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;
import com.telnonix.kaoyan.education.util.MD5;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogListRequest extends BaseJSONRequest {

	private String id;
	private String pageNumber;
	private String pageCounts;
	
	public BlogListRequest(String id ,String pageNumber,String pageCounts){
		super();
		// Sets requestId to 0, which the other requests here leave untouched.
		requestId = 0;
		this.id = id;
		this.pageNumber = pageNumber;
		this.pageCounts = pageCounts;
		// request signature: MD5 of protocol code, id and salt
		String sign = "";
		// Only the id is signed, so pageNumber and pageCounts can change without changing sign.
		sign = MD5.getMD5ofStr("20006" + id +"SIGN_SALT_PLACEHOLDER");
		setAbsoluteURI("http://api.learning-service.example/v2/api.iyuba?platform=android&format=json&protocol=20006&id="
		+ id + "&pageNumber=" + pageNumber + "&sign=" + sign + "&pageCounts=" + pageCounts);
	}
	
	@Override
	protected void fillBody(JSONObject bodyElement) throws JSONException {

	}

	@Override
	public BaseHttpResponse createResponse() {
		return new BlogListResponse();
	}

}
