/*
 * A node in a subject tree. Each node keeps its child nodes in list, which starts empty, plus a
 * selection flag that starts false.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class SubjectInfo {

    public String order = "";

    public String id = "";
    public String weid = "";
    public String psid = "";
    public String name = "";
    public String sid = "";

    public boolean bSelected = false;//是否选中
    /**
     * Holds nested SubjectInfo children, so the tree can be any depth.
     */
    public ArrayList<SubjectInfo> list = new ArrayList<SubjectInfo>();

}
