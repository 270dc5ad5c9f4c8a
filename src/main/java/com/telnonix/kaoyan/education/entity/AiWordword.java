/*
 * Links a headword and a word id to a study status string and the word's detail content.
 */
package com.telnonix.kaoyan.education.entity;

public class AiWordword{
    public String wordHead="project";
    public String wordId="CET4luan_1_2";
    public String studystatus="buyongbei";
    public AiWordcontentDetils content;
}
