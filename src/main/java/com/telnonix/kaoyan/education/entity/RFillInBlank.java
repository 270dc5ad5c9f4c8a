/*
 * One fill-in-the-blank item: year, title, source text, target word, explanation and translation,
 * all null until set.
 */
package com.telnonix.kaoyan.education.entity;

public class RFillInBlank {

    public String year = null;

    public String title = null;

    public String original = null;

    public String word = null;

    public String explanation = null;

    public String translation = null;

}
