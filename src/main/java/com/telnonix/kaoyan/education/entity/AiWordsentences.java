/*
 * Holds one example sentence in English and Chinese with an audio link and its size as text; the
 * defaults are sample values.
 */
package com.telnonix.kaoyan.education.entity;

public class AiWordsentences {
    public String sContent="The project aims to provide an analysis of children’s emotions.";
    public String sCn="该计划旨在对儿童情绪作出分析。";
    public String sContent_eng="The project aims to provide an analysis of children’s emotions.";
    public  String sSpeech="https://dict.youdao.com/dictvoice?audio=";
    public  String sSpeechSize="49kb";
}
