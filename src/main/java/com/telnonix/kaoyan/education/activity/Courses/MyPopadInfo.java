/*
 * Serializable description of one pop-up entry: identifiers, text, image and link fields, a start
 * and end time and an order value, all held as strings that start empty rather than null.
 */
package com.telnonix.kaoyan.education.activity.Courses;

import java.io.Serializable;

public class MyPopadInfo implements Serializable {
    public String ad_id = "";
    public String title = "";
    public String des = "";
    public String img = "";
    public String url = "";
    public String classid = "";
    public String start_time = "";
    public String end_time = "";
    public String type = "";
    public String is_valid = "";
    public String date_recorded = "";
    public String app = "";
    public String order = "";
}
