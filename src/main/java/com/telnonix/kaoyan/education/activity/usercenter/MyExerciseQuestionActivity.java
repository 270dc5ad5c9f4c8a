/*
 * Shows the user's exercise records as a pull-to-refresh list and loads them page by page from the
 * exam service. getQeFav requests one page for the stored phone and vipid and appends the results
 * to exerciseQuesInfoList. It then turns the first question's option string of each new item into
 * lettered QuestionInfo entries and publishes the list through DataManager. Pull and load-more
 * gestures reach getQeFav through refreshData and loadMordData after a short delay on a worker
 * thread, while curPage and index track paging and first-load state. Results are reported to the
 * Handler as message 1, 2 or 3, which stops the matching list animation and redraws the adapter on
 * the main thread.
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

public class MyExerciseQuestionActivity extends Activity implements WaterDropListView.IWaterDropListViewListener {
    private WaterDropListView waterDropListView;
    List<String> data = new ArrayList<String>();
    private MyQuesAdapter adapter;
    private Button btn_title_left;
    private Button btn_title_right;

    private Button tv_title_name;
    /**
     * The same list object is passed to the adapter and to DataManager and is changed in place;
     * changes show up once the handler calls notifyDataSetChanged.
     */
    private ArrayList<MyTikuInfo> exerciseQuesInfoList = new ArrayList<MyTikuInfo>();
    /**
     * One-based number of the last page requested; load-more increments it before the request, and
     * loadFailed rolls it back.
     */
    int curPage = 1;
    /**
     * Counts completed first-page outcomes. Zero means the very first load, which was not started
     * by a pull and so has no refresh header to stop.
     */
    int index = 0;
    String is_buy = "0";
    /**
     * Replaced in onCreate by the "vipid" intent extra, which is null when the starting intent
     * carries none.
     */
    String vipid = "10200";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_book_activity);

        vipid = getIntent().getStringExtra("vipid");
        waterDropListView = (WaterDropListView) findViewById(R.id.waterdrop_listview);
        // vipid must be read before this point because the adapter receives it at construction.
        adapter = new MyQuesAdapter(this, exerciseQuesInfoList,vipid);
        waterDropListView.setAdapter(adapter);

        waterDropListView.setWaterDropListViewListener(this);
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
        tv_title_name.setText("做题记录");

        // The first load runs with index 0, so its success is reported as message 3.
        getQeFav(curPage);

    }

    private void refreshData() {
        curPage = 1;
        getQeFav(1);
    }

    private void loadMordData() {
        // Pre-increment: the next page number is stored before the request is sent.
        getQeFav(++curPage);
    }

    /** Ends a load that brought no page as a reply ends it; a failed load-more's page is asked for again. */
    private void loadFailed(int page) {
        // Example: a load-more for page 3 fails, curPage drops back to 2, and the next load-more
        // asks for page 3 again. A failed page 1 leaves curPage at 1.
        if (page > 1) {
            curPage--;
        }
        // A page above 1 sends 2 to stop the load-more footer. Page 1 sends 3 on the first ever
        // attempt and 1 afterwards to stop the refresh header, and index is incremented in both
        // page-1 cases.
        handler.sendEmptyMessage(page > 1 ? 2 : index++ == 0 ? 3 : 1);
    }

    @Override
    public void onRefresh() {
        // 更新用户的内容  刷新UI
        ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
        // A new single-thread executor per pull runs refreshData after a 500 ms sleep, so curPage
        // is written from this worker thread rather than the main thread.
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
        // shutdown still lets the queued task run; the worker thread then ends, so no thread is
        // left behind after each gesture.
        singleThreadPool.shutdown();
    }

    @Override
    public void onLoadMore() {
        ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
        // Same pattern as onRefresh: load-more waits 500 ms on its own worker thread before asking
        // for the next page.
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
     * Created while the activity is constructed on the main thread, so messages sent from the
     * subscriber or from loadFailed are handled there and may touch the views.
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
                // Message 3 only redraws. It is used for the first load, which was not started by
                // a pull, and it falls through to default.
                case 3:
                    adapter.notifyDataSetChanged();
                default:
                    break;
            }
        }
    };

    private View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            finish();
        }
    };

    private View.OnClickListener onShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            try {
                DialogThridUtils.show3DaysVipWindowDialog(MyExerciseQuestionActivity.this, true, true);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                DialogThridUtils.show3DaysVipWindowDialog(MyExerciseQuestionActivity.this, true, true);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The request runs on the io scheduler and delivers results on the main thread, so list
     * changes in onNext happen on the main thread even when the call was started from a worker.
     */
    private void getQeFav(final int page) {
        String phone = ConfigManager.Instance(this).loadString("phone");

        ReviewsService youkuService = ServiceFactory.createService("http://www.exam-api.example/", ReviewsService.class);
        // The page is sent zero-based: page 1 goes out as "0" and page 3 as "2".
        youkuService.getExercise(phone,
                vipid,"",
                (page - 1) + "", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyTikuInfoResponse>() {


                    @Override
                   public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {

                        }
                        // Any error, including an unreachable host, is handled as a failed load
                        // for this page.
                        loadFailed(page);
                    }


                    @Override
                    public void onNext(MyTikuInfoResponse Response) {
                        if (200 == Response.getResult_code()) {
                            if (page == 1) {
                                // Page 1 replaces the list so a refresh does not duplicate earlier
                                // items.
                                exerciseQuesInfoList.clear();
                            }
                            // only the newly loaded items still need their options parsed
                            int start = exerciseQuesInfoList.size();
                            exerciseQuesInfoList.addAll(Response.getInfo());

                            for (int i = start; i < exerciseQuesInfoList.size(); i++) {
                                // strip the serialized-array markers from the option string
                                String optionText = exerciseQuesInfoList.get(i).kaoyanTestInfo.get(0).q_option;
                                optionText = optionText.replace("a:4:{&&&&", "");
                                optionText = optionText.replace("a:2:{&&&&", "");
                                optionText = optionText.replace("a:5:{&&&&", "");
                                optionText = optionText.replace("\";", "");
                                optionText = optionText.replace("}", "");
                                // Example: after the markers are removed, "<p>1</p>&&&&<p>2</p>"
                                // splits into two options whose values become "1" and "2" once the
                                // paragraph tags are stripped.
                                String[] options = optionText.split("&&&&");
                                for (int j = 0; j < options.length; j++) {
                                    QuestionInfo questionInfo = new QuestionInfo();
                                    questionInfo.appid = exerciseQuesInfoList.get(i).kaoyanTestInfo.get(0).weid;
                                    questionInfo.question_id = exerciseQuesInfoList.get(i).kaoyanTestInfo.get(0).question_id;
                                    questionInfo.value = options[j].replace("<p>", "");
                                    questionInfo.value = questionInfo.value.replace("</p>", "");
                                    // Options are lettered by position from A to E; a sixth or
                                    // later option keeps whatever key a new QuestionInfo starts
                                    // with.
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

                                    exerciseQuesInfoList.get(i).kaoyanTestInfo.get(0).q_options.add(questionInfo);
                                }
                                exerciseQuesInfoList.get(i).kaoyanTestInfo.get(0).MyAnswer=exerciseQuesInfoList.get(i).uanswer;
                            }
                            // Page 1 reports 3 on the first success and 1 after that, and index
                            // moves on; later pages report 2 to stop the load-more footer.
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
                            // The reference itself is stored, so later pages and refreshes also
                            // change what DataManager holds.
                            DataManager.Instance().myExerciseTikuInfoList = exerciseQuesInfoList;

                        } else {
                            // A reply without code 200 takes the same path as a network error.
                            loadFailed(page);
                        }

                    }
                });

    }

    /**
     * Asks the service for the purchase record of the stored phone and the current vipid. On code
     * 200 it saves is_buy from the reply and posts 3 so the list redraws; errors and other codes
     * leave is_buy unchanged.
     */
    private void getClasspayrecord(String class_id) {
        ReviewsService youkuService = ServiceFactory.createService("http://www.exam-api.example/", ReviewsService.class);
        youkuService.classpayrecord(SPUtils.getPhone("phone", ""), vipid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CetLoginTokenResponse>() {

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

                        int result = bookListResponse.getResult_code();


                        if (200 == result) {

                            is_buy = bookListResponse.getInfo().getIs_buy();
                            handler.sendEmptyMessage(3);

                        }
                    }
                });
    }


}
