/*
 * Serializable holder of twenty-three String fields with no initialisers, so each is null until
 * assigned. Flags such as is_vip and is_valid, times such as end_time, and score are all text that
 * callers compare or parse themselves.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class UserInfo implements Serializable{
    public String passwd;
    public String user_agent;
    public String userfrom;
    public String user_id;
    public String username;
    public String phone_number;
    public String email;
    public String token;
    public String type;
    public String lastlogin;
    public String ctime;
    public String is_valid;
    public String mac_address;
    public String check_code;
    public String is_vip;
    public String end_time;
    public String avatar;
    public String nickname;
    public String source;
    public String score;
    public String major;
    public String school;
    public String grade;
}
