/*
 * Serializable record of one listed app with its name, description, icon, download links, five
 * image slots, order and version, all kept as strings.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class AppsInfo implements Serializable {
    public String id;
    public String name;
    public String des;
    public String updatedate;
    public String icon;
    public String androidurl;
    public String iosurl;
    public String type;
    public String url;
    public String img1;
    public String img2;
    public String img3;
    public String img4;
    public String img5;
    public String order;
    public String version;
    public String createdate;
    /**
     * code, banner and fristbanner start empty, while every field above starts null, so readers
     * must check those for null.
     */
    public String code="";
    public String banner="";
    public String fristbanner="";
}
