/*
 * Holds one download item: a sound link, a pack name and a title number.
 */
package com.telnonix.kaoyan.education.entity;

public class DownTest {
	public String sound = "";
	public String packName ="" ;
	public int titleNum ;
}
