/*
 * Plain holder of nine String fields and one int, Timing; nothing is initialised, so the strings
 * start null and Timing starts at 0.
 */
package com.telnonix.kaoyan.education.entity;

public class TextTwo {
    public String TextNum;
    public String Translate;
    public String Sound;
    public int Timing;
    public String TextName;
    public String Sentence;
    public String WordCount;
    public String SenIndex;
    public String UnitNumber;
    public String Analyse;
}
