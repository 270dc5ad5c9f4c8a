package com.telnonix.kaoyan.education.entity;

/**
 * Not Serializable. Fields start as "" or false, so text can be compared without null checks.
 */
public class QuestionInfo {
    public String id="";//id
    public String question_id="";//试题id
    public String img="";//展示图片
    public String value="";//试题内容文字
    public String key="";//编码0010的序号的分解 A B C D 选项序号
    public String type="";//编码0010的序号的分解 2 3 4 5
    //[0011,"首行缩进"],
    //[0012,"选项缩进"],
    //[0013,"小标题缩进"],
    //[0014,"左对齐"]
    public String isanswer="";//是否是答案
    public String appid="";
    public boolean keystate=false;

}
