package com.telnonix.kaoyan.education.entity;

/**
 * Eight String fields, each empty by default; counts and times such as integral and last_sign_time
 * are kept as text.
 */
public class UserSignArray {
    public String id = "";
    public String integral = "";
    public String last_sign_time = "";
    public String success_login = "";
    public String growth_math = "";
    public String user_status = "";
    public String phone = "";
    public String last_sign_time_data = "";//最后一次签到日期
}
