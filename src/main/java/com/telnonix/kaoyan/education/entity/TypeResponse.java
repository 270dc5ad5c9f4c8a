package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

/**
 * Pairs a result code with a list of TypeInfo entries. The constructor sets result_code to 0, and
 * info stays null until setInfo is called.
 */
public class TypeResponse {
    int result_code ;
    ArrayList<TypeInfo> info;

    public TypeResponse(){
        result_code = 0;
    }

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public ArrayList<TypeInfo> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<TypeInfo> info) {
        this.info = info;
    }
}
