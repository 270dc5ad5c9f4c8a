/*
 * Stand-in for ShareSDK's OnekeyShare (MobTech; no registry serves it). Sharing is not rebuilt:
 * show() records what it was asked to share, in SHOWN, and does nothing else.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {

    /** Every share shown, oldest first. */
    public static final List<OnekeyShare> SHOWN = new ArrayList<>();

    public String platform, title, titleUrl, text, url, comment, site, siteUrl, address, imageUrl;
    public float latitude, longitude;

    /**
     * An empty body here; in ShareSDK this turns off sign-in through the installed client app for
     * the share.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void show(Context context) {
        SHOWN.add(this);
    }
}
