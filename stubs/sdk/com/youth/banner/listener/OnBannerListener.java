/*
 * Stand-in for the youth banner 1.4's tap listener (README "stubs/"): the position is 0-based.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
