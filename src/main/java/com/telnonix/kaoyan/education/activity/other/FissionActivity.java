/*
 * Shows a friend-invite offer passed in through the launching Intent and shares it through
 * OnekeyShare. onCreate binds the views and reads a Myisfission object and an image URL from the
 * extras. The title and buttons are set up only when that object is present. Both the title-right
 * button and the bottom bar call ShareFission, which builds a link from the offer, the stored
 * phone, the channel and the last known location description, then opens the share panel.
 */
package com.telnonix.kaoyan.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.AMapLocalParam;
import com.telnonix.kaoyan.education.entity.Myisfission;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;

public class FissionActivity extends BasisActivity {
    @BindView(R.id.btn_title_left)
    public Button btn_title_left;
    @BindView(R.id.btn_title_right)
    public Button btn_title_right;

    @BindView(R.id.btn_title)
    public Button btn_title;
    @BindView(R.id.title_number)
    public TextView title_number;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    Context mContext;
    Myisfission mMyisfission;
    /**
     * Image URL taken from the "imageurl" extra; it may be null and is passed as is to the share
     * panel.
     */
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fission);
        ButterKnife.bind(this);
        mContext = this;
        ini();
        // Without an offer no listeners are attached, so neither share control can call
        // ShareFission with null.
        if (mMyisfission != null) {
            setView();
        }
    }

    private void ini() {
        Intent mIntent = getIntent();
        mMyisfission = (Myisfission) mIntent.getSerializableExtra("fission");
        imageUrl = mIntent.getStringExtra("imageurl");
    }

    private void setView() {
        btn_title_right.setBackground(getResources().getDrawable(R.drawable.share));
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareFission(mMyisfission);
            }
        });
        btn_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FissionActivity.this.finish();
            }
        });
        if(mMyisfission!=null){
            btn_title.setText(""+mMyisfission.display_title);
            title_number.setText("邀请"+mMyisfission.need_user_amount+"位好友助力，可免费领取");
            title_tv.setText("跪求帮免费领《"+mMyisfission.display_title+"》");
        }
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareFission(mMyisfission);
            }
        });
    }

    public void ShareFission(Myisfission fission) {
        // A missing link_url is set to the default on the offer object, so it stays in effect for
        // later clicks; the formatted link below is kept apart, so each click formats the pattern.
        if (TextUtils.isEmpty(fission.link_url)) {
            fission.link_url = "https://www.exam-portal.example/activity/fission/help?fission_id=1&fission_referee_phone=";
        }
        String link_url = fission.link_url;
        // For type "1", link_url is used as a format pattern: with "a?id=%s&p=%s", id 7 and stored
        // phone P, the link becomes "a?id=7&p=P". Other types use link_url unchanged.
        if ("1".equals(fission.fission_type)) {
            link_url = String.format(fission.link_url, fission.id, ConfigManager.Instance(mContext).loadString("phone"));
        }
        // 分享标题：邀请好友助力领取
        String sharetitle = "《" + fission.display_title + "》一键帮我免费领！";
        // The text embeds the same address as text_url below: link_url, then the class id, then
        // the user-from suffix appended at the next step.
        String text = "【" + fission.fission_name + "】《" + fission.display_title + "》一键帮我免费领！立即领取，限" + fission.need_user_amount + "人。" + link_url + "&classid=" + fission.object_id;
        String UserForm = "&userfrom=education_" + DataManager.Instance().channel + "_9.464.0426&platiform=android";
        String locationdes = AMapLocalParam.mLocationDes;
        // The location is added, URL-encoded, only when a non-empty description is known.
        // Otherwise the suffix carries only the channel and platform.
        if (locationdes != null && !locationdes.equals("")) {
            UserForm += "&location=" + Uri.encode(AMapLocalParam.mLocationDes);
        }
        text += UserForm;
        String text_url = link_url + "&classid=" + fission.object_id + UserForm;
        {
            // A new OnekeyShare is built on every click, so settings from an earlier share are not
            // kept.
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // 分享标题
            oks.setTitle(sharetitle);
            // 标题的网络链接
            oks.setTitleUrl(text_url);

            // 分享文本
            oks.setText(text);
            // 分享链接
            oks.setUrl(text_url);
            oks.setComment(text);
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(text_url);
            oks.setAddress("示例学堂");
            oks.setImageUrl(imageUrl);
            // A latitude of 0 is treated as having no fix, so no coordinates are set. The
            // longitude is set only together with the latitude.
            if (AMapLocalParam.mLocationLat != 0) {
                oks.setLatitude(AMapLocalParam.mLocationLat);
                oks.setLongitude(AMapLocalParam.mLocationlng);
            }
            // Opens the share panel in this activity's context.
            oks.show(mContext);
        }
    }
}
