/*
 * Exposes boolean learning options, a VIP flag and an amount string as getters and setters over
 * ConfigManager, each bound to one fixed preferences key. An unset option reads false and an unset
 * VIP state reads 0.
 */
package com.telnonix.kaoyan.education.setting;

import android.content.Context;

import com.telnonix.kaoyan.education.manager.ConfigManager;

/**
 * The learning settings and the VIP state, kept in the app's preferences under the keys that
 * LearningOptionsSettingActivity and InitActivity read.
 */
public class SettingConfig {

    private static SettingConfig instance;
    private ConfigManager config;

    public static synchronized SettingConfig Instance(Context context) {
        if (instance == null) {
            instance = new SettingConfig();
        }
        // This is refreshed on every call, so the singleton follows whichever application context
        // ConfigManager now holds.
        instance.config = ConfigManager.Instance(context);
        return instance;
    }

    public boolean isScreenLit() {
        return config.loadBoolean("keepScreenLit");
    }

    public void setScreenLit(boolean on) {
        config.putBoolean("keepScreenLit", on);
    }

    public boolean isPlaySingle() {
        return config.loadBoolean("keepPlaySingle");
    }

    public void setPlaySingle(boolean on) {
        config.putBoolean("keepPlaySingle", on);
    }

    public boolean isQuestionOn() {
        // The key is spelled "questioOn" as written; renaming it would lose the values already
        // stored under it.
        return config.loadBoolean("questioOn");
    }

    public void setQuestion(boolean on) {
        config.putBoolean("questioOn", on);
    }

    public boolean isRightMode() {
        return config.loadBoolean("rightMode");
    }

    public void setRightMode(boolean on) {
        config.putBoolean("rightMode", on);
    }

    public boolean isBackgroundPlay() {
        return config.loadBoolean("backgroundPlay");
    }

    public void setBackgroundPlay(boolean on) {
        config.putBoolean("backgroundPlay", on);
    }

    public boolean isSyncho() {
        // isSyncho and setSyncho use the key "textSyns", which differs from their own names.
        return config.loadBoolean("textSyns");
    }

    public void setSyncho(boolean on) {
        config.putBoolean("textSyns", on);
    }

    public boolean isAutoNextTitle() {
        return config.loadBoolean("autoNextTitle");
    }

    public void setAutoNextTitle(boolean on) {
        config.putBoolean("autoNextTitle", on);
    }

    /** 1 for a VIP, 0 otherwise. */
    public int isVip() {
        return config.loadInt("vip");
    }

    public void setVip(int vip) {
        // AccountManager.loginOut writes 0 here on sign-out.
        config.putInt("vip", vip);
    }

    public void setIyubaAmount(String amount) {
        // The amount is stored exactly as given, as a string with no parsing.
        config.putString("iyubaAmount", amount);
    }
}
