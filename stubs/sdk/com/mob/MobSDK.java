/*
 * Stand-in for MobTech's MobSDK (no registry serves it): it keeps whether the user granted the
 * privacy policy; sign-in and sharing are not rebuilt (see cn.sharesdk.*).
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static boolean policyGranted;

    /**
     * Ignores its arguments, unlike MobSDK's own init.
     */
    public static void init(Context context, String appKey, String appSecret) {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
