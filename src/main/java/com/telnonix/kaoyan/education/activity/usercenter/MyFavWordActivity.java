/*
 * Shows the user's vocabulary book of saved words in a pull-to-refresh list, fetched ten per page
 * through ClientSession using the stored phone. Refresh and load-more wait 500 ms on a one-off
 * thread, then set curPage and call SyncWordData; onCreate starts the first load through onRefresh
 * as well. Replies replace or extend favWordInfoList, which the adapter reads, and the handler
 * ends the pull or load indicators and redraws. openWordCard shows the layout's WordCard and looks
 * a word up in it.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.usercenter.MyFavWordAdapter;
import com.telnonix.kaoyan.education.entity.WordFavInfo;
import com.telnonix.kaoyan.education.frame.network.ClientSession;
import com.telnonix.kaoyan.education.frame.network.IResponseReceiver;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.protocol.WordFavListRequest;
import com.telnonix.kaoyan.education.protocol.WordFavListResponse;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.WordCard;
import com.telnonix.kaoyan.education.widget.dialog.CustomToast;
import com.telnonix.kaoyan.education.widget.waterdroplistview.WaterDropListView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 生词本
 */

public class MyFavWordActivity extends Activity implements WaterDropListView.IWaterDropListViewListener {

    private MyFavWordAdapter adapter;
    private WaterDropListView waterDropListView;

    private Button btn_title_left;
    private Button btn_title_right;
    private Button tv_title_name;

    private WordCard wordCard;

    /**
     * Shared by reference with the adapter; a page-1 reply replaces its contents and later pages
     * append to it.
     */
    private ArrayList<WordFavInfo> favWordInfoList = new ArrayList<WordFavInfo>();

    /**
     * 1-based number of the last page asked for: reset by refresh, raised by load-more.
     */
    int curPage = 1;
    /**
     * Count of page-1 replies handled. At 0 the opening load sends 3 (redraw only) rather than 1,
     * since no pull indicator is showing.
     */
    int index  = 0;

    /**
     * Bound to the main thread at creation, so messages from the refresh thread or the response
     * callback are handled there. Code 1 ends a pull refresh, 2 ends a load-more, 3 only redraws;
     * each of the three redraws the list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    waterDropListView.stopRefresh();
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    waterDropListView.stopLoadMore();
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
    //返回按钮点击事件
    private View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    //分享按钮点击事件
    private View.OnClickListener onShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                DialogThridUtils.show3DaysVipWindowDialog(MyFavWordActivity.this, true, true);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                DialogThridUtils.show3DaysVipWindowDialog(MyFavWordActivity.this, true, true);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_book_activity);
        waterDropListView = (WaterDropListView) findViewById(R.id.waterdrop_listview);
        adapter = new MyFavWordAdapter(MyFavWordActivity.this, favWordInfoList);
        waterDropListView.setAdapter(adapter);
        waterDropListView.setWaterDropListViewListener(this);
        // Turns on the footer, so scrolling to the end calls onLoadMore.
        waterDropListView.setPullLoadEnable(true);
        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.share);
        btn_title_right.setBackgroundResource(R.drawable.share);
        btn_title_left.setOnClickListener(backOnClickListener);
        btn_title_right.setOnClickListener(onShareClickListener);
        tv_title_name = (Button) findViewById(R.id.btn_title);
        tv_title_name.setText("生词本");
        // Looked up once here so that openWordCard can show it.
        wordCard = (WordCard) findViewById(R.id.title_base_wordcard);
        // The first load goes through the same path as a pull, so it starts after the 500 ms delay
        // on a background thread.
        onRefresh();
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        curPage = 1;
        SyncWordData(curPage);
    }

    /**
     * 加载更多
     */
    private void loadMordData() {
        // The page number is raised before the request, so the request asks for the next page.
        curPage++;
        SyncWordData(curPage);
    }


    @Override
    public void onRefresh() {
        // A new single-thread executor runs one delayed task; shutdown after submitting lets that
        // task finish and then ends the thread. If the sleep is interrupted, refreshData is not
        // called.
        ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    refreshData();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        singleThreadPool.shutdown();

    }


    @Override
    public void onLoadMore() {
        // Same pattern as onRefresh, calling loadMordData after the delay.
        ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    loadMordData();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        singleThreadPool.shutdown();

    }

    /**
     * 获取生词本单词
     */
    private void SyncWordData(final int page) {
        String phone = ConfigManager.Instance(this).loadString("phone");
        // With no stored phone, nothing is requested: a toast is shown and the pull or load-more ends.
        if(!phone.equals("")){
            // The request is built from the page number, the stored phone and a page size of 10.
            ClientSession.Instace().asynGetResponse(new WordFavListRequest(page, ConfigManager.Instance(this).loadString("phone"),10), new IResponseReceiver() {
                @Override
                public void onResponse(BaseHttpResponse response, BaseHttpRequest request, int rspCookie) {
                    // The cast means this receiver expects a WordFavListResponse for this request.
                    WordFavListResponse listResponse = (WordFavListResponse) response;
                    // Page 1 clears and refills the list; its first reply sends 3 and later ones
                    // send 1, after which index counts up.
                    if(page == 1){
                        favWordInfoList.clear();
                        favWordInfoList.addAll(listResponse.listWordInfo);

                        if (index == 0) {
                            handler.sendEmptyMessage(3);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                        index++;
                    }else{
                        favWordInfoList.size();
                        // Later pages are appended, and code 2 ends the load-more footer.
                        favWordInfoList.addAll(listResponse.listWordInfo);
                        handler.sendEmptyMessage(2);
                    }
                }
            }, null, null);
        }else{
            // Called from the refresh thread: the toast shows on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showToast(MyFavWordActivity.this, R.string.play_please_take_the_word, 1000);
                }
            });
            // Page 1 sends 1 to end the pull and any other page sends 2 to end the footer; the
            // handler does this on the main thread.
            handler.sendEmptyMessage(page == 1 ? 1 : 2);
        }
    }

    /**
     * Makes the word card visible and starts a lookup of the word, passing empty strings for the
     * five other arguments.
     */
    public void openWordCard(String word)
    {
        wordCard.setVisibility(View.VISIBLE);
        wordCard.searchWord(word, "","","","","");
    }
}
