/*
 * One detail of a root or affix: a hint plus example words in a list that starts empty.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PrefixDetail implements Serializable {

	public String prefix;//词根或词缀
	public String indicate;//提示

	public ArrayList<String>  words=new ArrayList<>();

}
