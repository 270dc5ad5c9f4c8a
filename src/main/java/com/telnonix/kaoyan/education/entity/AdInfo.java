/*
 * Holds one advertisement record; every field, including order, validity and start and end times,
 * is kept as a string.
 */
package com.telnonix.kaoyan.education.entity;

public class AdInfo {
    public String id;
    public String title;
    public String imgurl;
    public String url;
    public String date_recorded;
    public String type;
    public String order;
    public String app;
    public String is_valid;
    public String start_time;
    public String end_time;
}
