/*
 * Holds one question with its answer, sound links, three keyword fields and a keyword count, all
 * starting empty or zero.
 */
package com.telnonix.kaoyan.education.entity;

public class AnswerC {
    public String TestTime = "";
    public int Number = 0;
    public String Question = "";
    public String Answer = "";
    public String Sound = "";
    public String KeyWord1 = "";
    public String KeyWord2 = "";
    public String KeyWord3 = "";
    public int KeyWordsCount = 0;
    public String localSound = "";
}
