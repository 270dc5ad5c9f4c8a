/*
 * Shows the classes the user has bought, limited to those whose type is not 公开课. `onCreateView`
 * finds the views, sets up the adapter and the empty-state layout, then requests the purchased
 * classes for the phone stored in SPUtils. A successful response replaces `DataManager`'s
 * paid-class list. It then splits the classes into free, system and VIP lists, shows the system
 * list, and shows the empty layout when that list is empty. `onDestroyView` unsubscribes the
 * request, which is assigned during `onCreateView`.
 */
package com.telnonix.kaoyan.education.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.courses.MyPaidClassAdapter;
import com.telnonix.kaoyan.education.base.BaseFragment;
import com.telnonix.kaoyan.education.course_video.MypaidClass.CetMyBuyClassResponse;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.utils.SPUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SysFragment extends BaseFragment {

    public  ImageView ig_null_layout;
    public  TextView tv_null_layout;

    /**
     * Every class from the last successful response; the other three lists are rebuilt from it.
     */
    ArrayList<MyClass> myclasses = new ArrayList<>();
    ArrayList<MyClass> freeclasses = new ArrayList<>();
    /**
     * Classes whose type is not 公开课; this is the list the adapter shows.
     */
    ArrayList<MyClass> systemclasses = new ArrayList<>();
    /**
     * Classes with `is_free_vip` equal to "1", whatever their type.
     */
    ArrayList<MyClass> Vipclasses = new ArrayList<>();

    MyPaidClassAdapter adapter;
    /**
     * Set in `GetNewTypeData`; `onDestroyView` calls `unsubscribe` on it, so it must be assigned
     * by then.
     */
    Subscription subscription;
    LinearLayout ll_null_layout;

    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kc_layout_call, container, false);
        initview(view);
        ini();
        GetNewTypeData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a response that arrives late from being delivered to views that no
        // longer exist.
        subscription.unsubscribe();
        super.onDestroyView();
    }
    private void initview(View view) {


        // The casts need the layout to contain these ids with these view types; `ini` uses all
        // four views.
        listView = (ListView) view.findViewById(R.id.list_view_my);

        ll_null_layout = (LinearLayout) view.findViewById(R.id.ll_null_layout);
        tv_null_layout = (TextView) view.findViewById(R.id.tv_null_layout);
        ig_null_layout = (ImageView) view.findViewById(R.id.ig_null_layout);

    }
    private void ini() {

        adapter = new MyPaidClassAdapter(getContext());
        listView.setAdapter(adapter);

        // On a new instance `systemclasses` is empty. The empty layout is therefore shown with an
        // image, the text "返回", and a click that goes back.
        if(systemclasses != null && systemclasses.size()>0){
            ll_null_layout.setVisibility(View.GONE);
        }else{
            ll_null_layout.setVisibility(View.VISIBLE);
            ig_null_layout.setImageDrawable(getResources().getDrawable(R.drawable.favword_bg));
            tv_null_layout.setText("返回");

            ll_null_layout.setOnClickListener(backOnClickListener);
        }

    }


    private void GetNewTypeData()  //我购买的课程
    {
        ReviewsService reviewsService = ServiceFactory.createService("http://api.example/", ReviewsService.class);
        // The phone number defaults to "" when none is stored. The request runs on the io
        // scheduler and its result is delivered on the main thread.
        subscription = reviewsService.loadCetMyBuyClass(SPUtils.getPhone("phone", "")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CetMyBuyClassResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is done for any error, so the screen keeps the state set by
                        // `ini`.
                        if (e instanceof UnknownHostException) {
                        }
                    }

                    @Override
                    public void onNext(CetMyBuyClassResponse Response) {
                        // Only a 200 code with at least one book updates the data; any other
                        // response shows the empty layout.
                        if (200 == Response.getResult_code()) {
                            if (Response.getBooks() != null && Response.getBooks().size() > 0) {


                                DataManager.Instance().myPaidClassList.clear();
                                DataManager.Instance().myPaidClassList.addAll(Response.getBooks());

                                // `onNext` already runs on the main thread, and `runOnUiThread`
                                // runs the Runnable at once on that thread. So the lists are
                                // rebuilt before the visibility check below. The fragment must
                                // still be attached, since `getActivity()` is used.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        myclasses.clear();
                                        myclasses.addAll(Response.getBooks());
                                        adapter.setBanners(systemclasses);

                                        listView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();

                                        //分类
                                        freeclasses.clear();
                                        systemclasses.clear();
                                        Vipclasses.clear();
                                        // class_type must be non-null. The list shows the
                                        // non-公开课 classes: [公开课, 系统课] shows only the second.
                                        for(MyClass mc : myclasses){
                                            // `class_type` must be non-null.
                                            if (mc.class_type.equals("公开课")) {
                                                freeclasses.add(mc);
                                            } else {
                                                systemclasses.add(mc);

                                                // Repeated for each system class added; the final
                                                // `notifyDataSetChanged` below covers the last one
                                                // too.
                                                adapter.setBanners(systemclasses);
                                                adapter.notifyDataSetChanged();

                                            }
                                            // The VIP check is separate from the type split, so a
                                            // 公开课 with `is_free_vip` "1" lands in both
                                            // `freeclasses` and `Vipclasses`.
                                            if("1".equals(mc.is_free_vip)){
                                                Vipclasses.add(mc);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }

                                });
                                // Reads the freshly split list. For example, a response with only
                                // 公开课 classes leaves `systemclasses` empty, so the empty layout is
                                // shown.
                                ll_null_layout.setVisibility(systemclasses.isEmpty() ? View.VISIBLE : View.GONE);

                            } else {

                                ll_null_layout.setVisibility(View.VISIBLE);
                            }

                        } else {

                            // Any result code other than 200 shows the empty layout without
                            // touching the stored lists.
                            ll_null_layout.setVisibility(View.VISIBLE);

                        }
                    }
                });

    }


    /**
     * Attached to the empty layout in `ini`; it works only while the fragment has an activity.
     */
    private View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    };



}
