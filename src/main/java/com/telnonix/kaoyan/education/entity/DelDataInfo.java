package com.telnonix.kaoyan.education.entity;

/**
 * strSize is formatted text, not a byte count.
 */
public class DelDataInfo {
	public String strTimeChn = "";//考试时期
	public String TestTime = "";//网络地址
	public String strSize = "";//文件大小
	public String dirPath = "";//文件路径
}
