/*
 * One paragraph-matching question with its answer, the user's answer and an explanation.
 */
package com.telnonix.kaoyan.education.entity;

public class ParaMatch {

    public String question="";

    public String answer="";

    /**
     * Holds the Chinese word for "none" until the user answers.
     */
    public String myanswer="无";

    public String explain="";

    public int questionId=0;

    /**
     * 当前用户对这个问题的回答 0：正确 1：错误 2：未回答
     */
    public int status=0;

}
