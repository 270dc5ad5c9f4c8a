/*
 * Shows a pull-to-refresh, load-more list of question-bank entries and fills it from a remote
 * service. A pull or load-more gesture starts a background task that waits 500 ms, updates curPage
 * and calls SyncTestData. That method runs the request on an Rx io thread and handles the reply on
 * the main thread, where it refills the list shared with the adapter. It then sends a message to
 * the handler, which stops the matching indicator and redraws the list. The title bar has a back
 * button and a share button that opens a dialog.
 */
package com.telnonix.kaoyan.education.activity.questionbank.politics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.questionbank.YatiQuestionBankAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.bean.TextKaoyanResponse;
import com.telnonix.kaoyan.education.entity.TestInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.waterdroplistview.WaterDropListView;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreQuestionBankActivity extends BasisActivity implements WaterDropListView.IWaterDropListViewListener {


    private WaterDropListView waterDropListView;
    private YatiQuestionBankAdapter adapter;
    /**
     * The adapter is given this same list object, so SyncTestData refills it in place with clear
     * and addAll instead of replacing it. Replacing it would leave the adapter showing the old
     * list.
     */
    private ArrayList<TestInfo> testInfoList = new ArrayList<TestInfo>();
    private Button btn_title_left;
    private Button btn_title_right;

    /**
     * Paging state: refresh resets it to 1 and load-more adds 1. In SyncTestData the page only
     * picks handler message 1 or 2; the request is the same for every page.
     */
    int curPage = 1;
    private Button tv_title_name;

    /**
     * No request is made here. The list stays empty until the user first pulls to refresh or loads
     * more.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_question_layout);

        waterDropListView = (WaterDropListView) findViewById(R.id.waterdrop_listview);
        adapter = new YatiQuestionBankAdapter(this, testInfoList);
        waterDropListView.setAdapter(adapter);
        waterDropListView.setWaterDropListViewListener(MoreQuestionBankActivity.this);
        // Turns on the load-more gesture, which calls onLoadMore on this activity as its listener.
        waterDropListView.setPullLoadEnable(true);

        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.share);
        btn_title_right.setBackgroundResource(R.drawable.share);

        btn_title_left.setOnClickListener(backOnClickListener);
        //设置分享
        btn_title_right.setOnClickListener(onShareClickListener);
        tv_title_name = (Button) findViewById(R.id.btn_title);
        tv_title_name.setText("强化刷题目系列之1000题");


    }

    /**
     * Starts again from the first page. The page number only decides which indicator the handler
     * stops.
     */
    private void refreshData() {
        curPage = 1;
        SyncTestData(curPage);
    }

    private void loadMordData() {
        curPage = curPage + 1;
        SyncTestData(curPage);
    }

    @Override
    public void onRefresh() {
        // Each gesture gets its own single-thread executor. Calling shutdown right after execute
        // still lets the queued task run, and then the thread ends. After the 500 ms sleep the
        // request is started from that background thread, and its callbacks come back on the main
        // thread.
        ExecutorService single = Executors.newSingleThreadExecutor();
        single.execute(new Runnable() {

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
        single.shutdown();
    }

    @Override
    public void onLoadMore() {
        // Works the same as onRefresh, but calls loadMordData, which moves curPage up by one
        // first.
        ExecutorService single = Executors.newSingleThreadExecutor();
        single.execute(new Runnable() {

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
        single.shutdown();
    }


    /**
     * Requests the chapter list with the fixed arguments "-1" and "10200". Both the reply and the
     * error path end in handler message 1 when page is 1 and message 2 otherwise.
     */
    private void SyncTestData(final int page) {

        // If no phone is stored, nothing is requested and no handler message is sent, so this
        // method stops neither indicator.
        if (!ConfigManager.Instance(MoreQuestionBankActivity.this).loadString("phone").equals("")) {
            ReviewsService reviewsService = ServiceFactory.createService("http://www.questionbank.example/", ReviewsService.class);
            // subscribeOn moves the network call to Rx's io scheduler. observeOn brings onNext and
            // onError back to the main thread, so the shared list and the views are only touched
            // there.
            reviewsService.getSectionChapters("-1", "10200").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TextKaoyanResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof UnknownHostException) {
                            }
                            // A failure of any type leaves the list unchanged and only stops the
                            // indicator picked by page. For example, page 3 gives message 2, which
                            // calls stopLoadMore.
                            handler.sendEmptyMessage(page == 1 ? 1 : 2);
                        }

                        @Override
                        public void onNext(TextKaoyanResponse response) {

                            // Only result code 200 changes the list; any other code leaves it as
                            // it was and only stops the indicator. Both branches replace the whole
                            // list and differ only in which indicator the handler stops.
                            if (200 == response.getResult_code()) {
                                if (page == 1) {
                                    testInfoList.clear();
                                    testInfoList.addAll(response.getInfo());
                                    handler.sendEmptyMessage(1);
                                } else {
                                    testInfoList.clear();
                                    testInfoList.addAll(response.getInfo());
                                    handler.sendEmptyMessage(2);
                                }

                            } else {
                                handler.sendEmptyMessage(page == 1 ? 1 : 2);
                            }
                        }
                    });

        }
    }


    /**
     * Created with the no-argument constructor on the main thread, so it handles messages on the
     * main looper. Message 1 ends a refresh and message 2 ends a load-more, and both redraw the
     * list; message 3 only redraws.
     */
    private Handler handler = new Handler() {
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

            }
        }
    };

    // 返回按钮点击
    private View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    /**
     * Opens the dialog from DialogThridUtils with this activity and two true flags. A
     * ParseException from it is only printed.
     */
    private View.OnClickListener onShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                DialogThridUtils.show3DaysVipWindowDialog(MoreQuestionBankActivity.this, true, true);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Opens the same dialog with the same arguments as the share listener.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                DialogThridUtils.show3DaysVipWindowDialog(MoreQuestionBankActivity.this, true, true);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

}
