/*
 * Lists the classes whose type contains this fragment's type, taken from
 * DataManager.myAllClassList, a list shared with other screens. If that list is empty when the
 * view is built, the server's class list is fetched with the fixed arguments "1" and "100". That
 * list then replaces the shared one and the filter runs again.
 */
package com.telnonix.kaoyan.education.activity.fragment.ke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.courses.MyPaidClassAdapter;
import com.telnonix.kaoyan.education.base.BaseFragment;
import com.telnonix.kaoyan.education.bean.BannerClassDataResponse;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The classes of one exam (type cet, kaoyan, ncre or abroad): of all the classes the app has
 * loaded, or, when none are, of the server's class list. A row opens the class.
 */
public class KeFragment extends BaseFragment {

    /**
     * Must be set before show() runs, since it is passed to contains. It is saved in
     * onSaveInstanceState and read back in onCreate.
     */
    public String type;
    /**
     * The adapter is given this same list, so show() refills it in place and only needs
     * notifyDataSetChanged.
     */
    private final ArrayList<MyClass> classes = new ArrayList<>();
    private MyPaidClassAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the fragment, type is restored from the saved bundle rather
        // than left null.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kc_layout_call, container, false);
        adapter = new MyPaidClassAdapter(getContext());
        adapter.setBanners(classes);
        ((ListView) view.findViewById(R.id.list_view_my)).setAdapter(adapter);
        // Only an empty shared list triggers the request; a non-empty list is used as it stands,
        // without refreshing.
        if (DataManager.Instance().myAllClassList.isEmpty()) {
            getAllClassData();
        } else {
            show();
        }
        return view;
    }

    private void show() {
        classes.clear();
        for (MyClass mc : DataManager.Instance().myAllClassList) {
            // Matching is by substring, so type "cet" also picks a class whose type is, for
            // example, "cet4".
            if (mc.type.contains(type)) {
                classes.add(mc);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void getAllClassData() {
        ServiceFactory.createService("http://www.exam-app.example/", ReviewsService.class).getAllClassData("1", "100")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BannerClassDataResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are dropped, leaving the list empty.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BannerClassDataResponse response) {
                        // Only a 200 answer with info replaces the shared list, so a failed answer
                        // keeps whatever other screens had loaded.
                        if (200 == response.getResult_code() && response.getInfo() != null) {
                            DataManager.Instance().myAllClassList.clear();
                            DataManager.Instance().myAllClassList.addAll(response.getInfo());
                            show();
                        }
                    }
                });
    }
}
