/*
 * Stand-in for DCloud's WeChat callback screen (io.dcloud; no registry serves it). WeChat starts
 * it with the answer to a sign-in or a share; WeChat sign-in is not rebuilt (ShareSDK's stand-in
 * answers for it), so it hands nothing on and closes.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
