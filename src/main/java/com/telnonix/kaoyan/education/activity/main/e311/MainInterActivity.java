package com.telnonix.kaoyan.education.activity.main.e311;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.usercenter.MyFragemntAdapter;
import com.telnonix.kaoyan.education.manager.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The main screen: the app's sections as tabs, and sharing the app to WeChat.
 */
public class MainInterActivity extends AppCompatActivity {

    Button btn_weixin_friend_share;
    Button btn_weixin_moments_share;

    List<Fragment> list = new ArrayList<>();
    String[] title = new String[]{};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_inter);
        ButterKnife.bind(this);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager.setAdapter(new MyFragemntAdapter(getSupportFragmentManager(), list, title));
        tabLayout.setupWithViewPager(viewPager);

        btn_weixin_friend_share.setOnClickListener(v -> share(Wechat.NAME));
        btn_weixin_moments_share.setOnClickListener(v -> share(WechatMoments.NAME));
    }

    /** Shares the app's share text and link, as the server's system info gives them. */
    private void share(String platform) {
        String text = ConfigManager.Instance(this).loadString("sharecontent");
        String url = ConfigManager.Instance(this).loadString("shareurl");
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setUrl(url);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(url);
        oks.show(this);
    }
}
