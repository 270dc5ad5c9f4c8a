package com.telnonix.kaoyan.education.entity;

import com.telnonix.kaoyan.education.course_video.reading.SymbolsData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable record of a favourited word. Most fields have no initialiser and start null, while
 * lang and the three ph_ fields start empty.
 */
public class WordFavInfo implements Serializable {
    public String id;
    public String phone_number;//	手机号-标识
    public String userfrom;//	userfrom
    public String platform;//	平台
    public String word;//	收藏单词
    public String pron;//	音标
    public String def;//	释义
    /**
     * Starts null. Serializing this object also requires every SymbolsData element in the list to
     * be serializable.
     */
    public ArrayList<SymbolsData> symbols;//	词性音标符号
    public String is_fav;//	是否收藏
    public String testpart;//	测试类型
    public String time_record;//	收藏时间
    public String audio;//	音频
    public String lang = "";//语言
    public String ph_am_mp3 = "";
    public String ph_am = "";
    public String ph_tts_mp3 = "";
}
