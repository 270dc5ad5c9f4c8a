/*
 * Lists the courses the signed-in user has bought. onCreateView finds the views, sets up the
 * adapter and the empty-state panel, then asks ReviewsService for the purchase list, using the
 * phone number stored in SPUtils. The request runs on the io scheduler and delivers on the main
 * thread. A successful reply with data replaces both the shared DataManager.myPaidClassList and
 * the local myclasses list, then attaches the adapter to the ListView. The subscription from that
 * request is cancelled in onDestroyView.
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

public class CallFragment extends BaseFragment {

    MyPaidClassAdapter adapter;
    Subscription subscription;
    ListView listView;
    LinearLayout ll_null_layout;
    public TextView tv_null_layout;
    public ImageView ig_null_layout;

    /**
     * Filled only from a successful reply; freeclasses, systemclasses and Vipclasses are only ever
     * cleared.
     */
    ArrayList<MyClass> myclasses = new ArrayList<>();
    ArrayList<MyClass> freeclasses = new ArrayList<>();
    ArrayList<MyClass> systemclasses = new ArrayList<>();
    ArrayList<MyClass> Vipclasses = new ArrayList<>();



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
        // subscription is assigned during onCreateView by GetNewTypeData. Unsubscribing here stops
        // a late reply from touching views that have been released.
        subscription.unsubscribe();
        super.onDestroyView();
    }

    private void initview(View view) {

        listView = (ListView) view.findViewById(R.id.list_view_my);
        ll_null_layout = (LinearLayout) view.findViewById(R.id.ll_null_layout);
        tv_null_layout = (TextView) view.findViewById(R.id.tv_null_layout);
        ig_null_layout = (ImageView) view.findViewById(R.id.ig_null_layout);


    }

    private void ini() {

        adapter = new MyPaidClassAdapter(getContext());
        adapter.setBanners(DataManager.Instance().myPaidClassList);
        adapter.setBanners(myclasses);
        adapter.notifyDataSetChanged();

        // myclasses is still empty when ini runs, because the request only starts afterwards in
        // onCreateView. So on first display this branch shows the empty panel, with a back action
        // on it.
        if(myclasses == null || myclasses.size() == 0) {
            ll_null_layout.setVisibility(View.VISIBLE);
            ig_null_layout.setImageDrawable(getResources().getDrawable(R.drawable.favword_bg));
            tv_null_layout.setText("返回");
            // Tapping the empty panel calls the activity's onBackPressed through
            // backOnClickListener.
            ll_null_layout.setOnClickListener(backOnClickListener);
        }else {
            ll_null_layout.setVisibility(View.GONE);
        }

    }

    private void GetNewTypeData() {
        // The phone value read with key "phone" and an empty default tells the server which user
        // to look up.
        subscription = ServiceFactory.createService("http://www.app-host.example/", ReviewsService.class).loadCetMyBuyClass(SPUtils.getPhone("phone", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CetMyBuyClassResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {
                        }
                    }

                    @Override
                    public void onNext(final CetMyBuyClassResponse Response) {
                        // Only result code 200 with a non-null, non-empty books list counts as
                        // data. Any other code, or an empty list, shows the empty panel.
                        if (200 == Response.getResult_code()) {
                            if (Response.getBooks() != null && Response.getBooks().size() > 0) {
                                // Clearing before addAll makes the shared list match the latest
                                // reply instead of growing on each load.
                                DataManager.Instance().myPaidClassList.clear();
                                DataManager.Instance().myPaidClassList.addAll(Response.getBooks());

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        myclasses.clear();
                                        myclasses.addAll(Response.getBooks());
                                        adapter.setBanners(myclasses);
                                        // The adapter is attached to the ListView only here, so
                                        // the list shows no rows until a reply with data arrives.
                                        listView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();

                                        freeclasses.clear();
                                        systemclasses.clear();
                                        Vipclasses.clear();
                                    }
                                });
                                ll_null_layout.setVisibility(View.GONE);
                            } else {
                                ll_null_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ll_null_layout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                getActivity().onBackPressed();
        }
    };

}
