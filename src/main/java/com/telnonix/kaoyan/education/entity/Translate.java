package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

/**
 * Serializable holder of seventeen String fields, each initialised to an empty string, so a
 * freshly built instance never returns null.
 */
public class Translate implements Serializable {
    public String id = "";
    public String compnum = "";
    public String senindex = "";
    public String compname = "";
    public String text = "";
    public String text_cn = "";
    public String comment = "";
    public String question = "";
    public String titlename = "";
    public String categoryid = "";
    public String categoryname = "";
    public String imagename = "";
    public String is_valid = "";
    public String date_recorded = "";
    public String app = "";
    /**
     * Kept as text, so sorting on it compares strings: "10" sorts before "9".
     */
    public String order = "";
    public String wechaturl = "";

}
