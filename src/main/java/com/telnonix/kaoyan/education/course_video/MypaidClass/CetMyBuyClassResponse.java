/*
 * Result of the bought-classes request: result_code starts at 0 and books stays null until a reply
 * fills it.
 */
package com.telnonix.kaoyan.education.course_video.MypaidClass;

import com.telnonix.kaoyan.education.entity.MyClass;

import java.util.ArrayList;

/** The classes the user has bought. */
public class CetMyBuyClassResponse {
	private int result_code = 0;
	private ArrayList<MyClass> books;

	public int getResult_code() {
		return result_code;
	}

	public ArrayList<MyClass> getBooks() {
		return books;
	}
}
