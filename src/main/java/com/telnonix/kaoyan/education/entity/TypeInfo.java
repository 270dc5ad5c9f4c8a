package com.telnonix.kaoyan.education.entity;

/**
 * Fourteen String fields, each empty by default. Values that look numeric, such as price, nums and
 * display_order, are stored as text and must be parsed by callers.
 */
public class TypeInfo {
    public String id="";
    public String weid="";
    public String vipid="";
    public String name="";
    public String pid="";
    public String gpid="";
    public String nums="";
    public String price="";
    public String status="";
    public String notdetail="";
    public String is_student="";
    public String istatus="";
    public String createtime="";
    public String display_order="";
}
