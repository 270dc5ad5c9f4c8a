/*
 * Stand-in for a ShareSDK platform's account data (no registry serves it).
 */
package cn.sharesdk.framework;

/**
 * Holds one platform account's token, secret, profile fields and platform name, fixed when built
 * and returned unchanged by the getters.
 */
public class PlatformDb {

    private final String token, tokenSecret, userGender, userIcon, userId, userName, platformName;

    public PlatformDb(String token, String tokenSecret, String userGender, String userIcon,
                      String userId, String userName, String platformName) {
        this.token = token;
        this.tokenSecret = tokenSecret;
        this.userGender = userGender;
        this.userIcon = userIcon;
        this.userId = userId;
        this.userName = userName;
        this.platformName = platformName;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPlatformNname() {
        return platformName;
    }
}
