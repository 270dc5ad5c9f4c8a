/*
 * One answered question: lesson, test time and number, the user and right answers, a result code
 * and an upload flag.
 */
package com.telnonix.kaoyan.education.entity;

public class TestRecord {
	
    public String uid;
    public String LessonId;
    public String TestTime;
    public int TestNumber;
    public int AnswerResult;
    public String UserAnswer="";
    public String BeginTime;
    public String RightAnswer;
    public boolean IsUpload;

}
