/*
 * Builds the question-bank tab: it inflates the layout, wires shortcut tiles that open practice
 * lists, in-app course pages or WeChat mini-program pages, and fills two carousels and a
 * recommended-course list. Three RxJava requests (carousel images, all classes, system settings)
 * run on the io scheduler, deliver on the main thread and, on success, post message codes 0, 1 and
 * 2 to one shared Handler, which does the real UI and settings work. A fourth request only stores
 * category data in a field. The fields weid, pid, gpid and type are the screen's shared context:
 * they go into every launched intent or request, and type picks tile labels, icons and
 * mini-program paths. Every subscription lives in one CompositeSubscription that is cleared when
 * the view is destroyed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.questionbank.tiku.TikuListActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.activity.usercenter.SubClassPageActivity;
import com.telnonix.kaoyan.education.adapter.excellentcourse.RecoExcellentCourseAdapter;
import com.telnonix.kaoyan.education.base.BaseFragment;
import com.telnonix.kaoyan.education.bean.BannerClassDataResponse;
import com.telnonix.kaoyan.education.bean.MainBitmapInfoResponse;
import com.telnonix.kaoyan.education.bean.MainBitmapResponse;
import com.telnonix.kaoyan.education.bean.SystemMainResponse;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.entity.MyRecoClass;
import com.telnonix.kaoyan.education.entity.TypeInfo;
import com.telnonix.kaoyan.education.entity.TypeResponse;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment whose view state is split between fields set in onCreateView and fields filled later by
 * the Handler; the Handler must never run before onCreateView has assigned firstbanner and
 * testRecoAdapterA.
 */
public class TikuFragment extends BaseFragment {

    Banner firstbanner;
    /**
     * Image addresses for the top carousel, rebuilt by getBanner in the same order as BitmapBanner
     * so a carousel position indexes both lists.
     */
    List<String> images = new ArrayList<>();

    /**
     * Second carousel, built from three fixed entries in initBanner2 and never refreshed from the
     * network.
     */
    Banner firstbanner2;

    List<MainBitmapInfoResponse> mMainBitmap  = new ArrayList<>();
    /**
     * Server carousel entries; replaced wholesale by getBanner, and the click handler in message
     * case 0 reads the entry at the clicked position.
     */
    ArrayList<MainBitmapInfoResponse> BitmapBanner = new ArrayList<>();

    LinearLayout ll_chapter;
    LinearLayout ll_yati;
    LinearLayout ll_zhenti;
    LinearLayout ll_class,ll_ziliao;
    LinearLayout ll_vipban,ll_onebyone,ll_feiyueban;
    LinearLayout ll_class_list;

    /**
     * Defaults for weid, pid and gpid; all three go into every TikuListActivity intent and into
     * the gettype request, and pid is also copied into DataManager vipid before most launches.
     */
    public String weid = "2";
    public String pid = "-1";
    public String gpid = "0";
    /**
     * Grouped recommendations handed to testRecoAdapterA; cleared in getAllClassData and refilled
     * by message case 1.
     */
    private ArrayList<MyRecoClass> myRecoClassList = new ArrayList<>();

    private Unbinder unbinder;
    /**
     * Owns every network subscription so onDestroyView can cancel them all at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Either "kaoyan" (default) or "ncre" is tested below; any other value falls into the non-ncre
     * branches, except for the ziliao tile which has its own third path.
     */
    public String type = "kaoyan";
    /**
     * Replaced by the list returned from getTypeData; nothing in this class reads it afterwards.
     */
    private ArrayList<TypeInfo> mTypeInfoAry = new ArrayList<>();
    ArrayList<MyClass> myClasses = new ArrayList<>();
    private MyListView listView;
    private MyListView listViewC;
    /**
     * Starts empty; its data arrives only through message case 1.
     */
    private RecoExcellentCourseAdapter testRecoAdapterA;

    ImageView iv_vipban,iv_onebyone,iv_feiyueban,iv_ziliao;
    TextView tv_vipban,tv_onebyone,tv_feiyueban,tv_ziliao;

