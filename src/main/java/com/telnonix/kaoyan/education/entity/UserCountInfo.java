package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

/**
 * Serializable record of page and source-page codes and names, source position, app identity and
 * eight extension slots. Each field starts empty except from_app_id, from_app_name and
 * version_code, which carry fixed defaults.
 */
public class UserCountInfo implements Serializable {
    /**
     * Static, so one value is shared by every instance and is not written when an instance is
     * serialized.
     */
    public static String TYPE_USER="mUserCountInfo";
    public String page_code ="";
    public String page_name ="";
    public String from_page_code ="";
    public String from_page_name ="";
    public String from_position_code ="";
    public String from_position_name ="";
    public String from_app_id ="10202";
    public String from_app_name ="考研政治";
    public String version_code ="9.464.0426";
    public String vendor ="";
    public String customize_code ="";
    public String content_type ="";
    public String ext1 ="";
    public String ext2 ="";
    public String ext3 ="";
    public String ext4 ="";
    public String ext5 ="";
    public String ext6 ="";
    public String ext7 ="";
    public String ext8 ="";
}
