/*
 * Shows the member-class ("会员课") subset of the signed-in user's purchased classes in a list. When
 * that subset is empty, a placeholder panel appears that opens a purchase dialog. onCreateView
 * finds the views, builds the adapter and placeholder, then starts one request keyed by the phone
 * number stored in SPUtils. It keeps the Subscription so onDestroyView can cancel the request. A
 * successful response replaces the shared DataManager.myPaidClassList, sorts the classes into
 * open, system and member lists, and feeds only the member list to the adapter.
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
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.utils.SPUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberFragment extends BaseFragment{
    ListView listView;
    /**
     * Holds a full copy of the last successful response. The three lists below are rebuilt from it
     * on each response, so a member class lands in both systemclasses and Vipclasses, because it
     * is not an open class.
     */
    ArrayList<MyClass> myclasses=new ArrayList<>();
    ArrayList<MyClass> freeclasses=new ArrayList<>();
    ArrayList<MyClass> systemclasses=new ArrayList<>();
    ArrayList<MyClass> Vipclasses=new ArrayList<>();
    MyPaidClassAdapter adapter;
    /**
     * Assigned in GetNewTypeData, which onCreateView always calls before returning, so it is
     * non-null by the time onDestroyView runs.
     */
    Subscription subscription;
    LinearLayout ll_null_layout;
    public TextView tv_null_layout;
    public ImageView ig_null_layout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.kc_layout_call, container, false);
        initview(view);
        ini();
        GetNewTypeData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops a late onNext from touching views that belong to the hierarchy
        // being torn down.
        subscription.unsubscribe();
        super.onDestroyView();
    }
    private void initview(View view) {
        listView=view.findViewById(R.id.list_view_my);
        ll_null_layout=view.findViewById(R.id.ll_null_layout);
        tv_null_layout=view.findViewById(R.id.tv_null_layout);
        ig_null_layout=view.findViewById(R.id.ig_null_layout);
    }
    private void ini() {
        adapter =new MyPaidClassAdapter(getContext());
        listView.setAdapter(adapter);
        // Fields outlive the view, so on a recreated view this can still hold the previous
        // response's member classes. On first creation it is empty and the placeholder is shown.
        if(Vipclasses !=null&&Vipclasses.size()>0){
            ll_null_layout.setVisibility(View.GONE);
        }else{
            ll_null_layout.setVisibility(View.VISIBLE);
            ig_null_layout.setImageDrawable(getResources().getDrawable(R.drawable.favvip_bg));
            tv_null_layout.setText("购买");
            ll_null_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arguments are passed to DialogThridUtils exactly as written; their
                    // meaning lives in that helper.
                    DialogThridUtils.showVipWindowDialog("MyPaidClassActivity", "我的课程", getActivity(), true, true);
                }
            });
        }
    }

    private void GetNewTypeData() {
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // delivers onNext on the main thread, where the view updates happen. An empty string is
        // sent when no phone is stored.
        subscription = ServiceFactory.createService("http://www.course-api.example/", ReviewsService.class)
                .loadCetMyBuyClass(SPUtils.getPhone("phone",""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CetMyBuyClassResponse>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including unknown-host failures, leave the list and placeholder
                        // as they were.
                        if (e instanceof UnknownHostException) {
                        }
                    }
                    @Override
                    public void onNext(final CetMyBuyClassResponse Response) {
                        // Only result code 200 counts. Any other code, or an empty or null books
                        // list, shows the placeholder and leaves both the local lists and the
                        // shared DataManager list untouched.
                        if (200 == Response.getResult_code()) {
                            if (Response.getBooks() != null&& Response.getBooks().size() > 0) {
                                // The shared list is cleared and then refilled, so other screens
                                // that read DataManager see exactly this response. OpenFragment
                                // writes the same list.
                                DataManager.Instance().myPaidClassList.clear();
                                DataManager.Instance().myPaidClassList.addAll(Response.getBooks());
                                // onNext already runs on the main thread, so runOnUiThread
                                // executes the Runnable at once, and the visibility check after it
                                // sees the rebuilt Vipclasses.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        myclasses.clear();
                                        myclasses.addAll(Response.getBooks());
                                        // The adapter holds this same list object, so clearing and
                                        // refilling it below changes what the adapter shows. The
                                        // final notify then displays the finished member subset.
                                        adapter.setBanners(Vipclasses);
                                        listView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        freeclasses.clear();
                                        systemclasses.clear();
                                        Vipclasses.clear();
                                        // Example: classes [A open, B member, C other] give
                                        // freeclasses [A], systemclasses [B, C] and Vipclasses
                                        // [B]. The list then shows only B and the placeholder is
                                        // hidden.
                                        for (MyClass mc:myclasses){
                                            // equals is called on class_type itself, so every
                                            // class in the response must have a non-null
                                            // class_type.
                                            if(mc.class_type.equals("公开课")){
                                                freeclasses.add(mc);
                                            }else{
                                                systemclasses.add(mc);
                                            }
                                            if(mc.class_type.equals("会员课")){
                                                Vipclasses.add(mc);
                                                adapter.setBanners(Vipclasses);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                                ll_null_layout.setVisibility(Vipclasses.isEmpty() ? View.VISIBLE : View.GONE);
                            } else {
                                ll_null_layout.setVisibility(View.VISIBLE);
                            }
                        }else{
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
