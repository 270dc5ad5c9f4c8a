/*
 * Requests the count of a user's favourite words, using the same parameters as the list request;
 * createResponse hands the reply to WordFavNumberResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class WordFavNumberRequest extends BaseJSONRequest {
    public WordFavNumberRequest(int page, String cellphone,int perpage) {
        // The path is getfavconut as written; cellphone is inserted without encoding.
        setAbsoluteURI("https://www.exam-prep.example/word/getfavconut?app=kaoyan&cellphone="+cellphone+"&page="+page+"&per_page="+perpage);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new WordFavNumberResponse();
    }

    @Override
    protected void fillBody(JSONObject jsonObject) throws JSONException {

    }
}
