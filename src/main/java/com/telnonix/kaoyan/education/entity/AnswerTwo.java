/*
 * Holds one unit question with its paragraph, answer, sentence analysis, sound and answer count;
 * only MyAnswer has a default, so the other strings start null.
 */
package com.telnonix.kaoyan.education.entity;

public class AnswerTwo {
    public String UnitNumber;
    public int QuesIndex;
    public String TextNum;//段落
    public int IsSingle;//IsSingle;是否单选；1是，0否。
    public String Answer;
    public String RinghtAnswer;
    public String AnswerText;
    public String SentenceAnalyse;
    public String Sound;
    public String MyAnswer = "";
    public int AnswerNum;
    public String QuesText;
}
