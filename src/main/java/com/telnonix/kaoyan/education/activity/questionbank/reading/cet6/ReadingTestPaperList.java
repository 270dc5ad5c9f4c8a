/*
 * Shows the list of CET6 reading passages for one past exam paper, with one randomly picked banner
 * above it. onCreate sizes the banner area, sets up its flow view and logs a page visit. onResume
 * takes the passage list from the DataManager singleton and the "packName" and "year" extras, then
 * findView binds the widgets and setView builds the list with three extra rows appended. Tapping a
 * passage loads its answers, texts and explanations into DataManager and opens
 * ReadingQuestionDetail; the extra rows open a WeChat dialog, join a QQ group or show a course
 * recommendation. findView must run before setView, because setView uses the views that findView
 * assigns.
 */
package com.telnonix.kaoyan.education.activity.questionbank.reading.cet6;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.adapter.other.BannerAdapter;
import com.telnonix.kaoyan.education.adapter.questionbank.TestRAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.TitleInfo;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.providers.DownloadManager;
import com.telnonix.kaoyan.education.providers.downloads.DownloadService;
import com.telnonix.kaoyan.education.sqlite.cet6.TLDBCet6Helper;
import com.telnonix.kaoyan.education.sqlite.cet6.TLDBRCet6Helper;
import com.telnonix.kaoyan.education.utils.ApplicationUIUtils;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.CircleFlowIndicator;
import com.telnonix.kaoyan.education.widget.ViewFlow;

import java.util.ArrayList;
import java.util.Random;

/**
 * 阅读理解（真题题目列表）
 */

