/*
 * One quote with English and Chinese text, keyed by an int id that defaults to 0.
 */
package com.telnonix.kaoyan.education.entity;

public class Saying {

    public int id = 0;

    public String English = "";

    public String Chinese = "";

}
