/*
 * Groups recommended courses under one category label. The list starts empty rather than null.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyRecoClass implements Serializable {

	public String cata = "免费公开课";

	public ArrayList<MyClass> recoClasses = new ArrayList<MyClass>();

}
