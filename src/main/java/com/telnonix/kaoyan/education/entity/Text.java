/*
 * One sentence of a test text with its timing, sound, Chinese translation and speaker sex. It also
 * records its position by test type, part and title.
 */
package com.telnonix.kaoyan.education.entity;

public class Text {

    public int NumberIndex=0;

    public int Timing;

    public String Sentence;

    public String Sound;

    public String SentenceCN = "翻译正在紧张的制作过程中，请耐心待。谢谢配合";// 默认的中文翻译

    public int TestType;

    public int PartType;

    public String TitleName;

    public int TitleNum;

    /**
     * The title number in string form, kept beside the int TitleNum.
     */
    public String sTitleNum;

    public String TitleTime;

    public String Sex="";//0女 1男

    public int Number=0;

    public int SenIndex;

}
