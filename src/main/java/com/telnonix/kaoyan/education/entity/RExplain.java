/*
 * An explanation for one question, located by test time, test type, part, title number and
 * question index.
 */
package com.telnonix.kaoyan.education.entity;

public class RExplain {

    public String TestTime = "";
    public String TestType = "";
    public String PartType;
    public String TitleNum;
    public String QuesIndex;
    public String Number = "";
    public String Keys = "";
    public String Explain = "";
    public String Knowledge = "";

    /**
     * Joins Keys, Explain and Knowledge with a blank line between each. A record with only Explain
     * set to "X" prints "\n\nX\n\n".
     */
    @Override
    public String toString() {
        return Keys + "\n\n" + Explain + "\n\n" + Knowledge;
    }
}
