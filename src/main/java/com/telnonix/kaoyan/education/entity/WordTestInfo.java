package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

/**
 * Serializable word-test counters; the ints start at 0, isFinished starts false, and the Strings
 * start null.
 */
public class WordTestInfo implements Serializable {
    public String user_id;
    public String phone_number;
    public int wrongnumber;
    public int allNumber;
    public int testedNumber;
    public int testNumber;
    public String title;
    public boolean isFinished = false;
}
