/*
 * Groups one UserSignArray with two raw ArrayLists, all created eagerly so none starts null.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class UserSign {
    public UserSignArray userArray = new UserSignArray();
    public ArrayList signArray = new ArrayList();
    public ArrayList conSignArray = new ArrayList();//连续登陆的list
}
