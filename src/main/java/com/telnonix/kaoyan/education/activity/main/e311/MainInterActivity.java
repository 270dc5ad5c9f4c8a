/*
 * Sets up the main tab screen. Eight fragments in a fixed order are paired by index with eight tab
 * titles and handed to a ViewPager, whose tabs follow it. Two buttons share the app to WeChat
 * friends or moments through OnekeyShare, using the text and link saved in ConfigManager. Each
 * creation also refreshes the screen ad's link, title and pictures, at most once per calendar day,
 * and stores them for the splash screen.
 */
package com.telnonix.kaoyan.education.activity.main.e311;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.fragment.AIPaperFragment;
import com.telnonix.kaoyan.education.activity.fragment.ExcellentCourseFragment;
import com.telnonix.kaoyan.education.activity.fragment.NcreFragment;
import com.telnonix.kaoyan.education.activity.fragment.ReciteWordsFragment;
import com.telnonix.kaoyan.education.activity.fragment.ReciteWordsNewFragment;
import com.telnonix.kaoyan.education.activity.fragment.tiku.KaoyanTikuFragment;
import com.telnonix.kaoyan.education.activity.fragment.tiku.TikuFragment;
import com.telnonix.kaoyan.education.activity.fragment.tiku.TikuListFragment;
import com.telnonix.kaoyan.education.adapter.usercenter.MyFragemntAdapter;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.util.Utility;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.protocol.AdScreenRequest;
import com.telnonix.kaoyan.education.protocol.AdScreenResponse;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;
import com.telnonix.kaoyan.education.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The main screen: the app's sections as tabs, and sharing the app to WeChat.
 */
public class MainInterActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate; their listeners can only be attached after that bind.
     */
    Button btn_weixin_friend_share;
    Button btn_weixin_moments_share;

    /**
     * The adapter pairs list and title by position, so the two must stay the same length and
     * order.
     */
    List<Fragment> list = new ArrayList<>();
    String[] title = new String[]{};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_inter);
        ButterKnife.bind(this);
        list.add(new TikuFragment());
        list.add(new KaoyanTikuFragment());
        TikuListFragment chapterFragment = new TikuListFragment();
        // The chapter fragment's title field is set before the fragment joins the list.
        chapterFragment.title = "章节练习";
        list.add(chapterFragment);
        list.add(new ExcellentCourseFragment());
        list.add(new ReciteWordsNewFragment());
        list.add(new ReciteWordsFragment());
        list.add(new AIPaperFragment());
        list.add(new NcreFragment());
        // Each title pairs with the fragment at the same position above. Adding or moving a
        // fragment needs the same change here.
        title = new String[]{"题库", "考研题库", "章节练习", "精品课程", "背单词", "词汇书", "AI试卷", "等考"};

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager.setAdapter(new MyFragemntAdapter(getSupportFragmentManager(), list, title));
        tabLayout.setupWithViewPager(viewPager);

        btn_weixin_friend_share.setOnClickListener(v -> share(Wechat.NAME));
        btn_weixin_moments_share.setOnClickListener(v -> share(WechatMoments.NAME));
        updateAd();
    }

    /**
     * Fetches the screen ad unless it was fetched today: its link and title, and its pictures
     * ("ad", "base") where ImageUtils keeps them, which the splash shows on the next launch.
     */
    private void updateAd() {
        // The date is kept as a yyyy-MM-dd string, compared with the stamp and written as the
        // stamp on success. A failed or non-200 request writes nothing, so it is tried again on
        // the next creation.
        final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        final ConfigManager config = ConfigManager.Instance(this);
        if (today.equals(config.loadString("updateAD"))) {
            return;
        }
        // save downloads synchronously inside finish, so it blocks whichever thread ExeProtocol
        // delivers the answer on.
        ExeProtocol.exe(new AdScreenRequest(), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse baseHttpResponse) {
                AdScreenResponse response = (AdScreenResponse) baseHttpResponse;
                if ("200".equals(response.result)) {
                    config.putString("adChickPicUrl", response.adChickPicUrl);
                    config.putString("adTitle", response.adTitle);
                    // The stamp is written after both pictures, and save only logs an IOException.
                    // The day therefore counts as done even when a picture failed to download.
                    save(response.adPicUrl, "ad");
                    save(response.basePicUrl, "base");
                    config.putString("updateAD", today);
                }
            }

            @Override
            public void error() {
            }
        });
    }

    private static void save(String url, String name) {
        // url must be non-null. An empty url means no picture, and any earlier file at that path
        // is kept.
        if (url.isEmpty()) {
            return;
        }
        File file = new File(ImageUtils.path(name));
        // The folder is created first so that FileOutputStream can open the file.
        // try-with-resources closes both streams even when the copy fails.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            Utility.copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Shares the app's share text and link, as the server's system info gives them. */
    private void share(String platform) {
        // Both values come from the ConfigManager keys sharecontent and shareurl. The one URL
        // serves as the title link, the content link and the site link.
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
