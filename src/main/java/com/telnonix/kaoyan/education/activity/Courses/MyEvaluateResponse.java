/*
 * Wraps an integer result code, zero unless set, with a list of evaluation records that stays null
 * until assigned.
 */
package com.telnonix.kaoyan.education.activity.Courses;

import java.util.ArrayList;

public class MyEvaluateResponse {
    int result_code = 0;
    public ArrayList<MyEvaluate> info;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }
}
