package com.telnonix.kaoyan.education.entity;

/**
 * All fields are strings with no defaults, so unset ones are null.
 */
public class Wordinfo {
    public String id;//ID
    public String memberid;//会员id
    public String action;//操作类型
    public String appname;//app名字
    public String version;//app版本号
    public String logdate;//日期
    public String wordname;//测试或者背诵的完成的list名
    public String testpart;
}
