/*
 * Shows the user's favourited exam questions in a pull-to-refresh list, fetched ten per page from
 * a remote service using the stored phone and the vipid from the launching intent. Pull and
 * load-more callbacks wait 500 ms on a one-off thread, then set curPage and call getQeFav, whose
 * RxJava reply arrives on the main thread. Each reply fills or extends favQuesInfoList, which the
 * adapter reads directly, and each question's option text is split into lettered entries. All list
 * redraws, and the ending of the pull or load indicators, go through the handler's message codes.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.usercenter.MyQuesAdapter;
import com.telnonix.kaoyan.education.bean.MyTikuInfoResponse;
import com.telnonix.kaoyan.education.course_video.reading.CetLoginTokenResponse;
import com.telnonix.kaoyan.education.entity.MyTikuInfo;
import com.telnonix.kaoyan.education.entity.QuestionInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.utils.SPUtils;
import com.telnonix.kaoyan.education.widget.waterdroplistview.WaterDropListView;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的收藏题目
 */

public class MyFavQuestionActivity extends Activity implements WaterDropListView.IWaterDropListViewListener {

    /**
     * Built over the same favQuesInfoList object, so changes to that list show once
     * notifyDataSetChanged is called.
     */
    private MyQuesAdapter adapter;
    private WaterDropListView waterDropListView;
    private Button btn_title_left;
    private Button btn_title_right;
    private Button tv_title_name;
    List<String> data = new ArrayList<String>();
    /**
     * Backing list shared by reference with the adapter and, after each successful page, with
     * DataManager; page 1 clears it and later pages append to it.
     */
    private ArrayList<MyTikuInfo> favQuesInfoList = new ArrayList<MyTikuInfo>();
    /**
     * 1-based number of the last page asked for: refresh resets it to 1, load-more raises it
     * first, and a failed load-more lowers it back.
     */
    int curPage = 1;
    /**
     * Count of finished page-1 loads. While it is 0, the load running is the one started by
     * onCreate, which has no pull indicator, so code 3 (redraw only) is sent instead of 1 (end
     * refresh and redraw).
     */
    int index = 0;
    /**
     * Initial values: onCreate replaces vipid with the intent extra, and is_buy is only changed by
     * getClasspayrecord.
     */
    String vipid = "10200";
    String is_buy = "0";
    /**
     * Created on the main thread with no Looper given, so messages sent from background threads
     * are handled on the main thread. Code 1 ends a pull refresh, 2 ends a load-more, 3 only
     * redraws; each of the three redraws the list, and other codes do nothing.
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
                DialogThridUtils.show3DaysVipWindowDialog(MyFavQuestionActivity.this, true, true);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                DialogThridUtils.show3DaysVipWindowDialog(MyFavQuestionActivity.this, true, true);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_book_activity);
        // The extra must replace the initial vipid before the adapter and the first request read
        // it.
        vipid = getIntent().getStringExtra("vipid");
        waterDropListView = (WaterDropListView) findViewById(R.id.waterdrop_listview);
        adapter = new MyQuesAdapter(MyFavQuestionActivity.this, favQuesInfoList, vipid);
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
        tv_title_name.setText("我的收藏");
        // The first page is asked for directly, with no delay and no pull indicator, which is why
        // index starts at 0.
        getQeFav(curPage);
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        curPage = 1;
        getQeFav(curPage);

    }

    /**
     * 加载更多
     */
    private void loadMordData() {
        curPage++;
        getQeFav(curPage);
    }

    /** Ends a load that brought no page as a reply ends it; a failed load-more's page is asked for again. */
    private void loadFailed(int page) {
        // Example: a load-more for page 3 fails, so curPage goes from 3 to 2 and code 2 ends the
        // footer; the next load-more asks for page 3 again.
        if (page > 1) {
            curPage--;
        }
        // For page 1 the choice matches onNext: the first page-1 finish sends 3 and later ones
        // send 1, and index counts up either way.
        handler.sendEmptyMessage(page > 1 ? 2 : index++ == 0 ? 3 : 1);
    }


