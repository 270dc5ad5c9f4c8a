package com.telnonix.kaoyan.education.entity;

/**
 * Not Serializable. int fields start at 0, so Handle begins at 0, which the note below reads as
 * needing decompression. Booleans start false.
 */
public class ReadInfo {
    public int TestType;//所属Model
    public String PackName = "";
    public String TitleName = "";
    public int TitleNum;
    public int PartType;//题型
    public boolean EnText;//是否下载了英文Text文件
    public boolean CnText;//是否下载了中文Text文件
    public boolean EnExplain;//是否下载了英文解析文件
    public boolean CnExplain;//是否下载了中文解析文件
    public boolean JpText;//是否下载了日文Text文件
    public boolean JpExplain;//是否下载了日文解析文件
    public boolean Favorite;//是否收藏
    public boolean Vip;//是否是VIP专属
    public String songPath = "";//获取文件路径
    public int Handle;//0:需要解压，1：正在解压，3：正在下载，4：需要下载，5：VIP专属
    public int QuesNum;//题目数量
    public int RightNum;//正确的题目数量
    public int StudyTime;//做题时间
    public int SoundTime;//播放时间
    /**
     * DownId starts at 0 until a download sets it.
     */
    public long DownId=0;//下载时的ID
}