public class ReadingTestPaperList extends BasisActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Set to this in both onCreate and onResume; the list click listener uses it to build the
     * reading database helper and to start the detail screen.
     */
    private Context mContext;

    private BannerAdapter bannerAdapter;
    private FrameLayout framelayout;

    private TestRAdapter testAdapterA;

    private ListView titleListViewA;

    private TextView testTitleTextView;
    private TLDBCet6Helper cet6dbHelper;

    private Button btn_title_left;
    private Button btn_title_right;
    private TextView tv_title_name;
    private Button backButton;
    /**
     * Filled from the "year" extra and forwarded unchanged to the detail screen.
     */
    String year = "";
    /**
     * Filled from the "packName" extra; it becomes the title bar text and the PageStats_title
     * value.
     */
    String title = "";
    String root = "";
    int index = 0;

    private ViewFlow viewFlow;

    private ViewFlipper container;
    private int curView = 0;
    String testTitleString = "";

    private int mCurrentBytesColumnId;
    private int mTotalBytesColumnId;

    // 屏幕宽度
    private int screenWidth = 0;

    // 广告展示
    private ArrayList<Banner> listBanner = new ArrayList<Banner>();

    private DownloadManager mDownloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testr);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        mContext = this;
        if (cet6dbHelper == null) {
            cet6dbHelper = new TLDBCet6Helper(this);
        }
        // Adds one banner chosen at random from the shared banner list. For example, with 4
        // banners, nextInt(4) picks an index from 0 to 3. If the shared list is empty, listBanner
        // stays empty and the flow view gets no items.
        if (DataManager.Instance().myBannerClassList.size() > 0) {
            Random random = new Random();
            int tempRandom = random.nextInt(DataManager.Instance().myBannerClassList.size());
            listBanner.add(DataManager.Instance().myBannerClassList.get(tempRandom));
        }
        bannerAdapter = new BannerAdapter(getApplicationContext());
        bannerAdapter.setBanners(listBanner);

        framelayout = (FrameLayout) findViewById(R.id.framelayout);
        ViewGroup.LayoutParams params = framelayout.getLayoutParams();
        // Keeps the banner area at a 640:360 aspect ratio across the screen width. For example, a
        // 1080 px wide screen gives 1080*360/640 = 607 px after integer division.
        params.height = screenWidth * 360 / 640;
        params.width = screenWidth;
        framelayout.setLayoutParams(params);

        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        // The side buffer is the number of banners, which is 0 or 1 here because at most one
        // banner is added above.
        viewFlow.setmSideBuffer(listBanner == null ? 0 : listBanner.size());

        final TextView tv_indic_lable = (TextView) findViewById(R.id.tv_indic_lable);

        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        viewFlow.setSelection(0);

        // Auto-flow only runs with more than one banner, so with the zero or one banner added
        // above, the timer is stopped.
        if (listBanner == null || listBanner.size() <= 1) {
            viewFlow.stopAutoFlowTimer();
        } else {
            indic.setVisibility(View.VISIBLE);
            viewFlow.setFlowIndicator(indic);
            viewFlow.startAutoFlowTimer();
        }
        viewFlow.setAdapter(bannerAdapter);

        viewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

            @Override
            public void onSwitched(View view, int position) {

                // Shows the name of the banner now on screen in the label, but only when the
                // adapter returns a banner for that position.
                if (bannerAdapter != null) {
                    Banner banner = bannerAdapter.getItem(position);
                    if (banner != null) {
                        tv_indic_lable.setText(banner.name);
                    }

                }
            }
        });

        // Hides the indicator only when there is exactly one banner.
        if (listBanner.size() == 1) {
            indic.setVisibility(View.GONE);
        } else {
            indic.setVisibility(View.VISIBLE);
        }

        // 设置监听
        viewFlow.setOnItemClickListener(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("packName");
        year = intent.getStringExtra("year");

        UserCountInfo info = new UserCountInfo();
        info.page_code = "ReadingTestPaperList";
        info.page_name = "阅读真题题目列表";
        info.from_page_code = "RTestLib";
        info.from_page_name = "阅读真题列表";
        // The source position and the ext fields come from the PageStats values that the row click
        // handler here also writes, so they describe the screen and row that led here.
        info.from_position_code = "ListView_" + DataManager.Instance().PageStats_index;
        info.from_position_name = "" + title;
        info.vendor = "" + ConfigManager.Instance(this).loadString("channel");
        info.content_type = "test_content_list";
        info.ext1 = "" + DataManager.Instance().PageStats_year;
        info.ext2 = "" + DataManager.Instance().PageStats_title;
        // Hands the filled record to ApplicationUIUtils.setPageStatslog for page-visit logging.
        ApplicationUIUtils.setPageStatslog(info);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_title, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * 启动 DownloadService
     */
    private void startDownloadService(){
        // 实例化Intent作为描述需要执行的操作的抽象描述
        Intent intent = new Intent();
        // 指定要启动的Service
        intent.setClass(this, DownloadService.class);
        // startService(intent) 方法，并且直接传Intent参数，表示让android系统去运行在该Intent中指定的Service
        startService(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
        // Reloads the passage list from DataManager on every resume. setView then rebuilds the
        // adapter from it, so the list shows whatever the shared list currently holds.
        titleList = DataManager.Instance().titleInfoList;
        Intent intent = getIntent();
        title = intent.getStringExtra("packName");
        year = intent.getStringExtra("year");

        findView();
        setView();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Passages in list order. Adapter positions below its size map straight to these entries, and
     * the three positions after it are the extra rows that setView appends.
     */
    private ArrayList<TitleInfo> titleList;

    private AdapterView.OnItemClickListener titleOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {

            // 列表末尾的三项为附加入口：微信、QQ群、课程推荐
            if (position > titleList.size() - 1) {
                // For example, with 5 passages, position 5 is WeChat, 6 is the QQ group and 7 is
                // the course row. This matches the order in which setView appends them.
                if (position == titleList.size()) {
                    DialogThridUtils.showWinxinWindowDialog(ReadingTestPaperList.this, true, true);
                } else if (position == (titleList.size() + 1)) {
                    // The QQ group key comes from the "qun" config value.
                    String qq = ConfigManager.Instance(ReadingTestPaperList.this).loadString("qun");
                    AccountManager.Instace(ReadingTestPaperList.this).joinQQGroup(qq);
                } else if (position == (titleList.size() + 2)) {
                    toClassDetils();
                }
            } else {
                TitleInfo titleInfo = titleList.get(position);
                int titleNum = titleInfo.TitleNum;

                // 从阅读题库读取答案、原文和解析
                TLDBRCet6Helper dbrhelper = new TLDBRCet6Helper(mContext);

                // The answers, texts and explanations go on the DataManager singleton keyed by the
                // passage's TitleNum, because the detail intent itself carries only the position,
                // year and title.
                DataManager.Instance().anwserList = dbrhelper.getAnswers(titleNum);

                DataManager.Instance().textList = dbrhelper.geTexts(titleNum);
                DataManager.Instance().rExplains = dbrhelper.getExplains(titleNum);

                Intent intent = new Intent();
                intent.setClass(mContext, ReadingQuestionDetail.class);
                intent.putExtra("position", position);
                intent.putExtra("year", year);
                // The heading joins PackName and PartType. For example, a PackName of X with a
                // PartType of 2 gives "X-第2篇".
                intent.putExtra("title", titleInfo.PackName + "-第"
                        + titleInfo.PartType + "篇");


                // Records this screen's title, the tapped position and the passage heading in the
                // PageStats fields, the same shared fields that onCreate reads for its own log.
                DataManager.Instance().PageStats_title = ReadingTestPaperList.this.title;
                DataManager.Instance().PageStats_index = "" + position;
                DataManager.Instance().PageStats_Number_text = titleInfo.PackName + "-第"
                        + titleInfo.PartType + "篇";
                mContext.startActivity(intent);
            }

        }
    };

    public void findView() {

        titleListViewA = (ListView) findViewById(R.id.test_listA);
        // backButton and btn_title_left are both looked up from R.id.btn_title_left, so they refer
        // to the same view.
        backButton = (Button) findViewById(R.id.btn_title_left);
        testTitleTextView = (TextView) findViewById(R.id.btn_title);

        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        // The right title button gets a download-all background but is left invisible.
        btn_title_right.setVisibility(View.INVISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.downloadall);
        Button btn_title = (Button) findViewById(R.id.btn_title);
        // R.id.btn_title is read here as a Button to set the title text; testTitleTextView holds
        // the same view.
        btn_title.setText(title);
    }

    public void setView() {

        // Works on a copy, so the appended rows never get into the shared titleList.
        ArrayList<TitleInfo> rows = new ArrayList<TitleInfo>();
        rows.addAll(titleList);
        // 附加入口项，以负的 PartType 区分
        TitleInfo wechatRow = new TitleInfo();
        // The extra rows are marked with negative PartType values. Their append order (WeChat, QQ
        // group, course) must match the position checks in the row click handler.
        wechatRow.PartType = -3;
        TitleInfo qqGroupRow = new TitleInfo();
        qqGroupRow.PartType = -1;
        TitleInfo courseRow = new TitleInfo();
        courseRow.PartType = -2;

        rows.add(wechatRow);
        rows.add(qqGroupRow);
        rows.add(courseRow);

        testAdapterA = new TestRAdapter(ReadingTestPaperList.this,
                rows);

        titleListViewA.setAdapter(testAdapterA);
        // Listeners are reattached on each resume, together with the new adapter.
        titleListViewA.setOnItemClickListener(titleOnItemClickListener);
        btn_title_left.setOnClickListener(backOnClickListener);
        btn_title_right.setOnClickListener(downOnClickListener);
    }


    private View.OnClickListener backOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closing the activity returns to the previous screen.
            ReadingTestPaperList.this.finish();
        }
    };

    private View.OnClickListener downOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            for (int i = 0; i < DataManager.Instance().titleListA.size(); i++) {

            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    private void toClassDetils() {
        String from_page_code = "ReadingTestPaperList";
        String from_page_name = "阅读真题题目列表";
        // Both ad values come from config. The URL decides which screen opens: the course detail
        // screen or an in-app page.
        String adChickPicUrl = ConfigManager.Instance(ReadingTestPaperList.this).loadString("adChickPicUrl");
        String adTitle = ConfigManager.Instance(ReadingTestPaperList.this).loadString("adTitle");
        if (adChickPicUrl.contains("classid")) {
            // Nothing happens unless the class info response was already stored in DataManager,
            // since it is passed as the "cetLevelInfo" extra.
            if (DataManager.Instance().myclassInfoResponse != null) {
                final Intent intent = new Intent(ReadingTestPaperList.this, CourseDetailActivity.class);
                // NEW_TASK starts the course detail screen in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UserCountInfo userCountInfo = new UserCountInfo();
                userCountInfo.from_page_code = from_page_code;
                userCountInfo.from_page_name = from_page_name;
                // The position code counts the course row as titleList.size() + 1.
                userCountInfo.from_position_code = "ListView_" + (titleList.size() + 1);
                userCountInfo.from_position_name = "" + adTitle;

                intent.putExtra(UserCountInfo.TYPE_USER, userCountInfo);
                intent.putExtra("from_page_code", "ReadingTestPaperList(阅读推荐)");
                intent.putExtra("from_position_code", "List:2");
                intent.putExtra("cetLevelInfo", DataManager.Instance().myclassInfoResponse);
                startActivity(intent);
            }

        } else {
            // Any other URL opens in AllAppActivity, but only when it is longer than five
            // characters.
            if (adChickPicUrl.length() > 5) {
                Intent intent = new Intent(ReadingTestPaperList.this, AllAppActivity.class);
                intent.putExtra("url", adChickPicUrl);
                intent.putExtra("title", adTitle);
                if (!adChickPicUrl.equals("")) {
                    startActivity(intent);
                }
            }
        }
    }

    private  void showDownloadList() {
    }

}
