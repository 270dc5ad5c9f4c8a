/*
 * Parses the book list into MyBooks objects and rebuilds two shared DataManager banner lists from
 * it. Each field treats a missing or JSON-null value as an empty string, so later string
 * comparisons never see null. Only books whose is_valid equals 1 reach listBooks or either banner
 * list.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;
import com.telnonix.kaoyan.education.manager.DataManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BooksResponse extends BaseJSONResponse {
	public String result = "";
	public ArrayList<MyBooks> listBooks = new ArrayList<MyBooks>();
	@Override
	protected boolean extractBody(JSONObject header, String bodyElement) {
		try{
			JSONObject jsonobject = new JSONObject(bodyElement);
			result = jsonobject.getString("result_code");	
			
			// Both shared lists are cleared before result_code is checked, so any non-200 reply
			// leaves them empty.
			DataManager.Instance().myFristBannerBooksList.clear();
			
			DataManager.Instance().myBannerBooksList.clear();
			if(result.equals("200")){
				JSONArray jsonArray = jsonobject.getJSONArray("info");
				for(int i = 0; i < jsonArray.length();i++){
					JSONObject jb = jsonArray.getJSONObject(i);
					MyBooks booksInfo = new MyBooks();
					// isNull is true for an absent key as well as for an explicit null, so
					// getString runs only when a value is present.
					booksInfo.id = jb.isNull("id") ? "" : jb.getString("id");
					booksInfo.title = jb.isNull("title") ? "" : jb.getString("title");
					booksInfo.subtitle = jb.isNull("subtitle") ? "" : jb.getString("subtitle");
					booksInfo.des = jb.isNull("des") ? "" : jb.getString("des");
					booksInfo.price = jb.isNull("price") ? "" : jb.getString("price");
					booksInfo.org_price = jb.isNull("org_price") ? "" : jb.getString("org_price");
					booksInfo.desurl = jb.isNull("desurl") ? "" : jb.getString("desurl");
					booksInfo.payurl = jb.isNull("payurl") ? "" : jb.getString("payurl");
					booksInfo.banner = jb.isNull("banner") ? "" : jb.getString("banner");
					booksInfo.fristbanner = jb.isNull("fristbanner") ? "" : jb.getString("fristbanner");
					booksInfo.number = jb.isNull("number") ? "" : jb.getString("number");
					booksInfo.imgurl = jb.isNull("imgurl") ? "" : jb.getString("imgurl");
					booksInfo.sales = jb.isNull("sales") ? "" : jb.getString("sales");
					booksInfo.like = jb.isNull("like") ? "" : jb.getString("like");
					booksInfo.comment = jb.isNull("comment") ? "" : jb.getString("comment");
					booksInfo.is_buy = jb.isNull("is_buy") ? "" : jb.getString("is_buy");
					booksInfo.type = jb.isNull("type") ? "" : jb.getString("type");
					booksInfo.order = jb.isNull("order") ? "" : jb.getString("order");
					booksInfo.is_valid = jb.isNull("is_valid") ? "" : jb.getString("is_valid");
					booksInfo.end_time = jb.isNull("end_time") ? "" : jb.getString("end_time");
					// Example: banner 1, fristbanner 1 and is_valid 1 put the same Banner object
					// into both lists, while fristbanner 0 puts it only into myBannerBooksList. In
					// either case the banner keeps its MyBooks through mb.
					if(booksInfo.banner.equals("1") && booksInfo.is_valid.equals("1") ){
						Banner b = new Banner();
						b.name = booksInfo.title;
						b.imgUrl = booksInfo.imgurl;
						b.mb = booksInfo;
						if(booksInfo.fristbanner.equals("1")){
							DataManager.Instance().myFristBannerBooksList.add(b);
						}
						DataManager.Instance().myBannerBooksList.add(b);					
					}
					if(booksInfo.is_valid.equals("1")){
						listBooks.add(booksInfo);	
					}				
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		// Returns true even when a JSONException stopped parsing, so callers must check result and
		// the lists.
		return true;
	}
}
