package com.telnonix.kaoyan.education.entity;

/**
 * Every field has a non-null default, so Answer.equals(currAnswer) needs no null check after
 * construction.
 */
public class AnswerAB {
    public String TestTitle = "";//考试题目
    public String TestTime = "";//考试时期
    public int Number = 0; //题号
    public String Question = "";//问题
    public String AnswerA = "";//答案A
    public String AnswerB = "";//答案B
    public String AnswerC = "";//答案C
    public String AnswerD = "";//答案D
    public String Answer = "";//答案AB
    public String currAnswer = "";//当前答案
    public String Sound = "";//  录音地址（网络）
    public String localSound = "";// 录音临时地址
    public int flg = 0;//  0、未作答  1、正确 2、错误
    public boolean isShowAnswer = false;// 是否显示答案
    public String MyAnswer = "";
}
