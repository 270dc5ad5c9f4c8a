/*
 * Shows the reading texts of one unit as a list under a banner carousel, and opens the chosen
 * text's detail screen. onCreate reads the "type", "name" and "Unit" extras, sizes and fills the
 * banner from the shared banner list, then calls findView and setView in that order, because
 * setView attaches listeners to the views findView looks up. The list rows come from DataManager's
 * shared textItemList. Tapping a row loads that text's passages, answers and explanations from one
 * of three database helpers into DataManager fields, then starts TitleBaseTwo with the position,
 * type and a composed title. Each creation also sends one page-statistics record.
 */
package com.telnonix.kaoyan.education.activity.questionbank.reading.kaoyan.xh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.other.BannerAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.providers.DownloadManager;
import com.telnonix.kaoyan.education.providers.downloads.DownloadService;
import com.telnonix.kaoyan.education.sqlite.kaoyan.ELDBHelper;
import com.telnonix.kaoyan.education.sqlite.kaoyan.PLDBHelper;
import com.telnonix.kaoyan.education.sqlite.kaoyan.RLDBHelper;
import com.telnonix.kaoyan.education.util.UIUtils;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.CircleFlowIndicator;
import com.telnonix.kaoyan.education.widget.ViewFlow;

import java.text.ParseException;
import java.util.ArrayList;

public class TestTwo extends BasisActivity
{

    private final static String TAG = TestTwo.class.getName();

    private ListView             titleListViewA;
    private Button               backButton, btn_title_left, btn_title_right;
    private String               title                     = "";
    private String               unit                      = "";
    private int                  index                     = 0;
    private int                  curView                   = 0;

    TestTwoAdapter               testAdapterA;
    private TextView             testTitleTextView;
    String                       testTitleString           = "";
    private int                  mCurrentBytesColumnId;
    private int                  mTotalBytesColumnId;
    private LayoutInflater       inflater;
    private View                 header;
    private DownloadManager      mDownloadManager;
    private ViewFlipper          container;

    ArrayList<Banner>            listBanner                = new ArrayList<Banner>();

    int                          screenWidth               = 0;
    private BannerAdapter        bannerAdapter;
    private ViewFlow             viewFlow;
    private int                  type;

    private TextView             tv_title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Android requires window features to be requested before any content is added, so this
        // call has to come ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test2);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The pixel width is stored because the banner's height and width are both derived from it
        // a few lines below.
        screenWidth = dm.widthPixels;

        // mContext is the activity itself. The item click listener uses it to open a database
        // helper and start the next screen, and the share dialog uses it too.
        mContext = TestTwo.this;

        // Copies the shared banner entries into this activity's own list. When DataManager holds
        // none, listBanner stays empty and the carousel gets no items.
        if (DataManager.Instance().myBannerClassList.size() > 0)
        {
            listBanner.addAll(DataManager.Instance().myBannerClassList);
        }

        Intent intent = getIntent();
        // A missing "type" extra defaults to 0, which selects the ELDBHelper branch when a row is
        // tapped. "name" becomes the header text, and "Unit" is the unit key for every database
        // query.
        type = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("name");
        unit = intent.getStringExtra("Unit");

        bannerAdapter = new BannerAdapter(TestTwo.this);
        bannerAdapter.setBanners(listBanner);
        FrameLayout banner_placed = (FrameLayout) findViewById(R.id.framelayout);
        ViewGroup.LayoutParams params = banner_placed.getLayoutParams();
        // Keeps the banner at a 640:360 ratio of the screen width. For example, a 1080 px screen
        // gives 1080 * 360 = 388800, and 388800 / 640 = 607 after integer division.
        params.height = screenWidth * 360 / 640;
        params.width = screenWidth;
        banner_placed.setLayoutParams(params);

        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        viewFlow.setAdapter(bannerAdapter);

