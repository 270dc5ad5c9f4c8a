/*
 * Pairs an integer result code, zero unless set, with one combined pop-up, banner and splash
 * payload.
 */
package com.telnonix.kaoyan.education.activity.Courses;

public class MyAllPopadResponse {
    int result_code = 0;
    public MyAllPopadInfo info;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }
}
