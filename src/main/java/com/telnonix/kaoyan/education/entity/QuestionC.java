/*
 * Pairs a word count with a sentence, both kept in private fields.
 */
package com.telnonix.kaoyan.education.entity;

public class QuestionC {

     private int QWords;
     private     String sentence;
}
