/*
 * A serializable word root or affix entry. Its detail entries sit in a list that starts empty.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Prefix implements Serializable {

	public String id;//序号
	public String prefix;//词根或词缀
	public String useful;//使用熟练度

	public ArrayList<PrefixDetail>  classContentList=new ArrayList<>();

}
