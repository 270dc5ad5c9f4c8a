package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

/**
 * Serializable holder of twenty String fields. The first seventeen have no initialiser and start
 * null.
 */
public class Writting implements Serializable {
    public String id;
    public String compnum;
    public String titlename;
    public String imagename;
    public String senindex;
    public String categoryid;
    public String compname;
    public String categoryname;
    public String text;
    public String text_cn;
    public String comment;
    public String question;
    public String date_recorded;
    public String app;
    public String is_valid;
    public String order;
    public String questionimg;
    /**
     * This and the next two fields default to empty strings, so concatenating them never yields
     * the text "null", unlike the fields above.
     */
    public String mytext  = "";
    public String wechaturl  = "";
    public String my_writting  = "";
}
