/*
 * One paragraph-matching item: year, title, source text, explanation, translation, question and
 * answer, all null until set.
 */
package com.telnonix.kaoyan.education.entity;

public class RParaMatch {

    public String year = null;

    public String title = null;

    public String original = null;

    public String explanation = null;

    public String translation = null;

    public String question = null;

    public String answer = null;

}
