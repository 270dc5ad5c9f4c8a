/*
 * One study session record: lesson, test number, begin and end times, and device and app details,
 * all as strings.
 */
package com.telnonix.kaoyan.education.entity;

public class StudyRecordInfo {
    public String uid;
    public String Lesson;
    public String LessonId;
    public String TestNumber;
    public String BeginTime;
    public String EndTime;
    public String EndFlg;
    public String Device;
    public String DeviceId;
    public String IP;
    public String appId;
    public String appName;
    public String updateTime;
    /**
     * The only non-string field. It starts false.
     */
    public boolean IsUpload=false;
}
