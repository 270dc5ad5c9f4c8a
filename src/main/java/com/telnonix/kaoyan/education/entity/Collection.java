package com.telnonix.kaoyan.education.entity;

/**
 * TestType uses the same 0–3 codes as Explain.TestType.
 */
public class Collection {
    public String TestTime = "";//考试时期
    public int TestType = 0; // 0 阅读 ，1 完形  2 快速选词 3 新题型
    public int Number = 0;//问题号 或 大题号
    public String AddTime = "";//加入时间
    public boolean isDelete = false;//是否被删除
}
