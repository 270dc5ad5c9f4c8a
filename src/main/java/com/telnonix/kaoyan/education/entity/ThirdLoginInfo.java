package com.telnonix.kaoyan.education.entity;

/**
 * Every field defaults to an empty string, so unset values read as "" rather than null.
 */
public class ThirdLoginInfo {
    public String id = "";
    public String phone_number = "";

    public String Token = "";//	用户标识		String
    public String TokenSecret = "";//	用户密钥		String
    public String UserGender = "";//	用户性别		String
    public String UserIcon = "";//	用户图像		String
    public String UserId = "";//	uid		String
    public String UserName = "";//	用户昵称		String

    public String PlatformNname = "";//	第三方类型		String

    public String app = "";
    public String creat_time = "";
    public String update_time = "";

}
