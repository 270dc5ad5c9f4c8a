/*
 * One text in a list: name, number, word count, timing and unit, all as strings.
 */
package com.telnonix.kaoyan.education.entity;

public class TextItem {


	public String TextName;

	public String TextNum;

	public String WordCount;

	public String Timing;

	public String UnitNumber;

}
