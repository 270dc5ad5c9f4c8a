package com.telnonix.kaoyan.education.entity;

/**
 * Seven String fields with no defaults, so each is null until assigned.
 */
public class VipInfo {
    public String id;
    public String user_id;
    public String phone_number;
    public String app;
    public String start_time;
    public String end_time;
    public String remark;
}
