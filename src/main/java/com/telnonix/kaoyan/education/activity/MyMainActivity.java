/*
 * Launch screen that loads two stored bitmaps into its image views, initializes the Mob and Umeng
 * SDKs and the AutoSize units, and stores the screen width, the height and a scaled height in
 * preferences. The activity is its own Runnable. onCreate posts it to a Handler, and run opens
 * MainInterActivity and finishes this one. Because the post has no delay, the hand-off happens
 * when the main thread's queue reaches it, which is after onCreate completes.
 */
package com.telnonix.kaoyan.education.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.main.e311.MainInterActivity;
import com.telnonix.kaoyan.education.utils.ApplicationUIUtils;
import com.telnonix.kaoyan.education.utils.ImageUtils;
import com.telnonix.kaoyan.education.utils.SPUtils;
import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class MyMainActivity extends Activity implements Runnable{
    public static final String MESSAGE_RECEIVED_ACTION = "com.telnonix.kaoyan.education" +
            ".MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";


     private String type = "";
     private String title = "";
     private String shareText = "米考试小编向您强烈推荐：";
     public static boolean isForeground = false;

    Handler handler;
    ImageView ad_ig;
    ImageView base_ig;
    Context mContext;

    int SPLASH_DISPLAY_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);
        StatusBarUtils.setTranslucentStatus(this);

        mContext = this;
        ad_ig = (ImageView)findViewById(R.id.ad_ig);
        base_ig = (ImageView)findViewById(R.id.base_ig);

        Bitmap bitmap_ad=ImageUtils.getBitmap("ad");
        BitmapDrawable bitmapDrawable_ad = new BitmapDrawable(bitmap_ad);
        ad_ig.setImageDrawable(bitmapDrawable_ad);

        Bitmap bitmap_base=ImageUtils.getBitmap("base");
        BitmapDrawable bitmapDrawable_base = new BitmapDrawable(bitmap_base);
        base_ig.setBackground(bitmapDrawable_base);


        // 初始化mobSdk
        MobSDK.init(this,"YOUR_MOB_APP_KEY","YOUR_MOB_APP_SECRET");
        handler = new Handler();
        // Posted before the SDK setup and screen measurement below. Those steps still run first,
        // because the posted run only executes after onCreate returns on the main thread.
        handler.post(this);

        UMConfigure.init(this,"YOUR_UMENG_APP_KEY", ApplicationUIUtils.getMetaDataIntFromAppication(this ,"UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE,"");

        AutoSizeConfig.getInstance().setCustomFragment(true);

        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);

        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm with the display's current pixel size, so width and height follow
        // the orientation at launch.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm. widthPixels;
        int screenHeight = dm. heightPixels;

        SPUtils.setScreenWidth("screenWidth",screenWidth);
        SPUtils.setPrefInt("spokenheight",screenHeight);
        // The stored height is the width scaled by 600/640. For a 1080-pixel-wide screen that is
        // 600*1080/640 = 648000/640 = 1012.5, truncated to 1012 by integer division. Multiplying
        // first keeps precision until the single final divide.
        SPUtils.setScreenHigh("screenHigh",600*screenWidth/640);

    }

    /**
     * Posts this activity to a new Handler, so calling this also leads to run and the switch to
     * MainInterActivity.
     */
    protected void initialized() {
        //some initialized,when finished or failed,call this method.
        handler = new Handler();
        handler.post(this);
    }




    @Override
    public void run() {
        // This activity is finished here, so back from the new screen leaves the app.
        Intent it = new Intent();
        it.setClass(MyMainActivity.this,MainInterActivity.class);

        startActivity(it);
        finish();
    }

    public static final int PERMISSIONS_GRANTED = 0;
    private static final int PERMISSION_REQUEST_CODE = 0;
    private boolean isRequireCheck;
}
