package com.telnonix.kaoyan.education.course_video.reading;

/** An element of DataManager.detailListInfoResponses, which nothing fills or reads. */
public class CetLevelDetailInfoResponse {
}
