/*
 * Pairs an integer result code, zero unless set, with a list of pop-up entries that stays null
 * until assigned.
 */
package com.telnonix.kaoyan.education.activity.Courses;

import java.util.ArrayList;

public class MyPopadResponse {
    int result_code = 0;
    public ArrayList<MyPopadInfo> info;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }
}
