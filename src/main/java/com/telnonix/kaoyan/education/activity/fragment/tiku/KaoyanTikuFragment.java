/*
 * Builds the question-bank home screen: two image carousels, a row of entry buttons, a list of
 * question categories and a list of recommended courses. onCreateView binds the views, attaches
 * the click handlers and starts six independent background loads. Banner, course and
 * system-settings results are routed through the handler with message codes 0, 1 and 2. The
 * handler fills the top carousel, groups courses into categories, or copies server settings into
 * ConfigManager and SPUtils preferences. Type results go straight to their adapter, while
 * translation and writing data only replace lists on the shared DataManager singleton. The RxJava
 * loads subscribe on the io scheduler, deliver on the main thread, and are held in one
 * CompositeSubscription that onDestroyView clears.
 */
package com.telnonix.kaoyan.education.activity.fragment.tiku;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.questionbank.kaoyan.QuestionBankTypeActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.activity.usercenter.SubClassPageActivity;
import com.telnonix.kaoyan.education.adapter.excellentcourse.RecoExcellentCourseAdapter;
import com.telnonix.kaoyan.education.adapter.other.TikuInfoAdapter;
import com.telnonix.kaoyan.education.base.BaseFragment;
import com.telnonix.kaoyan.education.bean.BannerClassDataResponse;
import com.telnonix.kaoyan.education.bean.MainBitmapInfoResponse;
import com.telnonix.kaoyan.education.bean.MainBitmapResponse;
import com.telnonix.kaoyan.education.bean.SystemMainResponse;
import com.telnonix.kaoyan.education.bean.WriteDataResponse;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.entity.MyRecoClass;
import com.telnonix.kaoyan.education.entity.TypeInfo;
import com.telnonix.kaoyan.education.entity.TypeResponse;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;
import com.telnonix.kaoyan.education.protocol.TranslateRequest;
import com.telnonix.kaoyan.education.protocol.TranslateResponse;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.util.UIUtils;
import com.telnonix.kaoyan.education.utils.ApplicationUIUtils;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.utils.GlideImageLoader;
import com.telnonix.kaoyan.education.utils.SPUtils;
import com.telnonix.kaoyan.education.widget.MyListView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class KaoyanTikuFragment extends BaseFragment  {
    Banner firstbanner;
    Banner firstbanner2;
    LinearLayout ll_mokao,ll_zhenti,ll_cigen,ll_class_list,ll_wordfigght,ll_ziliao,ll_vipban,ll_onebyone,ll_feiyueban;
    private MyListView listView;
    private MyListView listViewB;
    private MyListView listViewC;
    private Unbinder unbinder;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Image URLs for the top carousel, rebuilt by getBanner and handed to firstbanner in handler
     * case 0. Its order must match BitmapBanner, because a click position indexes into
     * BitmapBanner.
     */
    List<String> images = new ArrayList();
    List<MainBitmapInfoResponse> mMainBitmap = new ArrayList<>();
    /**
     * Server banner entries, replaced wholesale on each successful getBanner response; click
     * position N reads entry N here, so it has to stay aligned with the images list.
     */
    ArrayList<MainBitmapInfoResponse> BitmapBanner = new ArrayList<>();
    /**
     * weid, pid and gpid are the three arguments of the gettype request. pid is also handed to
     * testAdapterB and copied into DataManager.vipid by the three class-type buttons.
     */
    public String weid = "2";
    public String pid = "-1";
    public String gpid = "0";
    private TikuInfoAdapter testAdapterB;
    private RecoExcellentCourseAdapter testRecoAdapterA;
    private ArrayList<MyRecoClass> myRecoClassList = new ArrayList<>();
    /**
     * Filter used by handler case 1, which matches it with contains against each course's type. It
     * also chooses the article path in the ll_ziliao click.
     */
    public String type = "kaoyan";
    private ArrayList<TypeInfo> mTypeInfoAry = new ArrayList<>();
    ArrayList<MyClass> myClasses = new ArrayList<>();
    /**
     * Metadata for the second carousel, filled in initBanner2. Entry i describes slide i of that
     * carousel. Entries are appended and never cleared in this class, so clicks at positions 0 to
     * 2 always resolve to the first three entries.
     */
    List<com.telnonix.kaoyan.education.entity.Banner> imagesList = new ArrayList<com.telnonix.kaoyan.education.entity.Banner>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_kaoyan_tiku, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        // The top carousel is configured before its image request starts; the images are only set
        // in handler case 0, after the response arrives.
        initBanner(view);
        getBanner();

        // Both adapters are created and attached before the loads below start, because their
        // onNext callbacks call setBanners and notifyDataSetChanged on them.
        testAdapterB = new TikuInfoAdapter(getActivity());
        listViewB = (MyListView) view.findViewById(R.id.tiku_list);
        listViewB.setAdapter(testAdapterB);

        testRecoAdapterA = new RecoExcellentCourseAdapter(getActivity());
        listViewC = (MyListView) view.findViewById(R.id.class_list);
        listViewC.setAdapter(testRecoAdapterA);

        ll_mokao = (LinearLayout)view.findViewById(R.id.ll_mokao);
        ll_zhenti = (LinearLayout)view.findViewById(R.id.ll_zhenti);
        ll_cigen = (LinearLayout)view.findViewById(R.id.ll_cigen);
        ll_class_list = (LinearLayout)view.findViewById(R.id.ll_class_list);
        ll_wordfigght = (LinearLayout)view.findViewById(R.id.ll_wordfigght);
        ll_ziliao = (LinearLayout)view.findViewById(R.id.ll_ziliao);
        ll_vipban = (LinearLayout)view.findViewById(R.id.ll_vipban);
        ll_onebyone = (LinearLayout)view.findViewById(R.id.ll_onebyone);
        ll_feiyueban = (LinearLayout)view.findViewById(R.id.ll_feiyueban);
        // Logs a UserCountInfo action record through ApplicationUIUtils before navigating. It then
        // stores a title code and name in DataManager and opens QuestionBankTypeActivity with type
        // "listen". ll_cigen below follows the same pattern with its own position code and type
        // "word".
        ll_mokao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCountInfo info = new UserCountInfo();
                info.page_code = QuestionBankTypeActivity.class.getSimpleName();
                info.page_name = "150篇";
                info.from_page_code = "QuestionBankFragment";
                info.from_page_name = "题库";
                info.from_position_code = "Button_1_0";
                info.from_position_name = "150篇";
                info.vendor = "" + ConfigManager.Instance(getActivity()).loadString("channel");
                info.content_type="action";
                info.ext1 = "150篇";
                ApplicationUIUtils.setPageStatslog(info);

                DataManager.Instance().FragmentTitleCode = QuestionBankTypeActivity.class.getSimpleName();
                DataManager.Instance().FragmentTitleName = "阅读";
                Intent intent = new Intent(getActivity(),QuestionBankTypeActivity.class);
                intent.putExtra("type","listen");
                getActivity().startActivity(intent);
            }
        });

        // Unlike the other question-bank buttons, this one logs nothing, sets no DataManager
        // titles and passes only a yeartype extra.
        ll_zhenti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),QuestionBankTypeActivity.class);
                intent.putExtra("yeartype","2024");
                getActivity().startActivity(intent);
            }
        });

        ll_cigen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCountInfo info = new UserCountInfo();
                info.page_code = QuestionBankTypeActivity.class.getSimpleName();
                info.page_name = "单词";
                info.from_page_code = "QuestionBankFragment";
                info.from_page_name = "题库";
                info.from_position_code = "Button_1_4";
                info.from_position_name = "单词";
                info.vendor = "" + ConfigManager.Instance(getActivity()).loadString("channel");
                info.content_type="action";
                info.ext1 = "单词";
                ApplicationUIUtils.setPageStatslog(info);

                DataManager.Instance().FragmentTitleCode = QuestionBankTypeActivity.class.getSimpleName();
                DataManager.Instance().FragmentTitleName = "单词";
                Intent intent = new Intent(getActivity(),QuestionBankTypeActivity.class);
                intent.putExtra("type","word");
                getActivity().startActivity(intent);
            }
        });

        ll_wordfigght.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh IWXAPI is created on every click, using the context field inherited from
                // BaseFragment, and a release-type mini program request is sent to a fixed page
                // path.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                ConfigManager.Instance(context).loadString("phone");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "diy/diy/index?id=1938";

                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        });

        ll_ziliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                // The article path depends on the type field. Nothing in this class reassigns type
                // after its "kaoyan" initializer, so the first branch is taken unless other code
                // changes the public field.
                if(type.equals("kaoyan")){
                    req.path = "article/article/articleDetail?id=1225";
                } else if(type.equals("ncre")){
                    req.path = "article/article/articleDetail?id=1226";
                } else {
                    req.path = "article/article/articleDetail?id=1126";
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        });

        // The three class-type buttons build the same intent and differ only in the index extra: 1
        // here, 2 for ll_onebyone and 0 for ll_feiyueban. Each writes pid into DataManager.vipid
        // before starting SubClassPageActivity.
        ll_vipban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SubClassPageActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("type", "kaoyan");
                DataManager.Instance().vipid = pid;
                startActivity(intent);
            }
        });

        ll_onebyone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SubClassPageActivity.class);
                intent.putExtra("index", 2);
                intent.putExtra("type", "kaoyan");
                DataManager.Instance().vipid = pid;
                startActivity(intent);
            }
        });

        ll_feiyueban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SubClassPageActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("type", "kaoyan");
                DataManager.Instance().vipid = pid;
                startActivity(intent);
            }
        });

        // These requests are independent and deliver their results later on the main thread, so
        // their order here does not decide the order in which the lists fill.
        getAllClassData();
        getTypeData();
        getSystemInfo();
        initBanner2(view);
        // Runs before any type data can arrive, because onNext is posted to the main thread and
        // cannot run until onCreateView returns. The adapter therefore already has the vipid when
        // setBanners is called.
        testAdapterB.setVipid(pid);

        // GetTranslateData uses ExeProtocol rather than an Rx subscription, so clearing
        // subscriptions in onDestroyView does not cancel it.
        GetTranslateData();
        GetWriteData();

        return view;
    }

    /**
     * Builds a fixed three-slide carousel that advances every 10 seconds. The slide URLs and their
     * actions are defined locally rather than loaded. A click is dispatched on the type string of
     * the matching imagesList entry.
     */
    private void initBanner2(View view) {
        firstbanner2 = view.findViewById(R.id.firstbanner2);
        //设置banner样式（不显示指示器）
        firstbanner2.setBannerStyle(BannerConfig.NOT_INDICATOR);
//1.图片加载库（glide）适配
        firstbanner2.setImageLoader(new GlideImageLoader());
//3.设置Banner动画效果
        firstbanner2.setBannerAnimation(Transformer.DepthPage);
//5.设置是否自动轮播
        firstbanner2.isAutoPlay(true);
        firstbanner2.setDelayTime(10000);
        // This local list shadows the images field, so the top carousel's URL list is left
        // untouched.
        List<String> images = new ArrayList();
        com.telnonix.kaoyan.education.entity.Banner banner4 = new com.telnonix.kaoyan.education.entity.Banner();
        banner4.name = "";
        banner4.imgUrl = "https://video.exam-app.example/image/default/D8DDA09C0FE14F90AB2A278CC403EACB-6-2.png";
        banner4.url = "";
        banner4.type = "qun";
        // Each slide is added to imagesList and its URL to the local images list in the same step.
        // That keeps index i of the two lists pointing at the same slide.
        imagesList.add(banner4);
        images.add(banner4.imgUrl);

        com.telnonix.kaoyan.education.entity.Banner banner5 = new com.telnonix.kaoyan.education.entity.Banner();
        banner5.name = "";
        banner5.imgUrl = "https://video.exam-app.example/image/default/B721E08FF6874F20AB35C93EF9E085BD-6-2.png";
        banner5.url = "";
        banner5.type = "feedback";
        imagesList.add(banner5);
        images.add(banner5.imgUrl);

        com.telnonix.kaoyan.education.entity.Banner banner6 = new com.telnonix.kaoyan.education.entity.Banner();
        banner6.name = "";
        banner6.imgUrl = "https://video.exam-app.example/image/default/5A45D84214BA411FB0E30C1D22D7324C-6-2.png";
        banner6.url = "";
        banner6.type = "vip";
        imagesList.add(banner6);
        images.add(banner6.imgUrl);

        firstbanner2.setImages(images);
//6.设置点击事件
        firstbanner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Choosing the slide by position: 0 is "qun", 1 is "feedback" and 2 is "vip". The
                // "qun" branch joins the group stored under the "qun" config key. Handler case 2
                // writes that key once system settings load; before then, the call gets whatever
                // ConfigManager already holds.
                if(imagesList.get(position).type.equals("qun")){
                    UserCountInfo info = new UserCountInfo();
                    info.page_code = "joinQQGroup";
                    info.page_name = "加入QQ群";
                    info.from_page_code = "UserCenterFragment";
                    info.from_page_name = "个人";
                    info.from_position_code = "Button_4";
                    info.from_position_name = "加入QQ群";
                    info.vendor = "" + ConfigManager.Instance(getActivity()).loadString("channel");
                    info.content_type="action";
                    info.ext1 = "加入QQ群";
                    ApplicationUIUtils.setPageStatslog(info);

                    String qun = ConfigManager.Instance(getActivity()).loadString("qun");
                    AccountManager.Instace(getActivity()).joinQQGroup(qun);
                } else if(imagesList.get(position).type.equals("feedback")){
                    UserCountInfo info = new UserCountInfo();
                    info.page_code = "ImagViewDialog";
                    info.page_name = "马上评论";
                    info.from_page_code = "QuestionBankFragment";
                    info.from_page_name = "题库";
                    info.from_position_code = "ImagView_0";
                    info.from_position_name = "马上评论";
                    info.vendor = "" + ConfigManager.Instance(getActivity()).loadString("channel");
                    info.content_type="action";
                    info.ext1 = "马上评论";
                    ApplicationUIUtils.setPageStatslog(info);
                    DialogThridUtils.showBannerIgFeedBackWindowDialog(getActivity(), true, true);
                } else if(imagesList.get(position).type.equals("vip")){
                    // The "vip" slide opens the app-page dialog through ShareButtonProcess.
                    ShareButtonProcess();
                }
            }
        });

