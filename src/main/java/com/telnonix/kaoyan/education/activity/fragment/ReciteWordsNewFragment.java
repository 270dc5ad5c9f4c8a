/*
 * A fragment for the word-recitation screen. `onCreateView` inflates the layout, binds its views
 * through Butter Knife, wires click handlers and an adapter in `setView`, then starts a network
 * request in `update`. That request fetches the AI word books, keeps the first book of each book
 * type, and hands the result to the list adapter and to the shared `DataManager`. `onResume`
 * reloads the saved book from `SPUtils` and fills the title row. It then hides that row and shows
 * `first_page`, whichever branch ran before. The bound fields are valid only between
 * `onCreateView` and the `unbind` call in `onDestroyView`.
 */
package com.telnonix.kaoyan.education.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.recitewords.WordMainActivity;
import com.telnonix.kaoyan.education.adapter.recitewords.WordAdapter;
import com.telnonix.kaoyan.education.base.BaseFragment;
import com.telnonix.kaoyan.education.entity.MyAiWordResponse;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.utils.ApplicationUIUtils;
import com.telnonix.kaoyan.education.utils.SPUtils;
import com.telnonix.kaoyan.education.widget.MyListView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReciteWordsNewFragment extends BaseFragment {


        public TextView tv_title_info;
        public TextView tv_title_type;
        public TextView tv_title_item;
        public TextView tv_all_item;
        public TextView tv_info_item;
        public TextView tv_number_item;
        public TextView tv_adaptertitle_item;
        public ImageView btn_title_left;
        public Button btn_title;
        public Button continue_original_btn;
        public Button immediate_use_btn;
        public TextView btn_title_right;
        public LinearLayout title_item_ll;
        public MyListView listview_item;
        public LinearLayout hide_bar;
        public LinearLayout hide_bar2;
         public LinearLayout ll_title_right;
         public RelativeLayout first_page;

        /**
         * Last book read from `SPUtils`; it is kept across resumes and replaced only when the
         * stored bean is a MyBooks.
         */
        MyBooks myBooks = null;
        /**
         * Created in `setView` and filled by `checkEvaluate`'s response, so it must exist before
         * that response arrives.
         */
        WordAdapter testAdapter;
        /**
         * Returned by `ButterKnife.bind` and used in `onDestroyView` to null the bound fields.
         */
        private Unbinder unbinder;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The last argument is false, so the view is not attached to `container` here; the
            // returned view is what the fragment shows.
            View view = inflater.inflate(R.layout.fragment_recite_words, container, false);
            // Binding has to come before `setView`, which reads `listview_item` and the button
            // fields right away.
            unbinder = ButterKnife.bind(this, view);
            findView(view);

            setView(view);
            // Runs after `setView`, so `testAdapter` is already set when the request's result
            // comes back.
            update();
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // If no MyBooks is stored, `myBooks` keeps its earlier value, which is null on a fresh
            // fragment.
            if (SPUtils.getBean("myBooks") != null && SPUtils.getBean("myBooks") instanceof MyBooks) {
                myBooks = (MyBooks) SPUtils.getBean("myBooks");
            }
            if (myBooks != null) {

                tv_title_item.setVisibility(View.VISIBLE);
                title_item_ll.setVisibility(View.VISIBLE);
                tv_all_item.setVisibility(View.VISIBLE);
                tv_title_type.setText(myBooks.booktype);
                tv_title_info.setText(myBooks.booktypetitle);
                // `subtitle` must be non-null here. An empty subtitle is replaced on the object
                // itself, so the intent below carries the replacement too. For example, name "A"
                // with subtitle "" shows "A(正序)".
                if (myBooks.subtitle.equals("")) {
                    myBooks.subtitle = "正序";
                }
                tv_info_item.setText(myBooks.name + "(" + myBooks.subtitle + ")");
                tv_number_item.setText(myBooks.number);


                // The listener reads the `myBooks` field when clicked, so it sends whatever book
                // is current at that moment under the extra key "MyBooks".
                title_item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WordMainActivity.class);
                        intent.putExtra("MyBooks", myBooks);

                        // Needs the fragment to be attached, since `getActivity()` is used both
                        // for the intent and to start it.
                        getActivity().startActivity(intent);
                    }
                });
            } else {
                   tv_title_item.setVisibility(View.GONE);
                   title_item_ll.setVisibility(View.GONE);
                  tv_all_item.setVisibility(View.GONE);
            }

            // These lines run after either branch, so the screen always ends with the title row,
            // all-item text, left button and both bars hidden, and `first_page` shown.
            tv_title_item.setVisibility(View.GONE);
            title_item_ll.setVisibility(View.GONE);
            tv_all_item.setVisibility(View.GONE);
            btn_title_left.setVisibility(View.GONE);
            first_page.setVisibility(View.VISIBLE);
            hide_bar.setVisibility(View.GONE);
            hide_bar2.setVisibility(View.GONE);
        }

    @Override
    public void onDestroyView() {
            super.onDestroyView();
            unbinder.unbind();
    }

    /**
     * Creates the list adapter and wires the click handlers for the QQ-group row, the left button
     * and the two `first_page` buttons.
     */
    private void setView(View mView) {
            testAdapter = new WordAdapter(getActivity());

            listview_item.setAdapter(testAdapter);


            // Logs a stats event, then asks AccountManager to join the group whose key is stored
            // in config under "qun".
            ll_title_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCountInfo userCountInfo = new UserCountInfo();
                    userCountInfo.page_code = "joinQQGroup";
                    userCountInfo.page_name = "加入QQ群";
                    userCountInfo.from_page_code = "UserCenterFragment";
                    userCountInfo.from_page_name = "个人";
                    userCountInfo.from_position_code = "Button_4";
                    userCountInfo.from_position_name = "加入QQ群";
                    // If the stored channel is null, the concatenation stores the text "null" as
                    // the vendor.
                    userCountInfo.vendor = ConfigManager.Instance(getActivity()).loadString("channel") + "";
                    userCountInfo.content_type = "action";
                    userCountInfo.ext1 = "加入QQ群";
                    ApplicationUIUtils.setPageStatslog(userCountInfo);

                    String qun = ConfigManager.Instance(getActivity()).loadString("qun");

                    AccountManager.Instace(getActivity()).joinQQGroup(qun);
                }
            });

            // Returns to `first_page` and keeps both bars hidden.
            btn_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    first_page.setVisibility(View.VISIBLE);
                    hide_bar.setVisibility(View.GONE);
                    hide_bar2.setVisibility(View.GONE);
                }
            });


            // Hides `first_page` and both bars, leaving the views behind them visible.
            continue_original_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    first_page.setVisibility(View.GONE);

                    hide_bar.setVisibility(View.GONE);
                    hide_bar2.setVisibility(View.GONE);
                }
            });


            // Builds a WeChat mini-program launch request for a release build with a fixed page
            // path, and sends it through an IWXAPI created for the app id.
            immediate_use_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                    String phone = ConfigManager.Instance(context).loadString("phone");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                    req.path = "diy/diy/index?id=1938";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版顺和正式版

                    api.sendReq(req);
                }
            });

        }

        private void findView(View view) {
        }


        /**
         * Only starts the book request; it is called once per view creation.
         */
        private void update() {
            checkEvaluate();
        }

        /**
         * The request runs on the io scheduler and its result is delivered on the main thread, so
         * `onNext` may touch the adapter directly. An error or an empty result leaves the list
         * unchanged.
         */
        private void checkEvaluate() {
            ReviewsService service = ServiceFactory.createService("http://api.example/", ReviewsService.class);

            service.getAiBooks()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MyAiWordResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(MyAiWordResponse mMyAiWordResponse) {
                            // The result is used only when the code is 200 and `info` holds at
                            // least one book.
                            if (mMyAiWordResponse.getResult_code() == 200 && mMyAiWordResponse.info != null
                                    && mMyAiWordResponse.info.size() > 0) {
                                // keep only the first book of each book type
                                ArrayList<MyBooks> books = new ArrayList<>();
                                // Types already seen are held in a list and compared whole.
                                ArrayList<String> bookTypes = new ArrayList<>();
                                // For book types [X, Y, X, Z], books 1, 2 and 4 are kept, in their
                                // original order.
                                for (MyBooks book : mMyAiWordResponse.info) {
                                    // The first book is always kept; a later one only if its
                                    // booktype is not in the list yet.
                                    if (books.size() < 1) {
                                        books.add(book);
                                        bookTypes.add(book.booktype);
                                    } else {

                                        // `contains` compares with `equals`, so a null `booktype`
                                        // also matches an earlier null.
                                        if (bookTypes.contains(book.booktype)) {
                                            continue;
                                        } else {
                                            books.add(book);
                                            bookTypes.add(book.booktype);
                                        }
                                    }
                                }

                                // The adapter gets only the filtered list; the full list stays in
                                // `info`.
                                testAdapter.setBanners(books);
                                // The response's `title` is overwritten with the filtered books
                                // before it is shared, replacing any earlier response held by
                                // DataManager.
                                mMyAiWordResponse.title = books;
                                DataManager.Instance().mMyAiWordResponse = mMyAiWordResponse;

                            }
                        }


                    });
        }

    }
