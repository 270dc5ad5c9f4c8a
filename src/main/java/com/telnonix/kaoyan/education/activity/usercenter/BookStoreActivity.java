/*
 * Shows the book store screen: a width-scaled, auto-rotating banner carousel over a list of books,
 * both filled from lists shared through DataManager. onCreate sizes and wires the views from
 * whatever those shared lists already hold, then getBooksData asks the server for the catalogue.
 * On a 200 reply it rebuilds the banner lists and replaces the book list, then re-attaches both
 * adapters. onResume repeats the same setup steps, so each time the screen returns, the views are
 * rebuilt from the current shared lists. Tapping a book opens its paper list by id, and the sync
 * button opens the class screen.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.MyClassActivity;
import com.telnonix.kaoyan.education.activity.questionbank.listening.cet6.ListeningTestPaperList;
import com.telnonix.kaoyan.education.adapter.other.BannerAdapter;
import com.telnonix.kaoyan.education.adapter.usercenter.MyBooksAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.bean.BooksDataResponse;
import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.widget.CircleFlowIndicator;
import com.telnonix.kaoyan.education.widget.MyListView;
import com.telnonix.kaoyan.education.widget.ViewFlow;
import com.telnonix.kaoyan.education.widget.ViewFlow.ViewSwitchListener;
import com.telnonix.kaoyan.education.widget.dialog.CustomDialog;
import com.telnonix.kaoyan.education.widget.dialog.WaittingDialog;

import java.net.UnknownHostException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookStoreActivity extends BasisActivity implements OnItemClickListener {

    private BannerAdapter bannerAdapter;
    private MyBooksAdapter adapter;

    private Button btn_title_left;
    private Button btn_title_right;
    private Button tv_title_name;
    /**
     * Created in ini and dismissed only in the success path of getBooksData.
     */
    private CustomDialog wettingDialog;

    private ViewFlow viewFlow;
    private MyListView favWordListView;
    private Button editButton;
    private Button synsButton;
    FrameLayout framelayout;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Pixel width of the default display, read in onCreate; setView derives the banner frame size
     * from it, so it must be set first.
     */
    int screenWidth = 0;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mybooks);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Read before setView runs, because setView multiplies this width to size the banner
        // frame.
        screenWidth = dm.widthPixels;
        // Order matters: ini creates the adapters, getView finds the views, and setView attaches
        // the adapters to them; the network request starts only after the views exist, because its
        // callback updates them.
        ini();
        getView();
        setView();
        getBooksData();
    }

    public void ini() {
        adapter = new MyBooksAdapter(this);
        // The list starts with the cached DataManager books, so it shows earlier data until the
        // server reply arrives.
        adapter.setBanners(DataManager.Instance().myBooksList);
        wettingDialog = new WaittingDialog().wettingDialog(BookStoreActivity.this);
    }

    public void getView() {
        editButton = (Button) findViewById(R.id.fav_word_edit);
        favWordListView = (MyListView) findViewById(R.id.fav_word_list);
        synsButton = (Button) findViewById(R.id.fav_word_synchro);
    }

    public void setView() {

        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_left.setBackgroundResource(R.drawable.back_but);

        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.INVISIBLE);
        btn_title_right.setText("已购");

        tv_title_name = (Button) findViewById(R.id.btn_title);
        tv_title_name.setText("学优-图书");

        btn_title_left.setOnClickListener(backOnClickListener);
        btn_title_right.setOnClickListener(synsButtOnClickListener);
        bannerAdapter = new BannerAdapter(getApplicationContext());
        bannerAdapter.setBanners(DataManager.Instance().myBannerBooksList);

        ViewGroup.LayoutParams linearParams;
        framelayout = (FrameLayout) findViewById(R.id.framelayout);
        linearParams = framelayout.getLayoutParams();
        // Keeps a 640:360 aspect ratio; for example, a 1080-pixel-wide screen gives 1080 * 360 /
        // 640 = 607 pixels after integer division.
        linearParams.height = screenWidth * 360 / 640;
        linearParams.width = screenWidth;
        framelayout.setLayoutParams(linearParams);
        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        // The side buffer equals the number of banners, or 0 when the shared banner list is null.
        viewFlow.setmSideBuffer(DataManager.Instance().myBannerBooksList == null ? 0 : DataManager.Instance().myBannerBooksList.size()); // 实际图片张数
        final TextView tv_indic_lable = (TextView) findViewById(R.id.tv_indic_lable);
        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        viewFlow.setSelection(0);
        // Auto-rotation and the dot indicator are enabled only with two or more banners; zero or
        // one banner stops the timer.
        if (DataManager.Instance().myBannerBooksList == null || DataManager.Instance().myBannerBooksList.size() <= 1) {
            viewFlow.stopAutoFlowTimer();
        } else {
            indic.setVisibility(View.VISIBLE);
            viewFlow.setFlowIndicator(indic);
            viewFlow.startAutoFlowTimer();
        }
        viewFlow.setAdapter(bannerAdapter);
        // Each time the carousel settles on a page, the caption below it shows that banner's name.
        viewFlow.setOnViewSwitchListener(new ViewSwitchListener() {

            @Override
            public void onSwitched(View view, int position) {
                if (bannerAdapter != null) {
                    Banner item = bannerAdapter.getItem(position);
                    if (item != null) {
                        tv_indic_lable.setText(item.name);
                    }
                }
            }
        });
        // Sets the indicator again: hidden for exactly one banner and visible for any other count,
        // including zero.
        if (DataManager.Instance().myBannerBooksList.size() == 1) {
            indic.setVisibility(View.GONE);
        } else {
            indic.setVisibility(View.VISIBLE);
        }
        viewFlow.setOnItemClickListener(this);

        editButton.setOnClickListener(onClickListener);

        // Tap positions index DataManager.myBooksList directly, which matches the rows only
        // because the adapter was given that same list.
        favWordListView.setAdapter(adapter);
        favWordListView.setOnItemClickListener(onItemClickListener);
        synsButton.setOnClickListener(synsButtOnClickListener);

    }

    /**
     * Opens the listening paper list for the tapped book, passing its id under the "id" extra.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            new Bundle();
            Intent intent = new Intent();
            intent.setClass(BookStoreActivity.this, ListeningTestPaperList.class);
            intent.putExtra("id", DataManager.Instance().myBooksList.get(position).id);
            startActivity(intent);
        }
    };

    /**
     * Shared by the invisible title-right button and the sync button; both open MyClassActivity.
     */
    private OnClickListener synsButtOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(BookStoreActivity.this, MyClassActivity.class);
            startActivity(intent);
        }
    };

    private OnClickListener backOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch the adapters and listeners
        // are built twice; the second pass picks up any lists changed while the screen was away.
        ini();
        getView();
        setView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 从服务器获取Banner数据
     */
    private void getBooksData() {
        ReviewsService reviewsService = ServiceFactory.createService("http://www.xueyou.example/", ReviewsService.class);
        Observable<BooksDataResponse> observable = reviewsService.getBooksData("10202", "android",
                "education_" + DataManager.Instance().channel + "_9.464.0426");
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // onNext may touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooksDataResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {
                        }
                    }

                    @Override
                    public void onNext(BooksDataResponse booksResponse) {
                        // Only a result code of 200 changes anything; for any other code, the
                        // shared lists, the views and the waiting dialog are left as they are.
                        if (200 == booksResponse.getResult_code()) {
                            if (booksResponse != null) {
                                if (booksResponse.getInfo() != null && booksResponse.getInfo().size() > 0) {
                                    DataManager.Instance().myBannerBooksList.clear();
                                    DataManager.Instance().myFristBannerBooksList.clear();
                                    for (int i = 0; i < booksResponse.getInfo().size(); i++) {
                                        MyBooks mb = booksResponse.getInfo().get(i);
                                        // A book becomes a banner only when both banner and
                                        // is_valid are "1"; for example, books flagged (1,1),
                                        // (1,0) and (0,1) give exactly one banner, from the first
                                        // book.
                                        if (mb.banner.equals("1") && mb.is_valid.equals("1")) {
                                            Banner banner = new Banner();
                                            banner.name = mb.title;
                                            banner.imgUrl = mb.imgurl;
                                            banner.mb = mb;
                                            // First-page banners are also added to the full banner
                                            // list, so they show up in both lists.
                                            if (mb.fristbanner.equals("1")) {
                                                DataManager.Instance().myFristBannerBooksList.add(banner);
                                            }
                                            DataManager.Instance().myBannerBooksList.add(banner);
                                        }
                                    }

                                    if (booksResponse.getInfo().size() > 0) {
                                        // The old shared list is emptied and then replaced by the
                                        // response list itself, so the adapters must be handed the
                                        // new reference below.
                                        DataManager.Instance().myBooksList.clear();
                                        DataManager.Instance().myBooksList = booksResponse.getInfo();
                                    }
                                }
                            }
                            // The callback already runs on the main thread, so runOnUiThread runs
                            // this block at once.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    wettingDialog.dismiss();
                                    // The new list reference is passed to the adapter and the list
                                    // view is re-attached before notifying, so rows are redrawn
                                    // from the fresh data.
                                    adapter.setBanners(DataManager.Instance().myBooksList);
                                    favWordListView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();  //更新图书列表

                                    // The carousel is re-attached the same way, with the rebuilt
                                    // banner list.
                                    bannerAdapter.setBanners(DataManager.Instance().myBannerBooksList);
                                    viewFlow.setAdapter(bannerAdapter);
                                    bannerAdapter.notifyDataSetChanged();  //更新ViewFlow
                                }
                            });
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}
