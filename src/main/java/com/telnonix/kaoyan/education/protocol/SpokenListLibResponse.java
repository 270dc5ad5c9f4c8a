/*
 * Holds a spoken-library list reply: a result code, a list of SpokenLibInfo and a total. Code
 * outside the package reaches result_code and info only through the getters and setters, and info
 * stays null until set.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.entity.SpokenLibInfo;

import java.util.ArrayList;

public class SpokenListLibResponse {

    int result_code = 0;
    ArrayList<SpokenLibInfo> info;
    public int total = 0;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public ArrayList<SpokenLibInfo> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<SpokenLibInfo> info) {
        this.info = info;
    }


}
