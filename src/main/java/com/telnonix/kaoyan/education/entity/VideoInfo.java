/*
 * Immutable description of one video: the constructor fixes its title, picture address and video
 * address, which are only read afterwards.
 */
package com.telnonix.kaoyan.education.entity;

public class VideoInfo {
	private final String title;
	private final String imageUrl;
	private final String videoUrl;

	public VideoInfo(String title, String imageUrl, String videoUrl) {
		this.title = title;
		this.imageUrl = imageUrl;
		this.videoUrl = videoUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}
}