    @Override
    public void onRefresh() {
        // A new single-thread executor runs one delayed task; calling shutdown right after lets
        // that task finish and then ends the thread. If the 500 ms sleep is interrupted,
        // refreshData is not called.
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
     * 获取收藏题目记录接口
     */

    private void getQeFav(final int page) {
        // The phone stored in ConfigManager identifies whose favourites are fetched.
        String phone = ConfigManager.Instance(this).loadString("phone");
        // The service takes a 0-based page index and a page size as strings: page 1 is sent as "0"
        // and page 3 as "2", ten items each. Work runs on an io thread and the callbacks on the
        // main thread, so the list is only changed there.
        ServiceFactory.createService("http://www.service.example/", ReviewsService.class).getFav(phone, vipid, (page - 1) + "", "10").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MyTikuInfoResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The list keeps its current contents; the load ends as failed.
                if (e instanceof UnknownHostException) {

                }
                loadFailed(page);
            }

            @Override
            public void onNext(MyTikuInfoResponse kaoyanFavCheck) {
                // Only result code 200 updates the list. Any other code leaves it as it is and
                // ends the load as failed.
                if (200 == kaoyanFavCheck.getResult_code()) {
                    // A page-1 reply replaces the list, so a refresh drops every page loaded
                    // before it.
                    if (page == 1) {
                        favQuesInfoList.clear();
                    }
                    // Only the items added from this response get their options parsed.
                    int start = favQuesInfoList.size();
                    favQuesInfoList.addAll(kaoyanFavCheck.getInfo());
                    for (int i = start; i < favQuesInfoList.size(); i++) {
                        // Only the first entry of each favourite's kaoyanTestInfo is read and
                        // filled in.
                        String optionText = favQuesInfoList.get(i).kaoyanTestInfo.get(0).q_option;
                        // The known prefixes, quote-semicolon pairs and braces are removed so that
                        // only option bodies separated by "&&&&" remain.
                        optionText = optionText.replace("a:4:{&&&&", "");
                        optionText = optionText.replace("a:2:{&&&&", "");
                        optionText = optionText.replace("a:5:{&&&&", "");
                        optionText = optionText.replace("\";", "");
                        optionText = optionText.replace("}", "");
                        // Each piece becomes one option. Example: "<p>x</p>&&&&<p>y</p>" gives
                        // option A with value "x" and option B with value "y".
                        String[] options = optionText.split("&&&&");
                        for (int j = 0; j < options.length; j++) {
                            QuestionInfo questionInfo = new QuestionInfo();
                            questionInfo.appid = favQuesInfoList.get(i).kaoyanTestInfo.get(0).weid;
                            questionInfo.question_id = favQuesInfoList.get(i).kaoyanTestInfo.get(0).question_id;
                            questionInfo.value = options[j].replace("<p>", "");
                            questionInfo.value = questionInfo.value.replace("</p>", "");
                            // Letters follow position, A to E; a sixth or later piece is still
                            // added, but no key is set for it here.
                            if (j == 0) {
                                questionInfo.key = "A";
                            }
                            if (j == 1) {
                                questionInfo.key = "B";
                            }
                            if (j == 2) {
                                questionInfo.key = "C";
                            }
                            if (j == 3) {
                                questionInfo.key = "D";
                            }
                            if (j == 4) {
                                questionInfo.key = "E";
                            }
                            // Options are appended to q_options, so each item must be parsed only
                            // once, when its page arrives.
                            favQuesInfoList.get(i).kaoyanTestInfo.get(0).q_options.add(questionInfo);
                        }
                        // The user's saved answer from the favourite record is copied onto the
                        // question entry.
                        favQuesInfoList.get(i).kaoyanTestInfo.get(0).MyAnswer = favQuesInfoList.get(i).uanswer;
                    }
                    // Page 1 sends 3 on its first finish and 1 afterwards; later pages send 2 to
                    // end the load-more footer.
                    if (page == 1) {
                        if (index == 0) {
                            handler.sendEmptyMessage(3);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                        index++;
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                    // Publishes the same list object through DataManager after each successful
                    // page.
                    DataManager.Instance().myFavTikuInfoList = favQuesInfoList;
                } else {
                    loadFailed(page);
                }
            }
        });
    }

    /**
     * Asks the service for the purchase record for vipid, using the phone from SPUtils. On result
     * 200 it stores the reply's is_buy and sends code 3 to redraw; errors and other codes leave
     * is_buy unchanged.
     */
    private void getClasspayrecord(final String class_id) {
        ServiceFactory.createService("http://www.service.example/", ReviewsService.class).classpayrecord(SPUtils.getPhone("phone", ""), vipid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CetLoginTokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {

                        }
                    }

                    @Override
                    public void onNext(CetLoginTokenResponse bookListResponse) {
                        if (200 == bookListResponse.getResult_code()) {
                            is_buy = bookListResponse.getInfo().getIs_buy();
                            handler.sendEmptyMessage(3);
                        }
                    }
                });
    }

}
