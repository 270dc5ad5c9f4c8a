/*
 * One sentence of a section C text with three timings and a question marker.
 */
package com.telnonix.kaoyan.education.entity;

public class SubTextC {

    public int NumberIndex=0;
    
    public int Timing1=0;
    
    public int Timing2=0;
    
    public int Timing3=0;

    public String Sentence="";

    public int Qwords=0;// 是否该段落的问题
	
}
