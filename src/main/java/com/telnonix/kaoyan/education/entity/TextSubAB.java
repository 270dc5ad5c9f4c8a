/*
 * Pairs a list of SubTextAB items with audio paths and maps a playback time to the index of the
 * item it falls in.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class TextSubAB {
    public String TestTime = "";
    public int Number = 0;
    public ArrayList<SubTextAB> subTexts = new ArrayList<>();
    public String Sound = "";
    /**本地录音路径*/
    public String localSound = "";
    /**得到当前时间所在的段落*/
    public int getParagraph(int currentTime){
        int paragraph = 0;
        if(subTexts!=null&&subTexts.size()!=0){
            for (int i = 0; i < subTexts.size(); i++) {
                if(subTexts.size()>i) {
                    if (currentTime >= subTexts.get(i).Timing) {
                        paragraph = i;
                    }else{
                        break;
                    }
                }
            }
        }
        return paragraph;
    }
}
