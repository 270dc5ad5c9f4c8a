/*
 * One score entry: test time, test type, score and the time it was added.
 */
package com.telnonix.kaoyan.education.entity;

public class Score {
    public String TestTime = "";
    public int TestType = 0;
    public int Score = 0;
    public String AddTime = "";
}
