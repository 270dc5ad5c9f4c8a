/*
 * Holds the detail of one vocabulary word: phonetics, audio links and a star value, plus nested
 * groups for example sentences, synonyms, translations, related words, a memory hint and phrases.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class AiWordcontentDetils {
    /**
     * These string defaults are sample values that stay only until the fields are assigned.
     */
    public String usphone="ə'drɪft";
    public String ukphone="əˈdrɪft";
    public String ukspeech="https://dict.youdao.com/dictvoice?audio=purple&type=1";
    public int star=0;
    public String phone="ə'drift";
    public String speech="https://dict.youdao.com/dictvoice?audio=adrift";
    public String usspeech="https://dict.youdao.com/dictvoice?audio=adrift&type=2";
    public AiWordsentence sentence;
    public AiWordsyno syno;
    public ArrayList<AiWordtrans> trans;
    public AiWordrelWord relWord;
    public AiWordremMethod remMethod;
    public AiWordphrase phrase;
}
