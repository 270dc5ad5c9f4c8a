/*
 * Response wrapper with two MyBooks lists, info and title, and a package-private result_code
 * exposed through a getter and a setter.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class MyAiWordResponse {
    int result_code=0;
    public ArrayList<MyBooks> info;
    public ArrayList<MyBooks> title;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }
}
