/*
 * The result of checking one answer: correctness, the user and standard answers, a keyword count
 * and a number.
 */
package com.telnonix.kaoyan.education.entity;

public class SectionCAnswers {
    public boolean bCorrect=false; // 该题是否正确
    public String strUserAnswer; // 用户答案
    public String strStandardAnswer; // 标准答案
    public int KeyWordsCount=0; // 关键字个数
    public int iNum;
}
