/*
 * Holds one question with its text, image, sound and answer data; MyAnswer starts empty, while the
 * other string fields start null.
 */
package com.telnonix.kaoyan.education.entity;

public class Answer {
    public int QuesIndex;
    public int PartType;
    public int TestType;
    public int AnswerNum;
    public int IsSingle;
    public int TitleNum;
    public String QuesImage;
    public String QuesText;
    public String Sound;
    public String Answer;
    public String AnswerText;
    public String AnswerExplain;
    public String MyAnswer = "";
}
