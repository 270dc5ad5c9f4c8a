package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

/**
 * Three String fields, each empty by default; count is kept as text.
 */
public class XinliXueDataInfo implements Serializable {
    public String name = "";//名字
    public String count = "";//个数
    public String type = "";
}
