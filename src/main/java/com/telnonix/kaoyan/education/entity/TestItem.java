/*
 * One test in a list, with its name, a completion flag and progress that starts at 0.
 */
package com.telnonix.kaoyan.education.entity;

public class TestItem {
    public String TestName = "";
    public boolean isCompilete = false;
    public int progress = 0;
}
