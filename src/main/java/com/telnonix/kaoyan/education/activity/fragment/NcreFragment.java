/*
 * A promotional page whose button and background both fetch the class with the fixed id "11344"
 * for the stored phone number. If the server returns at least one entry, the first one is opened
 * in CourseDetailActivity. ButterKnife binds the two views in onCreateView and releases them in
 * onDestroyView. Requests are not kept or cancelled, so one can finish after the view is gone.
 */
package com.telnonix.kaoyan.education.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.base.BaseFragment;
import com.telnonix.kaoyan.education.bean.BannerClassDataResponse;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.utils.SPUtils;

import java.net.UnknownHostException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NcreFragment extends BaseFragment {
	@BindView(R.id.immediate_use_btn)
	public Button immediate_use_btn;
	@BindView(R.id.first_page)
	public RelativeLayout first_page;
	private Unbinder unbinder;
	
	public NcreFragment() { }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ncre_ad, container, false);
		// Binding must come before setView, which dereferences the bound button and layout.
		unbinder = ButterKnife.bind(this, view);
		setView(view);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound fields, so nothing may touch them after this point.
		unbinder.unbind();
	}
	
	private void setView(View view) {
		
		immediate_use_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both tap targets request the same class, and every tap sends a new request.
				getClasspayrecord("11344");
			}
			
		});
		first_page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getClasspayrecord("11344");
			}
		});
	}
	
	private void getClasspayrecord(String class_id) {
		ServiceFactory.createService("http://www.course-api.example/", ReviewsService.class)
				.loadCetClassList(class_id, SPUtils.getPhone("phone",""))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BannerClassDataResponse>() {
					@Override
					public void onCompleted() { }
					
					@Override
					public void onError(Throwable e) {
						if (e instanceof UnknownHostException) {
						}
					}
					
					@Override
					public void onNext(BannerClassDataResponse bookListResponse) {
						// A non-200 code, a null or empty info list, or a network error does
						// nothing visible.
						if (200 == bookListResponse.getResult_code()) {
							if (null != bookListResponse.getInfo() && bookListResponse.getInfo().size() > 0) {
								Intent intent = new Intent(context, CourseDetailActivity.class);
								// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when
								// context is not an Activity.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// Only the first returned entry is passed on, under the key
								// "cetLevelInfo".
								intent.putExtra("cetLevelInfo", bookListResponse.getInfo().get(0));
								context.startActivity(intent);
							}
						}
					}
				});
	}
}