    /**
     * Order matters: views are found and listeners set before the requests start, so the Handler
     * can safely touch firstbanner and testRecoAdapterA when results arrive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tiku, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        // initBanner only configures the carousel; images and start() come later from message case
        // 0 once getBanner succeeds.
        initBanner(rootView);
        getBanner();

        // The adapter is attached empty and filled later by message case 1.
        testRecoAdapterA = new RecoExcellentCourseAdapter(getActivity());
        listViewC = (MyListView) rootView.findViewById(R.id.class_list);
        listViewC.setAdapter(testRecoAdapterA);

        ll_chapter = (LinearLayout)rootView.findViewById(R.id.ll_chapter);
        ll_yati = (LinearLayout)rootView.findViewById(R.id.ll_yati);
        ll_zhenti = (LinearLayout)rootView.findViewById(R.id.ll_zhenti);
        ll_class = (LinearLayout)rootView.findViewById(R.id.ll_class);
        ll_class_list = (LinearLayout)rootView.findViewById(R.id.ll_class_list);
        ll_ziliao = (LinearLayout)rootView.findViewById(R.id.ll_ziliao);
        ll_vipban = (LinearLayout)rootView.findViewById(R.id.ll_vipban);ll_onebyone = (LinearLayout)rootView.findViewById(R.id.ll_onebyone);
        ll_feiyueban = (LinearLayout)rootView.findViewById(R.id.ll_feiyueban);

        tv_vipban = (TextView) rootView.findViewById(R.id.tv_vipban);
        tv_onebyone = (TextView) rootView.findViewById(R.id.tv_onebyone);
        tv_feiyueban = (TextView) rootView.findViewById(R.id.tv_feiyueban);
        tv_ziliao = (TextView) rootView.findViewById(R.id.tv_ziliao);

        iv_vipban = (ImageView) rootView.findViewById(R.id.iv_vipban);
        iv_onebyone = (ImageView) rootView.findViewById(R.id.iv_onebyone);
        iv_feiyueban = (ImageView) rootView.findViewById(R.id.iv_feiyueban);
        iv_ziliao = (ImageView) rootView.findViewById(R.id.iv_ziliao);

        // The three TikuListActivity tiles send the same extras and differ only in the title text;
        // pid is sent both as pid and as vipid, libraryid is empty and position and curQuestion
        // are 0.
        ll_chapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TikuListActivity.class);
                intent.putExtra("title", "章节练习");
                intent.putExtra("weid", weid);

                intent.putExtra("pid", pid);

                intent.putExtra("gpid", gpid);
                intent.putExtra("vipid", pid);
                // The shared DataManager vipid is set to pid before startActivity so it already
                // holds the value when the next screen starts.
                DataManager.Instance().vipid = pid;
                intent.putExtra("libraryid", "");
                intent.putExtra("position", 0);
                intent.putExtra("curQuestion", 0);
                startActivity(intent);
            }
        });
        // Same launch as the chapter tile, with only the title changed.
        ll_zhenti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TikuListActivity.class);
                intent.putExtra("title", "历年真题");

                intent.putExtra("weid", weid);

                intent.putExtra("pid", pid);

                intent.putExtra("gpid", gpid);
                intent.putExtra("libraryid", "");
                intent.putExtra("vipid", pid);
                intent.putExtra("position", 0);
                intent.putExtra("curQuestion", 0);
                DataManager.Instance().vipid = pid;
                startActivity(intent);
            }
        });


        // Same launch again, with only the title changed.
        ll_yati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TikuListActivity.class);
                intent.putExtra("title", "考前押题");
                intent.putExtra("weid", weid);

                intent.putExtra("pid", pid);

                intent.putExtra("gpid", gpid);
                intent.putExtra("vipid", pid);
                DataManager.Instance().vipid = pid;
                intent.putExtra("libraryid", "");
                intent.putExtra("position", 0);
                intent.putExtra("curQuestion", 0);

                startActivity(intent);
            }
        });

        // Opens a fixed mini-program page through the WeChat SDK, always in the release build
        // type, whatever the value of type.
        ll_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new IWXAPI is created on every click; nothing is cached between clicks.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                String mobile = ConfigManager.Instance(context).loadString("phone");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";
                req.path = "diy/diy/index?id=1938";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        });

        ll_ziliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";  // 填小程序原始id
                // The article page depends on type: one id for "kaoyan", one for "ncre" and a
                // third for any other value.
                if (type.equals("kaoyan")) {
                    req.path = "article/article/articleDetail?id=1225";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                } else if (type.equals("ncre")){
                    req.path = "article/article/articleDetail?id=1226";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }else{
                    req.path = "article/article/articleDetail?id=1126";
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        });

        // SubClassPageActivity gets the tab index 2 for "ncre" and 1 otherwise, along with type,
        // so the same screen opens on a different tab.
        ll_vipban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SubClassPageActivity.class);
                if (type.equals("ncre")){
                    intent.putExtra("index", 2);
                }else{
                    intent.putExtra("index", 1);
                }
                intent.putExtra("type", type);
                DataManager.Instance().vipid = pid;
                startActivity(intent);
            }
        });

        // For "ncre" this tile leaves the app for a mini-program page; for every other type it
        // opens SubClassPageActivity on tab 2.
        ll_onebyone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type.equals("ncre")){
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    String mobile = ConfigManager.Instance(context).loadString("phone");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";   // 填小程序原始id
                    req.path = "diy/diy/index?id=1850";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SubClassPageActivity.class);
                    intent.putExtra("index", 2);
                    intent.putExtra("type", type);
                    DataManager.Instance().vipid = pid;
                    startActivity(intent);
                }
            }
        });

        // Always opens tab 0, whatever the value of type.
        ll_feiyueban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SubClassPageActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("type", type);
                DataManager.Instance().vipid = pid;
                startActivity(intent);
            }
        });

        // The three requests whose results reach the Handler start here; getTypeData stores its
        // result in a field instead.
        getAllClassData();
        // getTypeData reads weid, pid and gpid as they are now; changing them later does not
        // trigger another request.
        getTypeData();
        getSystemInfo();

        initBanner2(rootView);

        // The ncre branch relabels the tiles to match the ncre click actions above; the ziliao
        // tile keeps the same text and icon in both branches.
        if (type.equals("ncre")){

            tv_feiyueban.setText("全程班");
            tv_vipban.setText("电脑题库");
            tv_onebyone.setText("考试大纲");
            tv_ziliao.setText("免费资料");

            iv_vipban.setImageResource(R.drawable.tiku_nav_zhentiban);
            iv_onebyone.setImageResource(R.drawable.tiku_nav_quancheng);
            iv_feiyueban.setImageResource(R.drawable.tiku_nav_dagang);
            iv_ziliao.setImageResource(R.drawable.tiku_nav_ziliao);

        }else{
            tv_feiyueban.setText("全程班");
            tv_vipban.setText("三科联报");
            tv_onebyone.setText("一对一");
            tv_ziliao.setText("免费资料");

            iv_vipban.setImageResource(R.drawable.tiku_nav_vip);
            iv_onebyone.setImageResource(R.drawable.tiku_nav_one);
            iv_feiyueban.setImageResource(R.drawable.tiku_nav_feiyue);
            iv_ziliao.setImageResource(R.drawable.tiku_nav_ziliao);
        }

        return rootView;
    }

    //管理banner的bean类
    List<com.telnonix.kaoyan.education.entity.Banner> imagesList = new ArrayList<>();
    /**
     * Fills the lower carousel from three hard-coded entries whose type field (qun, feedback, vip)
     * picks the click action; it changes slides every 10 seconds with no indicator.
     */
    private void initBanner2(View view) {
      firstbanner2 = (Banner) view.findViewById(R.id.firstbanner2);
        firstbanner2.setBannerStyle(BannerConfig.NOT_INDICATOR);//隐藏指示器
        firstbanner2.setImageLoader(new GlideImageLoader());//设置图片加载器
        firstbanner2.setBannerAnimation(Transformer.DepthPage);//设置动画
        firstbanner2.isAutoPlay(true);//自动播放
        firstbanner2.setDelayTime(10000);//10秒切换

        // The click listener below reads this local list, not the field of the same name declared
        // above the method.
        List<com.telnonix.kaoyan.education.entity.Banner> imagesList = new ArrayList<>();
        List<String> list = new ArrayList<>();

        com.telnonix.kaoyan.education.entity.Banner banner4 = new com.telnonix.kaoyan.education.entity.Banner();
        banner4.name = "";
        banner4.imgUrl = "https://video.exam-app.example/image/default/D8DDA09C0FE14F90AB2A278CC403EACB-6-2.png";
        banner4.url = "";
        banner4.type = "qun";
        imagesList.add(banner4);
        // Each image address is added right after its entry, so list index i and imagesList index
        // i always refer to the same slide.
        list.add(banner4.imgUrl);

        com.telnonix.kaoyan.education.entity.Banner banner5 = new com.telnonix.kaoyan.education.entity.Banner();
        banner5.name = "";
        banner5.imgUrl = "https://video.exam-app.example/image/default/B721E08FF6874F20AB35C93EF9E085BD-6-2.png";
        banner5.url = "";
        banner5.type = "feedback";
        imagesList.add(banner5);
        list.add(banner5.imgUrl);

        com.telnonix.kaoyan.education.entity.Banner banner6 = new com.telnonix.kaoyan.education.entity.Banner();
        banner6.name = "";
        banner6.imgUrl = "https://video.exam-app.example/image/default/5A45D84214BA411FB0E30C1D22D7324C-6-2.png";
        banner6.url = "";
        banner6.type = "vip";
        imagesList.add(banner6);
        list.add(banner6.imgUrl);

        // Only the image addresses go to the widget; the click handler maps the position back to
        // an entry by index.
        firstbanner2.setImages(list);
        //个人banner设置
        firstbanner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // With the fixed order above, position 0 joins the group, 1 opens the feedback
                // dialog and 2 calls ShareButtonProcess.
                if (imagesList.get(position).type.equals("qun")){

                    // A stats record is built and sent before the action so the click is logged
                    // even if joining fails.
                    UserCountInfo userCountinfo = new UserCountInfo();
                    userCountinfo.page_code = "joinQQGroup";
                    userCountinfo.page_name = "加入QQ群";
                    userCountinfo.from_page_code = "UserCenterFragment";
                    userCountinfo.from_page_name = "个人";
                    userCountinfo.from_position_code = "Button_4";
                    userCountinfo.from_position_name = "加入QQ群";
                    userCountinfo.vendor = ConfigManager.Instance(getActivity()).loadString("channel")+"";
                    userCountinfo.content_type = "action";
                    userCountinfo.ext1 = "加入QQ群";
                    ApplicationUIUtils.setPageStatslog(userCountinfo);

                    // The group key is read from the "qun" config entry, which message case 2
                    // writes from the system info.
                    String key = ConfigManager.Instance(getActivity()).loadString("qun");
                    AccountManager.Instace(getActivity()).joinQQGroup(key);
                } else if (imagesList.get(position).type.equals("feedback")){

                    UserCountInfo userCountinfo = new UserCountInfo();
                    userCountinfo.page_code = "ImagViewDialog";
                    userCountinfo.page_name = "马上评论";
                    userCountinfo.from_page_code = "QuestionBankFragment";
                    userCountinfo.from_page_name = "题库";
                    userCountinfo.from_position_code = "ImagView_0";
                    userCountinfo.from_position_name = "马上评论";
                    userCountinfo.vendor = ConfigManager.Instance(getActivity()).loadString("channel")+"";
                    userCountinfo.content_type = "action";
                    userCountinfo.ext1 = "马上评论";
                    ApplicationUIUtils.setPageStatslog(userCountinfo);

                    // Feedback clicks are logged first and then show the feedback dialog.
                    DialogThridUtils.showBannerIgFeedBackWindowDialog(getActivity(), true,true);

                }  else if (imagesList.get(position).type.equals("vip")){
                    // vip slides send no stats record; they only show the app-page dialog.
                    ShareButtonProcess();
                }
            }
        });
        //开始自动轮播
        firstbanner2.start();
    }


    /**
     * Shows the app-page dialog; a ParseException from it is only printed, so the click then does
     * nothing visible.
     */
    public void ShareButtonProcess() {
        try {
            DialogThridUtils.showAppPageWindowDialog(getActivity(), true,true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unbinding releases the ButterKnife views, and clearing the subscriptions stops pending
     * requests so their callbacks no longer post to the Handler.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        subscriptions.clear();
    }


    /**
     * Only configures the top carousel: no indicator, Glide loading, DepthPage animation, 6-second
     * autoplay; it has no images until message case 0.
     */
    private void initBanner(View rootView) {
        firstbanner = (Banner) rootView.findViewById(R.id.firstbanner);
        firstbanner.setBannerStyle(BannerConfig.NOT_INDICATOR);//隐藏指示器
        firstbanner.setImageLoader(new GlideImageLoader());//设置图片加载器
        firstbanner.setBannerAnimation(Transformer.DepthPage);//设置动画
        firstbanner.isAutoPlay(true);//自动播放
        firstbanner.setDelayTime(6000);//6秒切换
    }


    /**
     * banner
     */
    private void getBanner(){
        // Requests carousel data with the fixed arguments "kaoyan" and "android", whatever the
        // value of type; errors are swallowed, so on failure the top carousel just stays empty.
        subscriptions.add(ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class).getanner("kaoyan","android").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MainBitmapResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof UnknownHostException){
                        }
                    }
                    @Override
                    public void onNext(MainBitmapResponse Response) {

                        // Only a result code of 200 with a non-empty info list updates anything;
                        // an empty list leaves the previous images and entries unchanged.
                        if (200 == Response.getResult_code()&&Response!=null)
                            if (Response.getInfo()!=null&&Response.getInfo().size()>0){
                                // BitmapBanner is replaced and images is rebuilt from the same
                                // list in the same order; for example three entries give three
                                // image addresses at indices 0 to 2.
                                BitmapBanner = Response.getInfo();
                                images.clear();
                                for (MainBitmapInfoResponse sListBean:Response.getInfo()
                                        ) {
                                    images.add(sListBean.getImg());
                                }
                                // Code 0 hands the new images to the Handler, which sets them on
                                // the carousel and starts it.
                                handler.sendEmptyMessage(0);
                            }
                    }
                }));
    }

    /**
     * Loads every class into DataManager for message case 1 to group; failures are ignored and the
     * list stays empty.
     */
    private void getAllClassData(){
        subscriptions.add(ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class).getAllClassData("1","100").subscribeOn(Schedulers.io())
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
                            if (Response.getInfo()!=null&&Response.getInfo().size()>0){

                                // The shared class list is replaced, not appended to, so repeated
                                // loads do not duplicate entries.
                                DataManager.Instance().myAllClassList.clear();
                                DataManager.Instance().myAllClassList.addAll(Response.getInfo());

                                // Cleared here so case 1 rebuilds the groups from scratch instead
                                // of adding to old ones.
                                myRecoClassList.clear();

                                handler.sendEmptyMessage(1);
                            }

                        }

                    }
                }));

    }

    /**
     * Fetches category data for the current weid, pid and gpid; a 200 result replaces mTypeInfoAry
     * and no message is posted.
     */
    private void getTypeData(){
        subscriptions.add(ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class).gettype(weid,pid,gpid).subscribeOn(Schedulers.io())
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
                        if (200 == Response.getResult_code()){

                            mTypeInfoAry.clear();
                            mTypeInfoAry = Response.getInfo();
                        }
                    }
                }));

    }

    /**
     * 获取系统信息
     */
    private void getSystemInfo(){
        // Loads server-side settings into DataManager; message case 2 then copies entry 0 into
        // persistent storage.
        subscriptions.add(ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class).getSystemInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SystemMainResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof UnknownHostException){
                        }
                    }
                    @Override
                    public void onNext(SystemMainResponse Response) {

                        if (200 == Response.getResult_code()&&Response!=null)
                            if (Response.getInfo().size()>0) {

                                 DataManager.Instance().listSystemInfo.clear();
                                 DataManager.Instance().listSystemInfo = Response.getInfo();

                                 handler.sendEmptyMessage(2);
                            }
                    }
                }));
    }



    /**
     * One Handler serves all three responses, bound to the looper of the thread that constructs
     * the fragment; the what code picks the job: 0 carousel, 1 recommendations, 2 settings.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 0:

                    // Case 0 sets the images, attaches a new click listener and starts the
                    // carousel each time the message arrives.
                    firstbanner.setImages(images);
                    firstbanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            UserCountInfo userCountinfo = new UserCountInfo();
                            // Position codes are "Banner_" plus the slide index, for example
                            // "Banner_2" for the third slide; page_code and page_name are set only
                            // on the in-app branches below.
                            userCountinfo.from_position_code = "Banner_"+position;
                            userCountinfo.from_position_name = ""+BitmapBanner.get(position).getTitle();
                            userCountinfo.from_page_code = "QuestionBankFragment";
                            userCountinfo.from_page_name = "题库";
                            userCountinfo.vendor = ConfigManager.Instance(getActivity()).loadString("channel")+"";
                            userCountinfo.content_type = "action";

                            // For "url" entries, a link containing "com.telnonix." goes to an
                            // app-store page, a link containing "mikaoshi" opens AllAppActivity,
                            // and any other link goes to a VIEW intent.
                            if (BitmapBanner.get(position).getType().equals("url")){
                                if (BitmapBanner.get(position).getUrl().contains("com.telnonix.")) {
                                    // split takes a regular expression, so each dot in the marker
                                    // matches any character.
                                    String[] urlParts=BitmapBanner.get(position).getUrl().split("com.telnonix.");
                                    // Example: a link ending in "com.telnonix.quiz" splits into
                                    // two parts, giving package "com.telnonix.quiz" and a market
                                    // details link; a link that ends with the marker itself leaves
                                    // only one part, since split drops trailing empty strings.
                                    if (urlParts.length>1){
                                        String packageName="com.telnonix."+urlParts[1];
                                        String url="market://details?id="+packageName;
                                        UIUtils.openAppstore(getActivity(), url);
                                    }else if (BitmapBanner.get(position).getUrl().contains("mikaoshi")){

                                        userCountinfo.page_code="AllAppActivity";
                                        userCountinfo.page_name="Html页面";

                                        // The in-app page gets the link and the entry title as
                                        // extras and starts with FLAG_ACTIVITY_NEW_TASK.
                                        Intent intent = new Intent(getActivity(), AllAppActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("url", BitmapBanner.get(position).getUrl());
                                        intent.putExtra("title", BitmapBanner.get(position).getTitle());
                                        getActivity().startActivity(intent);
                                    }else {
                                        // Any other link is handed to the system as a VIEW intent
                                        // on the parsed Uri.
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(BitmapBanner.get(position).getUrl());
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                }else if (BitmapBanner.get(position).getUrl().contains("mikaoshi")){

                                    userCountinfo.page_code="AllAppActivity";
                                    userCountinfo.page_name="Html页面";

                                    Intent intent = new Intent(getActivity(), AllAppActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", BitmapBanner.get(position).getUrl());
                                    intent.putExtra("title", BitmapBanner.get(position).getTitle());
                                    getActivity().startActivity(intent);
                                }else {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(BitmapBanner.get(position).getUrl());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            }
                            // A separate if, not else-if; since an entry has one type, only one of
                            // the two branches runs.
                            if (BitmapBanner.get(position).getType().equals("class")){

                                userCountinfo.page_code="CourseDetailActivity";
                                userCountinfo.page_name="课程详情";

                                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The entry's class id is passed as class_id for the course page
                                // to load.
                                intent.putExtra("class_id", BitmapBanner.get(position).getClassid());
                                getActivity().startActivity(intent);
                            }

                            // The stats record is sent after navigation for every clicked slide,
                            // even when its type matched neither branch.
                            ApplicationUIUtils.setPageStatslog(userCountinfo);

                        }
                    });

                    firstbanner.start();

                    break;
                // Groups classes into eleven fixed categories, keeping only classes whose type
                // contains the current type and whose class_type contains the category name; empty
                // categories are dropped.
                case 1:
                    String[] class_cata = "公开课,押题班,冲刺班,全程班,飞跃班,VIP班,三科联报,一对一,真题班,单科会员,专项班".split(",");
                    for (int i = 0; i < class_cata.length; i++) {
                        MyRecoClass mrc = new MyRecoClass();
                        mrc.cata = class_cata[i];
                        for (int j = 0; j < DataManager.Instance().myAllClassList.size(); j++) {
                            // Because contains is used, a class whose class_type names two
                            // categories, such as "全程班,VIP班", is added to both groups.
                            if (DataManager.Instance().myAllClassList.get(j).type.contains(type)&&DataManager.Instance().myAllClassList.get(j).class_type.contains(class_cata[i])){
                                if (class_cata[i].contains("全程班")||class_cata[i].contains("飞跃班")){
                                    // 全程班 and 飞跃班 matches are also appended to the shared
                                    // myRecoAdClassList, which this case never clears.
                                    DataManager.Instance().myRecoAdClassList.add(DataManager.Instance().myAllClassList.get(j));
                                }
                                mrc.recoClasses.add(DataManager.Instance().myAllClassList.get(j));
                            }
                        }
                        // Example: if only 公开课 and 全程班 have matches, the list ends with those two
                        // groups in that order.
                        if (mrc.recoClasses.size() > 0) myRecoClassList.add(mrc);
                    }
                    // The adapter gets the rebuilt list and is told to redraw.
                    testRecoAdapterA.setBanners(myRecoClassList);
                    testRecoAdapterA.notifyDataSetChanged();

                    break;
                // Copies fields from the first system-info entry into ConfigManager and SPUtils
                // for other screens to read.
                case 2:

                    String audiourl = DataManager.Instance().listSystemInfo.get(0).DownloadUrl;
                    // The audio link is stored only if it contains "http"; otherwise the earlier
                    // stored value is kept.
                    if (audiourl.contains("http")) ConfigManager.Instance(getActivity()).putString("audiourl",audiourl);

                    String qun = DataManager.Instance().listSystemInfo.get(0).qun;
                    // A null qun leaves the earlier stored group key in place.
                    if (qun!=null) ConfigManager.Instance(getActivity()).putString("qun",qun);

                    String vipqun = DataManager.Instance().listSystemInfo.get(0).vipqun;

                    if (vipqun!=null){
                        // Only the text before the first "MKS" is stored, trimmed; example: "123
                        // MKS456" stores "123". If the marker is missing or nothing follows it,
                        // nothing is stored.
                        String[] vipqunParts =vipqun.split("MKS") ;
                        if (vipqunParts.length>1){
                            ConfigManager.Instance(getActivity()).putString("vipqun",vipqunParts[0].trim());
                        }
                    }

                    // These links and texts are stored without checks, so a missing field is
                    // written as null.
                    String classurl = DataManager.Instance().listSystemInfo.get(0).payClassUrl;
                    ConfigManager.Instance(getActivity()).putString("classurl",classurl);


                    String booksurl = DataManager.Instance().listSystemInfo.get(0).payBookUrl;
                    ConfigManager.Instance(getActivity()).putString("booksurl",booksurl);

                    String vipurl = DataManager.Instance().listSystemInfo.get(0).vipUrl;
                    ConfigManager.Instance(getActivity()).putString("vipurl",vipurl);

                    String sharecontent = DataManager.Instance().listSystemInfo.get(0).sharecontent;
                    ConfigManager.Instance(getActivity()).putString("sharecontent",sharecontent);

                    String shareurl = DataManager.Instance().listSystemInfo.get(0).shareurl;
                    ConfigManager.Instance(getActivity()).putString("shareurl",shareurl);

                    String miTranslateUrl = DataManager.Instance().listSystemInfo.get(0).MiTranslateUrl;
                    ConfigManager.Instance(getActivity()).putString("MiTranslateUrl",miTranslateUrl);

                    // Group and comment texts go through SPUtils instead of ConfigManager; readers
                    // must use the matching store.
                    SPUtils.setBuluoUrl("buluo",DataManager.Instance().listSystemInfo.get(0).buluo);
                    SPUtils.setQunDes("qundes",DataManager.Instance().listSystemInfo.get(0).qundes);
                    SPUtils.setQunPaw("qunpaw",DataManager.Instance().listSystemInfo.get(0).qunpsw);
                    SPUtils.setComment("comment",DataManager.Instance().listSystemInfo.get(0).sharecontent);
                    // Concatenating with "" turns a null qq into the text "null".
                    SPUtils.setPrefString("kefuqq", DataManager.Instance().listSystemInfo.get(0).qq+"");

                    SPUtils.setPrefString("classcata", DataManager.Instance().listSystemInfo.get(0).classcata+"");

                    //微信公众号
                    String wechat = DataManager.Instance().listSystemInfo.get(0).wechat;
                    ConfigManager.Instance(getActivity()).putString("wechat",wechat);

                    String wechatimg = DataManager.Instance().listSystemInfo.get(0).wechatimg;
                    ConfigManager.Instance(getActivity()).putString("wechatimg",wechatimg);

                    //开关
                    String is_miReview = DataManager.Instance().listSystemInfo.get(0).is_miReview;
                    ConfigManager.Instance(getActivity()).putString("is_miReview",is_miReview);
                break;
            }

        }
    };
}
