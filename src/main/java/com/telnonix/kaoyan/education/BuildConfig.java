package com.telnonix.kaoyan.education;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnonix.kaoyan.education";
  public static final String BUILD_TYPE = "release";
  public static final String UTSVersion = "38313743313145";
  public static final String OAK = "YOUR_APP_KEY";
  public static final int VERSION_CODE = 555;
  public static final String VERSION_NAME = "10.555.1126";
}
