package com.telnonix.kaoyan.education.entity;

/**
 * Holds one vocabulary entry as String fields, each empty by default, plus three int counters.
 */
public class Word {
    public String id = "";
    public String wid = "";
    public int index = 0;
    public String body = "";
    public String body_zh = "";
    public String usage_zh = "";
    public String usage_en = "";
    public String guobiao = "";
    public String guobiaoaudio = "";
    public String guojiaudio = "";
    public String meibiao = "";
    public String remMethod = "";
    public String meibiaoaudio = "";
    public String chaijie = "";
    public String ciyi = "";
    public String cigen = "";
    public String xiangguanci = "";
    public String jinyici = "";
    public String level = "";
    public int falseNumber = 0;//记录错几次
    public String app = "";
    /**
     * Starts at 7, unlike index and falseNumber, which start at 0.
     */
    public int isGet = 7;
}
