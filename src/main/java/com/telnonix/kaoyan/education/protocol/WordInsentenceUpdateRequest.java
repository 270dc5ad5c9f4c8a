/*
 * Builds a request that adds an example sentence for a word. The constructor stores the eight
 * arguments and assembles the query string from them. The token always goes first; each other
 * value is percent-encoded and appended only when it is non-null and non-empty. toURLEncoded is a
 * separate static helper that the constructor does not call.
 */
package com.telnonix.kaoyan.education.protocol;

import android.net.Uri;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONRequest;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WordInsentenceUpdateRequest extends BaseJSONRequest {
	/**
	 * These hold the constructor arguments; after construction they are only read while the URL is
	 * built.
	 */
	String Token = "", Wordname = "",  Sentence= "",Translation= "", Compnum= "", Compname= "", Testpart= "",Testnumber= "";
	public WordInsentenceUpdateRequest(String token, String wordname, String sentence,String translation, String compnum, String compname, String testpart
			,String testnumber) {
		Token = token;
		Wordname = wordname;
		Sentence = sentence;
		Translation = translation;
		Compnum = compnum;
		Compname = compname;
		Testpart = testpart;
		Testnumber = testnumber;

		// The token is appended as given, without encoding, and is present even when it is empty.
		String url = "http://203.0.113.10/wordsbook/solr_add_sentence.php?token="+Token;
		// empty values are left out of the query
		if(Wordname!=null&&!Wordname.equals("")){
			// Uri.encode percent-encodes the value as UTF-8, e.g. wordname "take off" adds
			// "&wordname=take%20off".
			url += "&wordname="+ Uri.encode(Wordname, "utf-8");
		}
		if(Sentence!=null&&!Sentence.equals("")){
			url += "&sentence="+ Uri.encode(Sentence, "utf-8");
		}
		if(Translation!=null&&!Translation.equals("")){
			url += "&translation="+ Uri.encode(Translation, "utf-8");
		}
		if(Compnum!=null&&!Compnum.equals("")){
			url += "&compnum="+ Uri.encode(Compnum, "utf-8");
		}
		if(Compname!=null&&!Compname.equals("")){
			url += "&compname="+ Uri.encode(Compname, "utf-8");
		}
		if(Testpart!=null&&!Testpart.equals("")){
			url += "&testpart="+ Uri.encode(Testpart, "utf-8");
		}
		if(Testnumber!=null&&!Testnumber.equals("")){
			url += "&testnumber="+ Uri.encode(Testnumber, "utf-8");
		}
		// The parameters always appear in the fixed order wordname, sentence, translation,
		// compnum, compname, testpart, testnumber.
		setAbsoluteURI(url);
	}
	/**
	 * Null or empty input gives "". URLEncoder turns spaces into "+", and any exception during
	 * encoding also gives "".
	 */
	public static String toURLEncoded(String unEncodeText){
		if(unEncodeText==null||unEncodeText.equals("")){
			return "";
		}
		String encodedStr="";		
		try {
			encodedStr = URLEncoder.encode(new String(unEncodeText.getBytes(),"UTF-8"), "UTF-8");
		} catch (Exception e) {
			return "";
		}
		return encodedStr;
	}
	
	/**
	 * Replies to this request are parsed by WordInsentenceUpdateResponse.
	 */
	@Override
	public BaseHttpResponse createResponse() {
		return new WordInsentenceUpdateResponse();
	}

	@Override
	protected void fillBody(JSONObject jsonObject) throws JSONException {

	}
	
}
