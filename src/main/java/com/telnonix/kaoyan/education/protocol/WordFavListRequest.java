/*
 * Requests one page of a user's favourite words; createResponse hands the reply to
 * WordFavListResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class WordFavListRequest extends BaseJSONRequest {
    public WordFavListRequest(int page, String cellphone,int perpage) {
        // page and per_page come straight from the int arguments, and cellphone is inserted
        // without encoding.
        setAbsoluteURI("https://www.exam-prep.example/word/getfav?app=kaoyan&cellphone="+cellphone+"&page="+page+"&per_page="+perpage);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new WordFavListResponse();
    }

    @Override
    protected void fillBody(JSONObject jsonObject) throws JSONException {

    }
}