        final TextView tv_indic_lable = (TextView) findViewById(R.id.tv_indic_lable);

        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        viewFlow.setFlowIndicator(indic);
        // On every page switch, the label under the carousel shows the name of the banner now in
        // view. Positions for which the adapter returns no item leave the previous label
        // unchanged.
        viewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener()
        {

            @Override
            public void onSwitched(View view, int position)
            {

                if (bannerAdapter != null)
                {
                    Banner item = bannerAdapter.getItem(position);

                    if (item != null)
                    {
                        // 设置当前页标签的文字
                        tv_indic_lable.setText(item.name);
                    }
                }

            };
        });
        // The dot indicator is hidden only when there is exactly one banner. With zero banners the
        // else branch runs, so the indicator stays visible.
        if (listBanner.size() == 1)
        {
            indic.setVisibility(View.GONE);
        }
        else
        {
            indic.setVisibility(View.VISIBLE);
        }

        // findView must run first, because setView uses titleListViewA, btn_title_left and
        // btn_title_right, which stay null until findView assigns them.
        findView();
        setView();

        // 统计
        UserCountInfo info = new UserCountInfo();
        // The record names this page and the page it came from. The position and extension fields
        // are built from DataManager's PageStats_index and the title passed in the intent.
        info.page_code = "TestTwo";
        info.page_name = "150篇真题题目列表";
        info.from_page_code = "TestLibTwo";
        info.from_page_name = "150篇";
        // With a PageStats_index of 3 this gives "ListView_3".
        info.from_position_code = "ListView" + "_" + DataManager.Instance().PageStats_index;
        info.from_position_name = "" + title;
        // Prefixing "" makes the value a String through concatenation, whatever loadString
        // returns.
        info.vendor = "" + ConfigManager.Instance(this).loadString("channel");
        info.content_type = "test_content_list";
        // The "1" is appended as text, not added. A PageStats_index of 3 gives " Unit_31",
        // including the leading space.
        info.ext1 = " Unit_" + DataManager.Instance().PageStats_index + "1";
        info.ext2 = "" + title;
        UIUtils.setPageStatslog(info);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_title, menu);
        return true;
    }

    private void startDownloadService()
    {
        Intent intent = new Intent();
        intent.setClass(this, DownloadService.class);
        startService(intent);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mContext = TestTwo.this;
    }

    public void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Holds the activity and is set again in onResume with the same value. The listener fields
     * declared below read it when they fire.
     */
    private Context mContext;

    public void findView()
    {
        titleListViewA = (ListView) findViewById(R.id.test_listA);
        // backButton and btn_title_left look up the same view id, so both refer to one button. The
        // back listener is attached through btn_title_left.
        backButton = (Button) findViewById(R.id.btn_title_left);
        testTitleTextView = (TextView) findViewById(R.id.btn_title);
        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        // The right button is hidden, but it still gets the user drawable here and the share
        // listener in setView.
        btn_title_right.setVisibility(View.INVISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.user);

        // The header view is looked up again as a Button, the same id already held in
        // testTitleTextView. Button extends TextView, so both casts succeed on the same view.
        Button btn_title = (Button) findViewById(R.id.btn_title);
        btn_title.setText(title);
    }

    /**
     * Closes this screen and returns to whichever screen started it.
     */
    private View.OnClickListener backOnClickListener = new View.OnClickListener()
                                                {
                                                    @Override
                                                    public void onClick(View v)
                                                    {
                                                        finish();
                                                    }

                                                };
    
    private View.OnClickListener shareOnClickListener = new View.OnClickListener()    
    {      
        @Override      
        public void onClick(View v)      
        {      
            ShareButtonProcess();              
        }      
    };

    /**
     * The row position selects the text: position 0 becomes the key "Text 1", position 4 becomes
     * "Text 5". That key and the unit extra are passed to all three queries.
     */
    private AdapterView.OnItemClickListener titleOnItemClickListener  = new AdapterView.OnItemClickListener()
                                                          {

                                                              @Override
                                                              public void onItemClick(AdapterView<?> adapterView,
                                                                                      View view,
                                                                                      int position,
                                                                                      long id)
                                                              {

                                                                  // type picks the data source: 0 uses ELDBHelper, 1
                                                                  // uses PLDBHelper and 2 uses RLDBHelper. Any other
                                                                  // value skips loading, so the three DataManager
                                                                  // fields keep whatever they held before, and the
                                                                  // next screen is still started.
                                                                  if (type == 0)
                                                                  {
                                                                      ELDBHelper db = new ELDBHelper(mContext);
                                                                      DataManager.Instance().textTwoList = db
                                                                              .geTexts(unit, "Text " + (position + 1));
                                                                      DataManager.Instance().anwserTwoList = db
                                                                              .getAnswers(unit,
                                                                                          "Text " + (position + 1));
                                                                      DataManager.Instance().explainTwos = db
                                                                              .getExplains(
                                                                                           unit,
                                                                                           "Text " + (position + 1));
                                                                  }
                                                                  else if (type == 1)
                                                                  {
                                                                      PLDBHelper db = new PLDBHelper(mContext);
                                                                      DataManager.Instance().textTwoList = db
                                                                              .geTexts(unit, "Text " + (position + 1));
                                                                      DataManager.Instance().anwserTwoList = db
                                                                              .getAnswers(unit,
                                                                                          "Text " + (position + 1));
                                                                      DataManager.Instance().explainTwos = db
                                                                              .getExplains(
                                                                                           unit,
                                                                                           "Text " + (position + 1));
                                                                  }
                                                                  else
                                                                    if (type == 2)
                                                                  {
                                                                      RLDBHelper db = new RLDBHelper(mContext);
                                                                      DataManager.Instance().textTwoList = db
                                                                              .geTexts(unit, "Text " + (position + 1));
                                                                      DataManager.Instance().anwserTwoList = db
                                                                              .getAnswers(unit,
                                                                                          "Text " + (position + 1));
                                                                      DataManager.Instance().explainTwos = db
                                                                              .getExplains(
                                                                                           unit,
                                                                                           "Text " + (position + 1));
                                                                  }
                                                                  // The detail screen receives the raw position, the
                                                                  // type and a display title. For example, the title
                                                                  // "2010" and position 2 give "2010 Text 3".
                                                                  Intent intent = new Intent();
                                                                  intent.setClass(mContext, TitleBaseTwo.class);
                                                                  intent.putExtra("position", position);
                                                                  intent.putExtra("type", type);
                                                                  intent.putExtra("title", title + " Text "
                                                                          + (position + 1));
                                                                  mContext.startActivity(intent);

                                                              }

                                                          };

    /**
     * The adapter receives DataManager's textItemList itself, not a copy, so the rows show
     * whatever that shared list holds when the list draws.
     */
    public void setView()
    {
        testAdapterA = new TestTwoAdapter(this, DataManager.Instance().textItemList);
        titleListViewA.setAdapter(testAdapterA);
        titleListViewA.setOnItemClickListener(titleOnItemClickListener);

        btn_title_left.setOnClickListener(backOnClickListener);
        btn_title_right.setOnClickListener(shareOnClickListener);

    }
    
    /*
     * 分享
     */
    public void ShareButtonProcess() 
    {      
        try
        {
            // Opens the app's share window with two true flags. A ParseException is caught and
            // only printed, so this screen stays open either way.
            DialogThridUtils.showAppPageWindowDialog(mContext, true,true);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    Handler handler = new Handler()
                    {
                        @Override
                        public void handleMessage(Message msg)
                        {
                            super.handleMessage(msg);
                            switch (msg.what)
                            {
                                case 0:

                                    break;
                            }
                        }

                    };
}
