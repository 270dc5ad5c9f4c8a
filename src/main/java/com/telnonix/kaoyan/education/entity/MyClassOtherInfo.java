/*
 * A minimal serializable course reference: an id plus a short name that has a non-empty default.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class MyClassOtherInfo implements Serializable {

	public String id="";
	public String jiancheng="六级口语";

}
