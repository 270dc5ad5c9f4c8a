/*
 * Stand-in for the youth banner 1.4's styles (README "stubs/").
 */
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
