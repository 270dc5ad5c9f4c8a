/*
 * Mutable holder of one title's metadata together with flags for download, test and display state.
 * The String fields start empty, type starts as "test", and most numbers and flags keep Java
 * defaults.
 */
package com.telnonix.kaoyan.education.entity;

public class TitleInfo {
    public String PackName = "";
    public String TitleName = "";
    public String year = "";
    public String songPath = "";
    public long DownId = 0;
    /**
     * Starts null, so any code reading mc must check it first.
     */
    public MyClass mc = null;

    public int TitleNum;//标题
    public int StudyTime;//学习时长
    /**
     * A String, unlike the int TitleNum, and left null by default.
     */
    public String KaoyanTitleNum;
    public int PartType;
    public int QuesNum;//题目个数
    public int SoundTime;//听力时间
    public int Progress;//完成度
    public int TestType;//进行中的类型
    public int Handle;
    public boolean JpExplain;//日语精讲
    public boolean JpText;//日语原文
    public boolean CnExplain;//中文精讲
    public boolean CnText;//中文原文
    public boolean EnExplain;//英文精讲
    public boolean EnText;//英文原文
    public boolean Favorite;//是否收藏
    public boolean Vip;
    public boolean isad = false;
    public String type = "test";
    public boolean isDownloading;//是否正在下载
    public boolean isWaiting;//是否正在等待下载
    public boolean isTest;//是否正在测试
    public boolean click = false;
    public boolean show = false;

    public int RightNum;
}
