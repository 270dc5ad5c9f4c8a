/*
 * Shows one question-bank category screen. onCreate reads title, weid, pid and gpid from the
 * launching Intent and vipid from DataManager, wires the title bar and three shortcut rows, then
 * calls initBanner and getTypeData in that order. The banner is built locally from three fixed
 * entries. Its clicks are resolved through imagesList, which must stay index-aligned with the URL
 * list given to the Banner. getTypeData requests type entries on an io thread and handles the
 * reply on the main thread, where mTypeInfoAry is rebuilt and handed to TikuInfoAdapter for the
 * list.
 */
package com.telnonix.kaoyan.education.activity.questionbank.tiku;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.usercenter.MyExerciseQuestionActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyFavQuestionActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyWrongQuestionActivity;
import com.telnonix.kaoyan.education.adapter.other.TikuInfoAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.TypeInfo;
import com.telnonix.kaoyan.education.entity.TypeResponse;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.utils.ApplicationUIUtils;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.utils.GlideImageLoader;
import com.telnonix.kaoyan.education.widget.MyListView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TikuListActivity extends BasisActivity {
    private MyListView listView;
    private TikuInfoAdapter testAdapterA;
    /**
     * Rows shown by the list. Each successful response either clears and refills this list or
     * replaces it with the response's own list.
     */
    private ArrayList<TypeInfo> mTypeInfoAry = new ArrayList<>();
    /**
     * title, weid, pid and gpid come from Intent extras, and vipid is copied once in onCreate.
     * title is also the filter key in getTypeData, and vipid is forwarded by the three shortcut
     * rows.
     */
    public String title,weid,pid,gpid,vipid;
    private Button btn_title_left,btn_title_right;
    private Button tv_title_name;

    private Context mContext;
    private LinearLayout banner_ll;
    Banner firstbanner;
    /**
     * Parallel to the URL list built in initBanner: the click position indexes this list to find
     * the banner's type.
     */
    List<com.telnonix.kaoyan.education.entity.Banner> imagesList = new ArrayList<>();
    LinearLayout ll_my_fav;
    LinearLayout ll_my_wrong;
    LinearLayout ll_my_exercise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiku_list);
        // While this screen is in front, the volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContext=this;
        Intent mIntent = getIntent();
        title=mIntent.getStringExtra("title");
        weid=mIntent.getStringExtra("weid");
        pid=mIntent.getStringExtra("pid");
        gpid=mIntent.getStringExtra("gpid");
        // Read only once, so a later change to DataManager's vipid is not seen by the shortcut
        // Intents sent from this screen.
        vipid= DataManager.Instance().vipid;
        testAdapterA = new TikuInfoAdapter(TikuListActivity.this);
        listView = (MyListView) findViewById(R.id.tiku_list);
        listView.setAdapter(testAdapterA);

        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.share);

        tv_title_name = (Button) findViewById(R.id.btn_title);
        tv_title_name.setText(title);
        btn_title_left.setOnClickListener(leftOnClickListener);
        btn_title_right.setBackgroundResource(R.drawable.share);
        banner_ll = (LinearLayout)findViewById(R.id.banner_ll);
        ll_my_fav=(LinearLayout)findViewById(R.id.ll_my_fav);
        ll_my_wrong=(LinearLayout)findViewById(R.id.ll_my_wrong);
        ll_my_exercise=(LinearLayout)findViewById(R.id.ll_my_exercise);

        // Opens the same page dialog as ShareButtonProcess, here with the activity itself as
        // context. The dialog call declares ParseException, so it has to be caught.
        btn_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DialogThridUtils.showAppPageWindowDialog(TikuListActivity.this,true,true);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Each shortcut opens the list its "type" extra names: "1" favourites from ll_my_fav, "2"
        // wrong questions from ll_my_wrong and "3" exercises from ll_my_exercise.
        ll_my_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TikuListActivity.this, MyFavQuestionActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("vipid",vipid);
                startActivity(intent);
            }
        });
        ll_my_wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TikuListActivity.this, MyWrongQuestionActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("vipid",vipid);
                startActivity(intent);
            }
        });
        ll_my_exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TikuListActivity.this, MyExerciseQuestionActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("vipid",vipid);
                startActivity(intent);
            }
        });
        // The banner needs no network data, so it is set up before the type request starts.
        initBanner();
        getTypeData();
    }
    private void initBanner(){
        firstbanner = (Banner) findViewById(R.id.firstbanner);
        // The banner has no indicator and advances by itself every 6000 ms, that is every 6
        // seconds, with a depth-page transition.
        firstbanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        firstbanner.setImageLoader(new GlideImageLoader());
        firstbanner.setBannerAnimation(Transformer.DepthPage);
        firstbanner.isAutoPlay(true);
        firstbanner.setDelayTime(6000);
        List<String> list = new ArrayList<String>();
        // Each entry is added to imagesList and its imgUrl to list in the same order. So position
        // 0 is "qun", 1 is "feedback" and 2 is "vip".
        com.telnonix.kaoyan.education.entity.Banner banner=new com.telnonix.kaoyan.education.entity.Banner();
        banner.name="";
        banner.imgUrl="https://video.exam-app.example/image/default/D8DDA09C0FE14F90AB2A278CC403EACB-6-2.png";
        banner.url="";
        banner.type="qun";
        imagesList.add(banner);
        list.add(banner.imgUrl);

        com.telnonix.kaoyan.education.entity.Banner banner2=new com.telnonix.kaoyan.education.entity.Banner();
        banner2.name="";
        banner2.imgUrl="https://video.exam-app.example/image/default/B721E08FF6874F20AB35C93EF9E085BD-6-2.png";
        banner2.url="";
        banner2.type="feedback";
        imagesList.add(banner2);
        list.add(banner2.imgUrl);

        com.telnonix.kaoyan.education.entity.Banner banner3=new com.telnonix.kaoyan.education.entity.Banner();
        banner3.name="";
        banner3.imgUrl="https://video.exam-app.example/image/default/5A45D84214BA411FB0E30C1D22D7324C-6-2.png";
        banner3.url="";
        banner3.type="vip";
        imagesList.add(banner3);
        list.add(banner3.imgUrl);
        // The Banner receives only the URLs; the type of each image is kept in imagesList.
        firstbanner.setImages(list);
        // Each banner type triggers its own action: QQ group, feedback dialog or share dialog
        firstbanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Types are compared by exact equals, so a type outside the three handled ones
                // makes a click do nothing.
                if (imagesList.get(position).type.equals("qun")){
                    // A stats record built from fixed codes is logged before the action runs. The
                    // same pattern repeats in the feedback branch.
                    UserCountInfo userCountInfo = new UserCountInfo();
                    userCountInfo.page_code = "joinQQGroup";
                    userCountInfo.page_name = "加入QQ群";
                    userCountInfo.from_page_code = "UserCenterFragment";
                    userCountInfo.from_page_name = "个人";
                    userCountInfo.from_position_code = "Button_4";
                    userCountInfo.from_position_name = "加入QQ群";
                    // Concatenating with "" yields a String even when the stored value is null,
                    // which then becomes the text "null".
                    userCountInfo.vendor = ConfigManager.Instance(mContext).loadString("channel")+"";
                    userCountInfo.content_type = "action";
                    userCountInfo.ext1 = "加入QQ群";
                    ApplicationUIUtils.setPageStatslog(userCountInfo);
                    // The group number passed to joinQQGroup is whatever the config holds under
                    // the key "qun".
                    String qq = ConfigManager.Instance(mContext).loadString("qun");
                    AccountManager.Instace(mContext).joinQQGroup(qq);
                }else if (imagesList.get(position).type.equals("feedback")){
                    UserCountInfo userCountInfo = new UserCountInfo();
                    userCountInfo.page_code = "ImagViewDialog";
                    userCountInfo.page_name = "马上评论";
                    userCountInfo.from_page_code = "QuestionBankFragment";
                    userCountInfo.from_page_name = "题库";
                    userCountInfo.from_position_code = "ImagView_0";
                    userCountInfo.from_position_name = "马上评论";
                    userCountInfo.vendor = ConfigManager.Instance(mContext).loadString("channel")+"";
                    userCountInfo.content_type = "action";
                    userCountInfo.ext1 = "马上评论";
                    ApplicationUIUtils.setPageStatslog(userCountInfo);
                    DialogThridUtils.showBannerIgFeedBackWindowDialog(mContext,true,true);
                }else if (imagesList.get(position).type.equals("vip")) {
                    // The "vip" banner opens the same dialog as the title bar's right button.
                    ShareButtonProcess();
                }
            }
        });
        firstbanner.start();
    }
    /**
     * Public entry point that shows the page dialog with mContext and absorbs the checked
     * ParseException.
     */
    public void ShareButtonProcess(){
        try {
            DialogThridUtils.showAppPageWindowDialog(mContext,true,true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        // Adds nothing beyond the base class; the list is loaded only once, from onCreate.
        super.onResume();
    }
    private void getTypeData(){
        // Builds the service against a fixed base URL and passes the three Intent ids to gettype.
        // The work runs on Schedulers.io and the callbacks run on the Android main thread, so
        // onNext may touch the adapter directly.
        ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class).gettype(weid,pid,gpid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TypeResponse>() {
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TypeResponse response) {
                        // Replies with any result code other than 200 leave mTypeInfoAry and the
                        // adapter untouched.
                        if (200 == response.getResult_code()) {
                            mTypeInfoAry.clear();
                            // For these categories only entries whose name contains the title are shown
                            if (title.equals("章节练习")||title.equals("历年真题")||title.equals("考前押题"))
                            {
                                for (int i=0;i<response.getInfo().size();i++)
                                {
                                    if (response.getInfo().get(i).name.contains(title))
                                    {
                                        mTypeInfoAry.add(response.getInfo().get(i));
                                    }
                                }
                            }
                            else {
                                // The field now refers to the response's list itself, not to a
                                // copy.
                                mTypeInfoAry = response.getInfo();
                            }
                            // Zero matching entries skip the adapter update. The adapter is only
                            // refreshed when at least one row remains.
                            if (mTypeInfoAry.size() > 0) {
                                testAdapterA.setBanners(mTypeInfoAry);
                                testAdapterA.notifyDataSetChanged();
                            }
                        }
                    }

                });
    }
    /**
     * The left title button closes this screen and returns to the previous one.
     */
    private View.OnClickListener leftOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
