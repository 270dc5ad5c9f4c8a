package com.telnonix.kaoyan.education.entity;

/**
 * Two String fields, both null until assigned; paid is text, not a boolean.
 */
public class YearPaid {
    public String year;
    public String paid;
}
