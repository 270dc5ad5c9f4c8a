/*
 * Serializable title paired with its list of ClassContent items; the list starts empty rather than
 * null.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";

	public ArrayList<ClassContent> classContentList = new ArrayList<ClassContent>();


}
