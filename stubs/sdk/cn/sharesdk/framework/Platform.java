/*
 * Stand-in for a ShareSDK sign-in platform (QQ, WeChat; no registry serves it). Sign-in is not
 * rebuilt: showUser reports the platform unavailable (onError) unless a test's own call to
 * setAccount gave it an account, which it then reports signed in (onComplete).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db;

    Platform(String name) {
        this.name = name;
    }

    /** Only a test calls this: the account the platform signs in with; null for none. */
    public void setAccount(PlatformDb account) {
        db = account;
    }

    public boolean isClientValid() {
        return db != null;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        if (db == null) {
            listener.onError(this, 8, new IllegalStateException(name + " is not available"));
        } else {
            // Completes with an empty result map, unlike ShareSDK, whose showUser passes the
            // user's profile fields in it.
            listener.onComplete(this, 8, new HashMap<String, Object>());
        }
    }

    public PlatformDb getDb() {
        return db;
    }
}
