/*
 * Reads the signed-in user's name and id from the shared preferences, tests sign-in by a stored
 * phone, and blanks every sign-in key on sign-out. Instace must run before the other methods,
 * because it sets the Context they use and reloads userName and userId from storage on every call.
 */
package com.telnonix.kaoyan.education.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.telnonix.kaoyan.education.activity.Login.LoginActivity;
import com.telnonix.kaoyan.education.setting.SettingConfig;
import com.telnonix.kaoyan.education.utils.SPUtils;

/**
 * The signed-in user: signed in while a phone is stored (LoginActivity and LoginSmsActivity
 * store it).
 */
public class AccountManager {

    private static AccountManager instance;
    private Context context;
    public String userName = "";
    public String userId = "";

    public static synchronized AccountManager Instace(Context context) {
        if (instance == null) {
            instance = new AccountManager();
        }
        // The latest caller's Context replaces the earlier one; checkUserLogin, loginOut and
        // joinQQGroup all use it.
        instance.context = context;
        instance.userName = ConfigManager.Instance(context).loadString("username");
        instance.userId = ConfigManager.Instance(context).loadString("userid");
        return instance;
    }

    public boolean checkUserLogin() {
        // Only the phone key decides, so a stored name or token alone does not count as signed in.
        return !ConfigManager.Instance(context).loadString("phone").isEmpty();
    }

    /** Opens the sign-in screen. */
    public void Login(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /** Forgets what sign-in stored. */
    public void loginOut() {
        ConfigManager config = ConfigManager.Instance(context);
        for (String key : new String[]{"token", "userid", "username", "userschool", "usergrade", "usermajor", "endtime", "phone"}) {
            // Writing "" is enough instead of removing the key, because loadString also returns ""
            // for a missing key.
            config.putString(key, "");
        }
        // SPUtils shares ConfigManager's file: these are the keys only sign-in's SPUtils calls write.
        for (String key : new String[]{"user_id", "loginState"}) {
            SPUtils.setPrefString(key, "");
        }
        SPUtils.setIsVipe("is_vip", false);
        SettingConfig.Instance(context).setVip(0);
        userName = "";
        userId = "";
    }

    /** Opens the QQ group of that key in the QQ app. */
    public void joinQQGroup(String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // The flag lets the stored Context start the activity even when that Context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装手机QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
        }
    }
}
