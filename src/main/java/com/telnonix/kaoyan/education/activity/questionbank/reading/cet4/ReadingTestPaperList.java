/*
 * Shows the reading-comprehension papers of one pack as a list, with one randomly picked banner
 * above it and three extra rows appended below the papers. onCreate sizes and fills the banner and
 * logs a page-stats record. onResume takes the paper list from the shared DataManager singleton
 * and rebuilds the list adapter on every return to the foreground. Tapping a paper loads its
 * answers, texts and explanations from TLDBRCet4Helper into DataManager fields before
 * ReadingQuestionDetail is started. The extra rows open a WeChat dialog, join a QQ group, or open
 * a course or web page; their list positions are counted from the size of titleList.
 */
package com.telnonix.kaoyan.education.activity.questionbank.reading.cet4;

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
import com.telnonix.kaoyan.education.sqlite.cet4.TLDBCet4Helper;
import com.telnonix.kaoyan.education.sqlite.cet4.TLDBRCet4Helper;
import com.telnonix.kaoyan.education.utils.ApplicationUIUtils;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.CircleFlowIndicator;
import com.telnonix.kaoyan.education.widget.ViewFlow;

import java.util.ArrayList;
import java.util.Random;

public class ReadingTestPaperList extends BasisActivity implements AdapterView.OnItemClickListener {

    /**
     * Holds the same list object as DataManager.Instance().titleInfoList, assigned in onResume.
     * The click handler maps list positions onto it, so it must match the rows built in setView.
     */
    private ArrayList<TitleInfo> titleList;
    private TestRAdapter testAdapterA;
    private ListView titleListViewA;
    String year = "";
    String title = "";
    String root = "";
	private Button backButton;
    private TextView testTitleTextView;
    private Button btn_title_left;
    private  Button btn_title_right;
    private TextView tv_title_name;
    private DownloadManager mDownloadManager;

    private Context mContext;
    private ViewFlipper container;

    private int mTotalBytesColumnId;

    private int mCurrentBytesColumnId;

    private TLDBCet4Helper cet4dbHelper;
    int index = 0;

    private int curView = 0;
    String testTitleString="";
    private int screenWidth = 0;
    private ViewFlow viewFlow;
	private FrameLayout framelayout;
	
