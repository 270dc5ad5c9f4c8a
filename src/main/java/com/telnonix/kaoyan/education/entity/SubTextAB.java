/*
 * One sentence of a listening text with its index, timing, sound and speaker sex.
 */
package com.telnonix.kaoyan.education.entity;

public class SubTextAB {

    public String TitleTime;

    public int NumberIndex=0;

    public int Timing=0;

    public String Sentence="";

    public String Sound;

    /**
     * A placeholder Chinese translation, kept until a real one is assigned.
     */
    public String SentenceCN = "翻译正在紧张的制作过程中，请耐心待。谢谢配合";

    public String Sex="";//0女 1男
	
}
