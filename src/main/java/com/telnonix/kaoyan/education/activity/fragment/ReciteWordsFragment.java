/*
 * The word-reciting tab. It lists one book per book type from the server and publishes the
 * response through DataManager. onCreateView binds the views with ButterKnife, wires the click
 * handlers and starts the book request. onResume reloads the last chosen MyBooks from SPUtils into
 * the current-book header and then hides the header items and promotional panels. The header's
 * right area logs a stats event and joins a QQ group, and immediate_use_btn launches a WeChat mini
 * program.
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

import butterknife.BindView;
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

public class ReciteWordsFragment extends BaseFragment {
	@BindView(R.id.btn_title)
	public Button btn_title;
	@BindView(R.id.btn_title_left)
	public ImageView btn_title_left;
	@BindView(R.id.btn_title_right)
	public TextView btn_title_right;
	@BindView(R.id.immediate_use_btn)
	public Button immediate_use_btn;
	@BindView(R.id.continue_original_btn)
	public Button continue_original_btn;

	@BindView(R.id.first_page)
	public RelativeLayout first_page;
	@BindView(R.id.hide_bar)
	public LinearLayout hide_bar;
	@BindView(R.id.hide_bar2)
	public LinearLayout hide_bar2;
	@BindView(R.id.tv_adaptertitle_item)
	public TextView tv_adaptertitle_item;
	@BindView(R.id.tv_all_item)
	public TextView tv_all_item;
	@BindView(R.id.tv_title_type)
	public TextView tv_title_type;
	@BindView(R.id.tv_title_info)
	public TextView tv_title_info;
	@BindView(R.id.tv_number_item)
	public TextView tv_number_item;

	@BindView(R.id.ll_title_right)
	public LinearLayout ll_title_right;

	@BindView(R.id.tv_info_item)
	public TextView tv_info_item;
	@BindView(R.id.tv_title_item)
	public TextView tv_title_item;
	@BindView(R.id.title_item_ll)
	public LinearLayout title_item_ll;
	@BindView(R.id.listview_item)
	public MyListView listview_item;
	WordAdapter testAdapter;
	private Unbinder unbinder;

	/**
	 * Once set from SPUtils, this keeps its value across resumes, even if a later read finds
	 * nothing stored.
	 */
	MyBooks myBooks=null;
	public ReciteWordsFragment() { }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recite_words, container, false);
		unbinder = ButterKnife.bind(this, view);
		findView(view);
		setView(view);
		update();
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The instanceof check guards the cast when the stored bean is of another type.
		if(SPUtils.getBean("myBooks")!=null&&SPUtils.getBean("myBooks") instanceof MyBooks){
			myBooks=(MyBooks)SPUtils.getBean("myBooks");
		}
		if(myBooks!=null) {
			tv_title_item.setVisibility(View.VISIBLE);
			title_item_ll.setVisibility(View.VISIBLE);
			tv_all_item.setVisibility(View.VISIBLE);
			tv_title_type.setText(myBooks.booktype);
			tv_title_info.setText(myBooks.booktypetitle);
			// subtitle must be non-null here. An empty subtitle is replaced with "正序" and written
			// back into the object that is passed on to WordMainActivity.
			if(myBooks.subtitle.equals("")){
				myBooks.subtitle = "正序";
			}
			tv_info_item.setText(myBooks.name + "(" + myBooks.subtitle + ")");
			tv_number_item.setText(myBooks.number);
			title_item_ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), WordMainActivity.class);
					// The same MyBooks instance, including any defaulted subtitle, goes to
					// WordMainActivity under the key "MyBooks".
					intent.putExtra("MyBooks",myBooks);
					getActivity().startActivity(intent);
				}
			});
		}else{
			tv_title_item.setVisibility(View.GONE);
			title_item_ll.setVisibility(View.GONE);
			tv_all_item.setVisibility(View.GONE);
		}
		// This block runs after either branch, so the current-book views and the promotional
		// overlays always end hidden after onResume. The click listener set above stays attached.
		tv_title_item.setVisibility(View.GONE);
		title_item_ll.setVisibility(View.GONE);
		tv_all_item.setVisibility(View.GONE);
		btn_title_left.setVisibility(View.GONE);
		first_page.setVisibility(View.GONE);
		hide_bar.setVisibility(View.GONE);
		hide_bar2.setVisibility(View.GONE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
	
	private void setView(View view) {
		testAdapter = new WordAdapter(getActivity());
		listview_item.setAdapter(testAdapter);
		ll_title_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A stats event recording this button as the source is logged before the group
				// join is attempted.
				UserCountInfo userCountInfo = new UserCountInfo();
				userCountInfo.page_code = "joinQQGroup";
				userCountInfo.page_name = "加入QQ群";
				userCountInfo.from_page_code = "UserCenterFragment";
				userCountInfo.from_page_name = "个人";
				userCountInfo.from_position_code = "Button_4";
				userCountInfo.from_position_name = "加入QQ群";
				// Concatenating with "" turns the loaded channel into a String, so a null value
				// becomes "null".
				userCountInfo.vendor = "" + ConfigManager.Instance(getActivity()).loadString("channel");
				userCountInfo.content_type = "action";
				userCountInfo.ext1 = "加入QQ群";
				ApplicationUIUtils.setPageStatslog(userCountInfo);
				String key= ConfigManager.Instance(getActivity()).loadString("qun");
				// The group key comes from the "qun" config entry and is handed to AccountManager
				// unchanged.
				AccountManager.Instace(getActivity()).joinQQGroup(key);
			}

		});
		// The back arrow and the continue button below both only dismiss the promotional overlay
		// views.
		btn_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				first_page.setVisibility(View.GONE);
				hide_bar.setVisibility(View.GONE);
				hide_bar2.setVisibility(View.GONE);
			}
		});
		continue_original_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				first_page.setVisibility(View.GONE);
				hide_bar.setVisibility(View.GONE);
				hide_bar2.setVisibility(View.GONE);
			}
		});
		immediate_use_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
				ConfigManager.Instance(context).loadString("phone");
				// The request opens the given path of the release build of the mini program
				// through the IWXAPI instance created above.
				WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
				req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
				req.path = "diy/diy/index?id=1938";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
				req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
				api.sendReq(req);
			}
		});
	}

	private void update() {
		checkEvaluate();
	}

	/**
	 * The book request is not kept or cancelled. Errors and non-200 codes leave the adapter empty
	 * and DataManager unchanged.
	 */
	private void checkEvaluate() {

		ServiceFactory.createService("http://www.course-api.example/", ReviewsService.class).getAiBooks()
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
						if (mMyAiWordResponse.getResult_code() == 200) {
							if (mMyAiWordResponse.info != null && mMyAiWordResponse.info.size() > 0) {
								// keep only the first book of each book type
								ArrayList<MyBooks> books=new ArrayList<>();
								// Book types already kept, in response order. Example: types [A,
								// A, B, A, C] keep the first A, the first B and the first C, in
								// that order.
								ArrayList<String> bookTypes=new ArrayList<>();
								for(MyBooks book:mMyAiWordResponse.info){
									// The first book is always kept; each later book is kept only
									// when its booktype has not been seen yet.
									if(books.size()<1){
										books.add(book);
										bookTypes.add(book.booktype);
									}else{
										if(bookTypes.contains(book.booktype)){
										}else{
											books.add(book);
											bookTypes.add(book.booktype);
										}
									}
								}
								testAdapter.setBanners(books);
								// title is replaced by the deduplicated list while info keeps
								// every book, and this mutated response is what DataManager shares
								// with other screens.
								mMyAiWordResponse.title = books;
								DataManager.Instance().mMyAiWordResponse = mMyAiWordResponse;
							}
						}
					}
				});

	}

	private void findView(View view) { }
}
