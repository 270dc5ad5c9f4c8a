/*
 * Response wrapper with a MyBooks list in title, a total count, word info and result_code;
 * result_code can be read through the public field or its getter.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class AiWordsResponse {
    public ArrayList<MyBooks> title;
    public int total = 0;
    public AiWordinfoResponse info;
    public int result_code = 0;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }
}
