/*
 * Holds the parsed result code and list of reading-title entries; result_code starts at 0, and
 * info stays null until setInfo runs, so callers must null-check getInfo, which returns the stored
 * list itself.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class TextReadingTitleResponse {
    int result_code = 0;
    ArrayList<TextReadingTitleInfo> info;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public ArrayList<TextReadingTitleInfo> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<TextReadingTitleInfo> info) {
        this.info = info;
    }
}
