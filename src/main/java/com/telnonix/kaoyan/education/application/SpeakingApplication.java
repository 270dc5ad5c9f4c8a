/*
 * Holds only the Bundle key strings, shared so that the sending and the receiving screen use the
 * same key.
 */
package com.telnonix.kaoyan.education.application;

/**
 * Keys under which screens hand each other a bean in an Intent's Bundle.
 */
public class SpeakingApplication {

    public static final String NEWTYPE_INFO_KEY = "newtype_info";
    public static final String DUITANG_INFO_KEY = "duitang_info";
}
