/*
 * Stand-in for ShareSDK's WeChat-Moments platform (MobTech; no registry serves it): its name.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
