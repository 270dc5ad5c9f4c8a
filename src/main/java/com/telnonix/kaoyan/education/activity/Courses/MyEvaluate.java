/*
 * Serializable record of one evaluation entry: identifiers, user and contact strings, a numeric
 * star score and comment text. Every string starts empty and star starts at zero, so a freshly
 * built instance has no null fields.
 */
package com.telnonix.kaoyan.education.activity.Courses;

import java.io.Serializable;

public class MyEvaluate implements Serializable {
    public String id = "";
    public String phonenumber = "";
    public String username = "";
    public String classid = "";
    public String classcontentid = "";
    public String type = "";
    public double star = 0;
    public String comment = "";
    public String userfrom = "";
    public String platiform = "";
    public String is_valid = "";
    public String time_record = "";
    public String title = "";
    public String phone = "";
    public String name = "";
    public String des = "";
    public String avatar512 = "";
}