//7.开始调用
        firstbanner2.start();
    }

    /**
     * The dialog helper declares ParseException, so the call is wrapped here. A failure is printed
     * instead of being thrown out of the click handler.
     */
    public void ShareButtonProcess(){
        try {
            DialogThridUtils.showAppPageWindowDialog(getActivity(),true,true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to the base behaviour; no data is reloaded on resume, only in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * clear unsubscribes every pending request but leaves the CompositeSubscription usable, so a
     * recreated view can add new loads to it. After this, callbacks from the old requests no
     * longer reach adapters or the handler.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        subscriptions.clear();
    }

    /**
     * Sets only style, loader, animation and a 6-second autoplay delay. The images and click
     * listener are attached in handler case 0, and start is called there too.
     */
    private void initBanner(View view) {
        firstbanner = view.findViewById(R.id.firstbanner);
        //设置banner样式（不显示指示器）
        firstbanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
//1.图片加载库（glide）适配
        firstbanner.setImageLoader(new GlideImageLoader());
//3.设置Banner动画效果
        firstbanner.setBannerAnimation(Transformer.DepthPage);
//5.设置是否自动轮播
        firstbanner.isAutoPlay(true);
        firstbanner.setDelayTime(6000);
    }

    /**
     * Requests the top-carousel entries. Only a result code of 200 with a non-empty list replaces
     * BitmapBanner and rebuilds images. Errors and empty lists are ignored, so the carousel keeps
     * whatever it last showed, which is nothing on the first load.
     */
    private void getBanner() {
        ReviewsService reviewsService = ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class);

        Observable<MainBitmapResponse> observable = reviewsService
                .getanner("kaoyan","android");
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MainBitmapResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {

                        }
                    }

                    @Override
                    public void onNext(MainBitmapResponse Response) {
                        if (200 == Response.getResult_code()) {
                            if (Response != null && Response.getInfo() != null && Response.getInfo().size() > 0) {
                                BitmapBanner = Response.getInfo();
                                images.clear();
                                for (MainBitmapInfoResponse bean : Response.getInfo()) {
                                    images.add(bean.getImg());
                                }
                                // The handler runs on the main thread like this callback. The
                                // message defers the carousel setup to the next loop pass instead
                                // of running it inline.
                                handler.sendEmptyMessage(0);
                            }
                        }
                    }
                }));
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * fragment. Message codes: 0 fills the top carousel, 1 groups courses, and 2 stores system
     * settings.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    firstbanner.setImages(images);
                    firstbanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            UserCountInfo info = new UserCountInfo();
                            // The position code carries the zero-based slide index, so a click on
                            // the third slide logs "Banner_2".
                            info.from_position_code = "Banner_"+position;
                            info.from_position_name = ""+ BitmapBanner.get(position).getTitle();
                            info.from_page_code = "QuestionBankFragment";
                            info.from_page_name = "题库";
                            info.vendor = ""+ ConfigManager.Instance(getActivity()).loadString("channel");
                            info.content_type="action";
                            // For "url" entries, a URL containing the package prefix is split on
                            // it. The part after the prefix is re-prefixed to form a package name,
                            // which is opened in the app store. If the URL ends with the prefix,
                            // split drops the trailing empty string and leaves one part. The code
                            // then falls back to the exam-app page or to a generic view intent.
                            if (BitmapBanner.get(position).getType().equals("url")) {
                                if(BitmapBanner.get(position).getUrl().contains("com.telnonix.")){
                                    String[] splitUrl = BitmapBanner.get(position).getUrl().split("com.telnonix.");
                                    if(splitUrl.length>1){
                                        String packString = "com.telnonix."+splitUrl[1];
                                        String appUrl = "market://details?id="+packString;
                                        UIUtils.openAppstore(getActivity(),appUrl);
                                    } else if( BitmapBanner.get(position).getUrl().contains("exam-app")){
                                        info.page_code = AllAppActivity.class.getSimpleName();
                                        info.page_name = "Html页面";
                                        Intent intent = new Intent(getActivity(), AllAppActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("url", BitmapBanner.get(position).getUrl());
                                        intent.putExtra("title", BitmapBanner.get(position).getTitle());
                                        getActivity().startActivity(intent);
                                    } else {
                                        // Any other URL goes to the system through ACTION_VIEW, to
                                        // whichever app handles that URI.
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(BitmapBanner.get(position).getUrl());
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                } else if( BitmapBanner.get(position).getUrl().contains("exam-app")){
                                    info.page_code = AllAppActivity.class.getSimpleName();
                                    info.page_name = "Html页面";
                                    Intent intent = new Intent(getActivity(), AllAppActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", BitmapBanner.get(position).getUrl());
                                    intent.putExtra("title", BitmapBanner.get(position).getTitle());
                                    getActivity().startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(BitmapBanner.get(position).getUrl());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            }
                            // This is a separate if rather than else-if. It is harmless because an
                            // entry's type cannot equal both "url" and "class".
                            if (BitmapBanner.get(position).getType().equals("class")) {
                                info.page_code = CourseDetailActivity.class.getSimpleName();
                                info.page_name = "课程详情";
                                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("class_id", BitmapBanner.get(position).getClassid());
                                getActivity().startActivity(intent);
                            }
                            // Logged after navigation on every click, including entries whose type
                            // is neither "url" nor "class", which navigate nowhere.
                            ApplicationUIUtils.setPageStatslog(info);
                        }
                    });
                    firstbanner.start();
                    break;
                case 1:
                    // The order of this array sets the order of the categories. Each category
                    // collects every course whose type contains the type field and whose
                    // class_type contains the category name. One course can appear under several
                    // categories if its class_type contains several names.
                    String[] array = "公开课,押题班,冲刺班,全程班,飞跃班,VIP班,三科联报,一对一,真题班,单科会员,专项班".split(",");
                    for(int i=0;i<array.length;i++){
                        MyRecoClass mrc = new MyRecoClass();
                        mrc.cata = array[i];
                        for (int j =0;j<DataManager.Instance().myAllClassList.size();j++){
                            if(DataManager.Instance().myAllClassList.get(j).type.contains(type)&&DataManager.Instance().myAllClassList.get(j).class_type.contains(array[i])){
                                // Courses in the 全程班 and 飞跃班 categories are also appended to
                                // DataManager.myRecoAdClassList. That list is not cleared in this
                                // class, so each case-1 message adds these courses again.
                                if(array[i].contains("全程班")||array[i].contains("飞跃班")){
                                    DataManager.Instance().myRecoAdClassList.add(DataManager.Instance().myAllClassList.get(j));
                                }
                                mrc.recoClasses.add(DataManager.Instance().myAllClassList.get(j));
                            }
                        }

                        // Categories with no matching course are left out, so the adapter only
                        // shows categories that have courses.
                        if(mrc.recoClasses.size()>0) myRecoClassList.add(mrc);
                    }

                    // myRecoClassList was cleared in getAllClassData before this message was sent,
                    // so the list is rebuilt from scratch rather than appended to.
                    testRecoAdapterA.setBanners(myRecoClassList);
                    testRecoAdapterA.notifyDataSetChanged();
                    break;
                case 2:
                    // Reads only the first system-info entry. getSystemInfo sends message 2 only
                    // after storing a non-empty list, so index 0 exists. Each field is copied
                    // under a fixed key, where other screens and the "qun" slide above can read
                    // it.
                    String audiourl = DataManager.Instance().listSystemInfo.get(0).DownloadUrl;
                    // The download URL is stored only when it contains "http"; otherwise the
                    // previous "audiourl" value is kept.
                    if (audiourl.contains("http"))
                        ConfigManager.Instance(getActivity()).putString("audiourl", audiourl);

                    String qun = DataManager.Instance().listSystemInfo.get(0).qun;
                    if (qun != null) ConfigManager.Instance(getActivity()).putString("qun", qun);

                    String vipqun = DataManager.Instance().listSystemInfo.get(0).vipqun;
                    if (vipqun != null) {
                        // Only the text before the "MKS" marker is kept, trimmed. For example,
                        // "12345 MKS note" splits into "12345 " and " note" and stores "12345". A
                        // value without the marker splits into one part, and nothing is stored.
                        String[] vipqunParts = vipqun.split("MKS");
                        if (vipqunParts.length > 1) {
                            ConfigManager.Instance(getActivity()).putString("vipqun", vipqunParts[0].trim());
                        }
                    }
                    // These fields are written without null checks, so whatever the server
                    // returns, null included, is passed to ConfigManager.putString.
                    String payClassUrl = DataManager.Instance().listSystemInfo.get(0).payClassUrl;
                    ConfigManager.Instance(getActivity()).putString("classurl", payClassUrl);

                    String payBookUrl = DataManager.Instance().listSystemInfo.get(0).payBookUrl;
                    ConfigManager.Instance(getActivity()).putString("booksurl", payBookUrl);
                    String vipUrl = DataManager.Instance().listSystemInfo.get(0).vipUrl;
                    ConfigManager.Instance(getActivity()).putString("vipurl", vipUrl);

                    String sharecontent = DataManager.Instance().listSystemInfo.get(0).sharecontent;
                    ConfigManager.Instance(getActivity()).putString("sharecontent", sharecontent);

                    String shareurl = DataManager.Instance().listSystemInfo.get(0).shareurl;
                    ConfigManager.Instance(getActivity()).putString("shareurl", shareurl);

                    String miTranslateUrl = DataManager.Instance().listSystemInfo.get(0).MiTranslateUrl;
                    ConfigManager.Instance(getActivity()).putString("MiTranslateUrl", miTranslateUrl);

                    // The SPUtils "comment" key receives sharecontent, the same value stored above
                    // under the ConfigManager key "sharecontent".
                    SPUtils.setBuluoUrl("buluo", DataManager.Instance().listSystemInfo.get(0).buluo);
                    SPUtils.setQunDes("qundes", DataManager.Instance().listSystemInfo.get(0).qundes);
                    SPUtils.setQunPaw("qunpaw", DataManager.Instance().listSystemInfo.get(0).qunpsw);
                    SPUtils.setComment("comment", DataManager.Instance().listSystemInfo.get(0).sharecontent);

                    // Concatenating with "" turns a null field into the four-character string
                    // "null" before it is stored.
                    SPUtils.setPrefString("kefuqq", DataManager.Instance().listSystemInfo.get(0).qq + "");
                    SPUtils.setPrefString("classcata", DataManager.Instance().listSystemInfo.get(0).classcata + "");

                    String wechat = DataManager.Instance().listSystemInfo.get(0).wechat;
                    ConfigManager.Instance(getActivity()).putString("wechat", wechat);

                    String wechatimg = DataManager.Instance().listSystemInfo.get(0).wechatimg;
                    ConfigManager.Instance(getActivity()).putString("wechatimg", wechatimg);

                    String MiReview = DataManager.Instance().listSystemInfo.get(0).is_miReview;
                    ConfigManager.Instance(getActivity()).putString("is_miReview", MiReview);
                    break;
            }
        }
    };

    /**
     * Loads the full course list into DataManager.myAllClassList, which handler case 1 groups by
     * category. The list is replaced only on code 200 with a non-empty result; errors keep the
     * previous list and send no message.
     */
    private void getAllClassData() {
        ReviewsService reviewsService = ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class);

        Observable<BannerClassDataResponse> observable = reviewsService
                .getAllClassData("1","100");
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BannerClassDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BannerClassDataResponse Response) {
                        if (200 == Response.getResult_code()) {
                            if (Response.getInfo()!=null&&Response.getInfo().size()>0) {
                                DataManager.Instance().myAllClassList.clear();
                                DataManager.Instance().myAllClassList.addAll(Response.getInfo());

                                // The recommendation list is emptied before message 1 is sent, so
                                // case 1 rebuilds it rather than appending to the old groups.
                                myRecoClassList.clear();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                }));
    }

    /**
     * Loads the question categories for weid, pid and gpid. On code 200 the response list replaces
     * mTypeInfoAry and is pushed into testAdapterB even when it is empty. Errors leave the adapter
     * as it was.
     */
    private void getTypeData() {
        ReviewsService reviewsService = ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class);

        Observable<TypeResponse> observable = reviewsService
                .gettype(weid,pid,gpid);
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TypeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TypeResponse Response) {
                        if (200 == Response.getResult_code()) {
                            // clear empties the old list object before the field is pointed at the
                            // new one, so any other holder of the old list also sees it empty.
                            mTypeInfoAry.clear();
                            mTypeInfoAry = Response.getInfo();
                            testAdapterB.setBanners(mTypeInfoAry);
                            testAdapterB.notifyDataSetChanged();
                        }
                    }
                }));
    }

    //获取系统数据
    private void getSystemInfo() {
        // Stores the server system settings in DataManager.listSystemInfo and triggers handler
        // case 2 to copy them into preferences. Only a code-200 response with at least one entry
        // does this.
        ReviewsService reviewsService = ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class);

        Observable<SystemMainResponse> observable = reviewsService
                .getSystemInfo();
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SystemMainResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {
                        } else {
                        }
                    }

                    @Override
                    public void onNext(SystemMainResponse Response) {
                        if (200 == Response.getResult_code()) {
                            if (Response != null && Response.getInfo().size() > 0) {
                                // clear empties the previous list object, which anyone still
                                // holding it will see. The field is then pointed at the response's
                                // own list.
                                DataManager.Instance().listSystemInfo.clear();
                                DataManager.Instance().listSystemInfo = Response.getInfo();
                                handler.sendEmptyMessage(2);
                            }
                        }
                    }
                }));
    }

    /**
     * Loads translation data through ExeProtocol with a fixed "kaoyan" request. The base response
     * is cast to TranslateResponse, and DataManager.mKaoyanTranslateList is replaced only when the
     * new list is non-empty. error() does nothing, so a failed load keeps the previous list.
     */
    private void GetTranslateData() {
        ExeProtocol.exe(new TranslateRequest("kaoyan"), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                TranslateResponse response = (TranslateResponse) bhr;
                if (response.listWritting.size() > 0) {
                    DataManager.Instance().mKaoyanTranslateList.clear();
                    DataManager.Instance().mKaoyanTranslateList = response.listWritting;
                }
            }

            @Override
            public void error() {

            }
        });
    }

    //获取写作接口数据
    private void GetWriteData() {
        // Loads writing data for "kaoyan" and replaces DataManager.mKaoyanWrittinList only on code
        // 200 with a non-empty list. Nothing in this fragment displays it; the result stays on the
        // shared singleton.
        ReviewsService reviewsService = ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class);

                Observable<WriteDataResponse> observable = reviewsService
                .getWriteData("kaoyan");
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WriteDataResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {
                        } else {
                        }
                    }

                    @Override
                    public void onNext(WriteDataResponse Response) {
                        if (200 == Response.getResult_code()) {
                            if (Response != null && Response.getInfo()!=null && Response.getInfo().size()>0) {
                                if(Response.getInfo().size()>0) {
                                    // As with the other loaders, the previous list object is
                                    // emptied before the field takes the response's list.
                                    DataManager.Instance().mKaoyanWrittinList.clear();
                                    DataManager.Instance().mKaoyanWrittinList = Response.getInfo();
                                }
                            }
                        }
                    }
                }));
    }
}
