package com.telnonix.kaoyan.education.entity;

/**
 * Not Serializable. Numeric fields start at 0 and flags at false until set.
 */
public class PackInfo {
    public int id;//id
    public String PackName;//考试名
    public float Progress;//进度
    public boolean IsDownload;//是否下载了
    public boolean IsFree;//是否可以免费下载
    public boolean IsVip;//是否是VIP
    public String ProductId;//产品Id
    public int TitleSum;//期数
    public int QuestionSum;//题目数
    public int RightSum;//正确数
    public boolean pause = false;//下载是否被暂停了

}
