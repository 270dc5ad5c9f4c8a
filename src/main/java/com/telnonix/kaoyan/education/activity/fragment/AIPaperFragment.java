/*
 * Opens a WeChat mini program from a fragment page. The layout container and the image inside it
 * each get a click listener. Each listener builds a WXLaunchMiniProgram request for the same mini
 * program, page path and release build type, and sends it through an IWXAPI. initview must run
 * before ini, because ini attaches its listeners to the views that initview finds.
 */
package com.telnonix.kaoyan.education.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BaseFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AIPaperFragment extends BaseFragment {

    private ImageView img_ai_paper;
    private LinearLayout ll_ai_paper;
    String webUrl = "weixin://dl/businessWebview/link?url=https://p.app-host.example/";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ai_paper_web, container, false);
        initview(view);
        ini();

        return view;
    }


    private void initview(View view) {
        ll_ai_paper = (LinearLayout) view.findViewById(R.id.ll_ai_paper);
        img_ai_paper = view.findViewById(R.id.img_ai_paper);

    }

    private void ini() {
        ll_ai_paper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new IWXAPI is created on every click from the inherited context field, and the
                // request goes out through sendReq.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                //启动微信小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";  //小程序的原始id
                req.path = "article/article/articleDetail?id=1865";     //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                msgApi.sendReq(req);


            }
        });

        // Builds the same request as the container's listener, so tapping the image or the area
        // around it has the same effect.
        img_ai_paper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                //启动微信小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";  //小程序的原始id
                req.path = "article/article/articleDetail?id=1865";     //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                msgApi.sendReq(req);


            }
        });

    }


}
