/*
 * Holds one title string, empty until it is set or filled.
 */
package com.telnonix.kaoyan.education.course_video.reading;

public class CetLevelInfoResponse {
	private String title = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
