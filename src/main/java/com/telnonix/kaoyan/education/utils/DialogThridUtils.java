/*
 * Builds and shows the app's dialogs from static methods, each taking a Context plus the
 * cancelable and cancel-on-outside-touch flags. Text, links and images come from ConfigManager
 * keys (shareurl, sharecontent, vipurl, qun, wechat, wechatimg). Alert dialogs all end in the
 * private show helper, which applies the flags and displays them. showWaitDialog instead returns
 * its ProgressDialog, so the caller can later pass it to closeDialog. shareTitle is static state
 * shared by every app share until it is reassigned.
 */
package com.telnonix.kaoyan.education.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.manager.ConfigManager;

import java.text.ParseException;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The app's dialogs: waiting, sharing, VIP offers, feedback and the WeChat account.
 */
public class DialogThridUtils {

    /** Title of the next share; "" shares under the app's name. */
    public static String shareTitle = "";

    /**
     * The dialog is shown at once. The caller owns the returned dialog and is expected to close
     * it, for example with closeDialog.
     */
    public static Dialog showWaitDialog(Context context, String msg, boolean cancelable, boolean cancelOutside) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Null and already hidden dialogs are ignored, so a second call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shares the app (shareTitle, ConfigManager sharecontent and shareurl) to WeChat. */
    public static void showAppPageWindowDialog(Context context, boolean cancelable, boolean cancelOutside) throws ParseException {
        ConfigManager config = ConfigManager.Instance(context);
        // An empty or null shareTitle falls back to the app_name string resource.
        String title = TextUtils.isEmpty(shareTitle) ? context.getString(R.string.app_name) : shareTitle;
        showUrlPageWindowDialog(context, config.loadString("shareurl"), title, config.loadString("sharecontent"), cancelable, cancelOutside);
    }

    /** Shares the page to a WeChat friend or to Moments. */
    public static void showUrlPageWindowDialog(Context context, String url, String title, String content,
                                               boolean cancelable, boolean cancelOutside) throws ParseException {
        // Item index 0 picks the friend platform and 1 picks Moments. The share is built only
        // after the user taps an item, using the url, title and content captured when the dialog
        // was created.
        show(new AlertDialog.Builder(context).setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈"}, (d, which) -> {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setPlatform(which == 0 ? Wechat.NAME : WechatMoments.NAME);
                    oks.setTitle(title);
                    // The same url serves as both the title link and the page link of the share.
                    oks.setTitleUrl(url);
                    oks.setText(content);
                    oks.setUrl(url);
                    oks.show(context);
                })
                .setNegativeButton("取消", null), cancelable, cancelOutside);
    }

    /** Offers the VIP membership that the named page needs; 开通 opens the VIP page. */
    public static void showVipWindowDialog(String pageCode, String pageName, Context context, boolean cancelable, boolean cancelOutside) {
        // pageName is placed inside 「」 at the start of the message.
        showVip(context, "「" + pageName + "」是VIP会员专享，开通VIP会员即可使用。", cancelable, cancelOutside);
    }

    /** Offers three days of VIP membership; 开通 opens the VIP page. */
    public static void show3DaysVipWindowDialog(Context context, boolean cancelable, boolean cancelOutside) throws ParseException {
        showVip(context, "开通VIP会员，尊享全部题库与课程，新会员送3天VIP。", cancelable, cancelOutside);
    }

    private static void showVip(Context context, String message, boolean cancelable, boolean cancelOutside) {
        show(new AlertDialog.Builder(context).setTitle("开通VIP会员").setMessage(message)
                .setPositiveButton("开通", (d, w) -> {
                    Intent intent = new Intent(context, AllAppActivity.class);
                    // vipurl is read when the button is tapped, not when the dialog opens, so a
                    // value stored in between is used.
                    intent.putExtra("url", ConfigManager.Instance(context).loadString("vipurl"));
                    intent.putExtra("title", "VIP会员");
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null), cancelable, cancelOutside);
    }

    /** Feedback: the QQ group where it is answered. */
    public static void showBannerIgFeedBackWindowDialog(Context context, boolean cancelable, boolean cancelOutside) {
        // The number is read from the ConfigManager key "qun" and shown as plain text, with only
        // an OK button.
        show(new AlertDialog.Builder(context).setTitle("意见反馈")
                .setMessage("欢迎加入QQ群反馈问题和建议：" + ConfigManager.Instance(context).loadString("qun"))
                .setPositiveButton("确定", null), cancelable, cancelOutside);
    }

    /** The WeChat account, with its QR image when one is stored. */
    public static void showWinxinWindowDialog(Context context, boolean cancelable, boolean cancelOutside) {
        ConfigManager config = ConfigManager.Instance(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("关注微信公众号")
                .setMessage("微信号：" + config.loadString("wechat"))
                .setPositiveButton("确定", null);
        // The image view is added only when a wechatimg address is stored. Picasso loads the image
        // into the view asynchronously.
        if (!TextUtils.isEmpty(config.loadString("wechatimg"))) {
            ImageView image = new ImageView(context);
            Picasso.get().load(config.loadString("wechatimg")).into(image);
            builder.setView(image);
        }
        show(builder, cancelable, cancelOutside);
    }

    private static void show(AlertDialog.Builder builder, boolean cancelable, boolean cancelOutside) {
        // Cancelable is set on the builder before create, while cancel-on-outside-touch can only
        // be set on the built dialog.
        AlertDialog dialog = builder.setCancelable(cancelable).create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }
}