	private BannerAdapter bannerAdapter;
	private  ArrayList<Banner> listBanner = new ArrayList<Banner>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testr);
        
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;

        mContext = this;
        if(cet4dbHelper == null){
            cet4dbHelper = new TLDBCet4Helper(this);
        }
       
		Random random = new Random();
		
		// At most one banner is added, picked at random; for example, with 4 cached banners,
		// nextInt(4) picks index 0 to 3. With none cached, listBanner stays empty.
		int size = DataManager.Instance().myBannerClassList.size();
		if(size>0){
			int location =random.nextInt(size);
			listBanner.add(DataManager.Instance().myBannerClassList.get(location));
		}
		


		bannerAdapter = new BannerAdapter(getApplicationContext());
		bannerAdapter.setBanners(listBanner);

		framelayout = (FrameLayout) this.findViewById(R.id.framelayout);
		ViewGroup.LayoutParams lp_rlBanner = framelayout 
				.getLayoutParams();
		// Keeps a 640:360 frame at full screen width. For example, a width of 1080 gives 1080 *
		// 360 / 640 = 607 after integer division.
		lp_rlBanner.height = screenWidth * 360 / 640;
		lp_rlBanner.width = screenWidth;
		framelayout.setLayoutParams(lp_rlBanner);

		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		viewFlow.setmSideBuffer(listBanner == null ? 0 : listBanner.size());
		final TextView tv_indic_lable = (TextView) findViewById(R.id.tv_indic_lable);
		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		viewFlow.setSelection(0);
		// listBanner holds zero or one item here, so this always takes the else branch and the
		// auto-flow timer is stopped.
		if (listBanner != null && listBanner.size() > 1) {
			indic.setVisibility(View.VISIBLE);
			viewFlow.setFlowIndicator(indic);
			viewFlow.startAutoFlowTimer();
		} else {
			viewFlow.stopAutoFlowTimer();
		}
		viewFlow.setAdapter(bannerAdapter);

		viewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

			@Override
			public void onSwitched(View view, int position) {
				if (bannerAdapter != null) {
					Banner banner = bannerAdapter.getItem(position);
					if (banner != null) {
						tv_indic_lable.setText(banner.name);
					}
				}
			}
		});
		
		// Overrides the visibility set above: the indicator is hidden with exactly one banner, but
		// stays visible when listBanner is empty.
		if(listBanner.size() ==1){
			indic.setVisibility(View.GONE);
		}else{
			indic.setVisibility(View.VISIBLE);
		}
		// Banner taps go to this activity's own onItemClick, which does nothing.
		viewFlow.setOnItemClickListener(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("packName");
        year = intent.getStringExtra("year");
		UserCountInfo userCountInfo = new UserCountInfo();
		userCountInfo.page_code = "ReadingTestPaperList";
		userCountInfo.page_name = "阅读真题题目列表";
		userCountInfo.from_page_code="RTestLib";
		userCountInfo.from_page_name="阅读真题列表";
		// from_position_code and the ext fields take the values last stored in DataManager's
		// PageStats fields, which the paper click handler in this class also writes.
		userCountInfo.from_position_code="ListView_"+DataManager.Instance().PageStats_index;
		userCountInfo.from_position_name=""+title;
		userCountInfo.vendor=""+ConfigManager.Instance(ReadingTestPaperList.this).loadString("channel");
		userCountInfo.content_type="test_content_list";
		userCountInfo.ext1 =""+ DataManager.Instance().PageStats_year;
		userCountInfo.ext2 =""+ DataManager.Instance().PageStats_title;
		ApplicationUIUtils.setPageStatslog(userCountInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_title, menu);
        return true;
    }

    private void startDownloadService() {
        Intent i = new Intent();
        i.setClass(this, DownloadService.class);
        startService(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
        // Runs after onCreate and again on each resume, so the list is rebuilt from whatever
        // titleInfoList holds at that moment. A null list would make the addAll in setView throw a
        // NullPointerException.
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
    public void findView() {
        titleListViewA = (ListView) findViewById(R.id.test_listA);
        backButton = (Button) findViewById(R.id.btn_title_left);
        testTitleTextView = (TextView) findViewById(R.id.btn_title);
        // Looks up the same view as backButton; the back listener is attached through this
        // reference in setView.
        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.INVISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.downloadall);
        // The title view is cast to Button here but to TextView above; both work because Button
        // extends TextView.
        Button titleTextView = (Button) findViewById(R.id.btn_title);
        titleTextView.setText(title);
    }

    public void setView() {
    	// The order of the appends below fixes the click positions. With n papers, the WeChat row
    	// is at n, the QQ row at n + 1 and the course row at n + 2. For example, with n = 5 they
    	// sit at 5, 6 and 7.
    	ArrayList<TitleInfo> rows = new ArrayList<TitleInfo>();
    	rows.addAll(titleList);
    	// Extra rows after the papers; their clicks are handled in titleOnItemClickListener
    	TitleInfo qqGroupRow=new TitleInfo();
    	// PartType is the only field set on these rows. The click handler in this class identifies
    	// them by position, not by this value.
    	qqGroupRow.PartType=-1;
    	
    	TitleInfo courseRow=new TitleInfo();
    	courseRow.PartType=-2;
    	TitleInfo wechatRow=new TitleInfo();
    	wechatRow.PartType=-3;
    	rows.add(wechatRow);
    	rows.add(qqGroupRow);
    	rows.add(courseRow);
    	
        testAdapterA = new TestRAdapter(this,rows);
        titleListViewA.setAdapter(testAdapterA);

        titleListViewA.setOnItemClickListener(titleOnItemClickListener);
        btn_title_left.setOnClickListener(backOnClickListener);
        btn_title_right.setOnClickListener(downOnClickListener);

    }

    private void showDownloadList() {
    }
    /**
     * Closes this screen and returns to the one that started it.
     */
    private View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private View.OnClickListener downOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        	for(int i=0;i<DataManager.Instance().titleListA.size();i++){
        		
        	}
        }
    };
    /**
     * Chooses a target from the saved adChickPicUrl. If it contains "classid" and course info is
     * cached in DataManager, CourseDetailActivity opens with that cached response. If there is no
     * cached info, nothing happens. Any other URL longer than five characters opens in
     * AllAppActivity with the saved adTitle.
     */
    private void toClassDetils() {
    	String adChickPicUrl = ConfigManager.Instance(this).loadString(
				"adChickPicUrl");
    	String adTitle= ConfigManager.Instance(this).loadString("adTitle");
		if(adChickPicUrl.contains("classid")){
			if(DataManager.Instance().myclassInfoResponse != null){
				Intent intent=new Intent(ReadingTestPaperList.this, CourseDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				UserCountInfo userCount = new UserCountInfo();
				userCount.from_page_code = "ReadingTestPaperList";
				userCount.from_page_name = "阅读真题题目列表";
				// Records the position as titleList.size() + 1 with the ad title as the position
				// name.
				userCount.from_position_code = "ListView_"+(titleList.size()+1);
				userCount.from_position_name =""+adTitle;
				intent.putExtra(UserCountInfo.TYPE_USER, userCount);
				intent.putExtra("from_page_code", "ReadingTestPaperList(阅读推荐)");
				intent.putExtra("from_position_code", "List:"+2);
				intent.putExtra("cetLevelInfo", DataManager.Instance().myclassInfoResponse);
				startActivity(intent);
			}
		}else{
			if (adChickPicUrl != null && adChickPicUrl.length() > 5) {
				Intent intent = new Intent(ReadingTestPaperList.this,
						AllAppActivity.class);
				intent.putExtra("url", adChickPicUrl);
				intent.putExtra("title", adTitle);
				if (!adChickPicUrl.equals("")) {
					startActivity(intent);
				}
			}
		}
    }
    
    private AdapterView.OnItemClickListener titleOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
        	
        	// True for any position at or past the end of titleList, which are the three appended
        	// rows. For example, with 5 papers, position 5 opens the WeChat dialog, 6 joins the
        	// group stored under the "qun" config key, and 7 calls toClassDetils.
        	if(position>titleList.size()-1){
        		if (position == titleList.size()) {
        			DialogThridUtils.showWinxinWindowDialog(ReadingTestPaperList.this, true, true);
    			}else if (position == titleList.size() + 1) {
    				
    				String qunKey = ConfigManager.Instance(ReadingTestPaperList.this).loadString("qun");
    				AccountManager.Instace(ReadingTestPaperList.this).joinQQGroup(qunKey);
    				
    			}else if (position == titleList.size() + 2) {
    			   toClassDetils();
    			}
        	}else{
        		// Paper positions index titleList directly, because setView copies it unchanged to
        		// the front of the rows.
        		final TitleInfo titleInfo=titleList.get(position);
    	        int titleIndex= titleInfo.TitleNum;
    	        // A new helper is built on each tap and queried by TitleNum. The results are
    	        // stored on the DataManager singleton before the next screen is started, not
    	        // passed through the intent.
    	        TLDBRCet4Helper tldbrCet4Helper =new TLDBRCet4Helper(mContext);
    	        DataManager.Instance().anwserList = tldbrCet4Helper.getAnswers(titleIndex);
    	        DataManager.Instance().textList = tldbrCet4Helper.geTexts(titleIndex);
    	        DataManager.Instance().rExplains =tldbrCet4Helper.getExplains(titleIndex);
              Intent intent = new Intent();
              intent.setClass(mContext, ReadingQuestionDetail.class);
              intent.putExtra("position",position);
              intent.putExtra("year", ReadingTestPaperList.this.year);
              // The screen title is the pack name followed by the PartType inside 第…篇. For
              // example, PackName "A" with PartType 2 gives "A-第2篇".
              intent.putExtra("title", titleInfo.PackName + "-"+"第" + titleInfo.PartType + "篇");
              
  				// These are the DataManager fields that onCreate reads into its page-stats record
  				// when a screen is logged.
  				DataManager.Instance().PageStats_title=title;
  				DataManager.Instance().PageStats_index = position + "";
  				DataManager.Instance().PageStats_Number_text = titleInfo.PackName + "-"+"第" + titleInfo.PartType + "篇";
  				mContext.startActivity(intent);

        	}
        }
    };
	/**
	 * Receives the banner taps registered in onCreate; the list rows use titleOnItemClickListener
	 * instead.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}


}
