package com.telnonix.kaoyan.education.course_video.reading;

/** An element of DataManager.mClassDataInfo, which nothing fills or reads. */
public class ClassDataInfo {
}
