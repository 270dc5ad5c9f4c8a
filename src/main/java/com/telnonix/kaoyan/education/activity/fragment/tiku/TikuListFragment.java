/*
 * Fetches a list of type entries from a remote service and shows only those whose name contains
 * this fragment's title. onCreateView inflates the layout, binds views, attaches a TikuInfoAdapter
 * to the list and then starts the request. The response is observed on the main thread, where it
 * refills mTypeInfoAry and hands it to the adapter. onDestroyView unbinds the views and cancels
 * the subscription, which relies on onCreateView having already created both.
 */
package com.telnonix.kaoyan.education.activity.fragment.tiku;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.other.TikuInfoAdapter;
import com.telnonix.kaoyan.education.base.BaseFragment;
import com.telnonix.kaoyan.education.entity.TypeInfo;
import com.telnonix.kaoyan.education.entity.TypeResponse;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.widget.MyListView;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TikuListFragment extends BaseFragment {

    /**
     * Holds the filtered entries for the adapter; it is cleared and refilled on every response
     * with result code 200.
     */
    private ArrayList<TypeInfo> mTypeInfoAry = new ArrayList<>();
    /**
     * Filter text compared against each entry name; String.contains throws on null, so it must be
     * set before a response arrives.
     */
    public String title;
    private Unbinder unbinder;
    private TikuInfoAdapter testAdapterA;
    private MyListView listView;
    /**
     * Kept so onDestroyView can stop results being delivered to a fragment whose views are gone.
     */
    private Subscription subscription;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tiku_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        testAdapterA = new TikuInfoAdapter(getActivity());
        listView = (MyListView) view.findViewById(R.id.tiku_list) ;
        listView.setAdapter(testAdapterA);
        // Started only after the adapter is attached, because onNext writes straight into
        // testAdapterA.
        getTypeData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView and stops the request it started.
        unbinder.unbind();
        subscription.unsubscribe();
    }

    /**
     * Runs on the main thread; a message with what equal to 1 republishes mTypeInfoAry to the
     * adapter, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                testAdapterA.setBanners(mTypeInfoAry);
                testAdapterA.notifyDataSetChanged();
            }
        }
    };



    private void getTypeData() {
        ReviewsService service = ServiceFactory.createService("http://www.exam-service.example/", ReviewsService.class);
        // The three string arguments are passed to the service unchanged.
        Observable<TypeResponse> responseObservable = service.gettype("2","124","0");
        // 发送网络请求
        subscription = responseObservable
                // 在IO线程进行网络请求
                .subscribeOn(Schedulers.io())
                // 回到主线程处理请求结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TypeResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TypeResponse Response) {
                        // Any other result code leaves mTypeInfoAry and the adapter as they were.
                        if (200 == Response.getResult_code()) {
                            mTypeInfoAry.clear();
                            // 只保留名称包含当前标题的分类
                            for (int i = 0; i < Response.getInfo().size(); i++) {
                                TypeInfo info = Response.getInfo().get(i);
                                // Case-sensitive substring match: with title "Math", a name "Math
                                // II" is kept and "Physics" is dropped.
                                if(info.name.contains(title))
                                    mTypeInfoAry.add(info);
                            }
                            // When nothing matches, the list is left empty but the adapter is
                            // neither handed it nor notified.
                            if (mTypeInfoAry.size() > 0) {
                                testAdapterA.setBanners(mTypeInfoAry);
                                testAdapterA.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

}
