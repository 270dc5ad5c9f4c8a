/*
 * Shows a paged, pull-to-refresh list of the user's wrong answers for the vipid passed in the
 * Intent. Refresh resets curPage to 1 and load-more increments it. Both wait 500 ms on a one-off
 * single-thread executor before calling getQeFav. getQeFav asks for page currentPage-1 with 10
 * items and appends them to wrongQuesInfoList, which is cleared on page 1. It turns each new
 * question's option string into lettered QuestionInfo entries and publishes the list to
 * DataManager. The handler then stops the matching pull animation and tells the adapter, built
 * over wrongQuesInfoList, to redraw.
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

public class MyWrongQuestionActivity extends Activity implements WaterDropListView.IWaterDropListViewListener {

	private WaterDropListView waterDropListView;

	private Button btn_title_left;
	private Button btn_title_right, tv_title_name;

	private MyQuesAdapter adapter;
	List<String> data = new ArrayList<String>();
	private ArrayList<MyTikuInfo> wrongQuesInfoList = new ArrayList<MyTikuInfo>();
	int curPage = 1;
	/**
	 * Counts first-page loads that have finished. Zero means the initial load from onCreate, which
	 * has no pull-refresh animation to stop, so it posts 3 instead of 1.
	 */
	int index = 0;
	/**
	 * Overwritten in onCreate by the "vipid" extra, which is null when the Intent lacks it.
	 */
	String vipid = "10200";
	String is_buy = "0";

	/**
	 * Codes: 1 ends a pull refresh, 2 ends a load-more, 3 only redraws the list.
	 */
	private Handler handler = new Handler() {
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
			case 3:
				adapter.notifyDataSetChanged();
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_book_activity);
		vipid = getIntent().getStringExtra("vipid");
		waterDropListView = (WaterDropListView) findViewById(R.id.waterdrop_listview);
		// Built after vipid is read, so the adapter receives the Intent's value.
		adapter = new MyQuesAdapter(this, wrongQuesInfoList, vipid);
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
		tv_title_name.setText("我的错题");

		getQeFav(curPage);

	}

	private void refreshData() {
		curPage = 1;
		getQeFav(curPage);
	}

	/**
	 * The page counter is incremented before fetching; a failed request rolls it back (loadFailed).
	 */
	private void loadMordData() {
		curPage++;
		getQeFav(curPage);
	}

	/** Ends a load that brought no page as a reply ends it; a failed load-more's page is asked for again. */
	private void loadFailed(int page) {
		if (page > 1) {
			curPage--;
		}
		// Example: a failed page 3 moves curPage from 3 to 2 and posts 2. A failed first load with
		// index 0 posts 3 and makes index 1. A later failed page-1 refresh posts 1.
		handler.sendEmptyMessage(page > 1 ? 2 : index++ == 0 ? 3 : 1);
	}

	@Override
	public void onRefresh() {
		// A new executor per pull; shutdown right after submitting lets its thread end once the
		// task finishes. The request callbacks still reach the main thread through observeOn.
		ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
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
		singleThreadPool.shutdown();
	}

	@Override
	public void onLoadMore() {
		ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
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

	private View.OnClickListener backOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	/**
	 * 弹出三天VIP对话框
	 *
	 */
	private View.OnClickListener onShareClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				
				
				// The try/catch is there because show3DaysVipWindowDialog declares ParseException.
				DialogThridUtils.show3DaysVipWindowDialog(MyWrongQuestionActivity.this,true,true);
				

			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
	};
	/**
	 * Shows the same three-day VIP dialog as onShareClickListener.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				DialogThridUtils.show3DaysVipWindowDialog(MyWrongQuestionActivity.this,true,true);
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
	};
	/**
	 * 获取错题列表
	 *
	 * @param currentPage
	 *            页码，从1开始
	 */
	private void getQeFav(int currentPage) {
		// The server page index is zero-based: curPage 1 is sent as "0", with a page size of "10".
		ReviewsService service = ServiceFactory.createService("https://www.studyhub.example/", ReviewsService.class);
		String phone=ConfigManager.Instance(this).loadString("phone");
		service.getWrong(phone,vipid, (currentPage - 1) + "", 10 + "").subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MyTikuInfoResponse>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// Every error, unknown host included, ends in loadFailed, which rolls back
						// a load-more page.
						if(e instanceof UnknownHostException)
						{

						}
						loadFailed(currentPage);
					}

					@Override
					public void onNext(MyTikuInfoResponse Response) {
						int errorId = Response.getResult_code();
						// Non-200 results leave the list unchanged and end the load as failed.
						if (200 == errorId) {
							if (currentPage == 1) {
								wrongQuesInfoList.clear();
							}
							// 只解析本页新加入的试题，避免已加载试题的选项重复添加
							int start = wrongQuesInfoList.size();
							wrongQuesInfoList.addAll(Response.getInfo());
							// Example: with 10 items held and 10 more received, start is 10, so
							// only indexes 10 to 19 get options parsed.
							for (int k = start; k < wrongQuesInfoList.size(); k++) {
								// Only the first kaoyanTestInfo entry is used. Each item needs at
								// least one entry with a non-null q_option, or onNext throws.
								String optionText = wrongQuesInfoList.get(k).kaoyanTestInfo.get(0).q_option;
								optionText = optionText.replace("a:4:{&&&&", "");
								optionText = optionText.replace("a:2:{&&&&", "");
								optionText = optionText.replace("a:5:{&&&&", "");
								optionText = optionText.replace("\";", "");
								optionText = optionText.replace("}", "");
								// After the fixed markers, quote-semicolons and braces are
								// removed, the text is split on "&&&&". For example,
								// "<p>X</p>&&&&Y" gives A = "X" and B = "Y" once the p tags are
								// stripped.
								String[] options = optionText.split("&&&&");
								for (int j = 0; j < options.length; j++) {
									QuestionInfo questionInfo = new QuestionInfo();
									questionInfo.appid = wrongQuesInfoList.get(k).kaoyanTestInfo.get(0).weid;
									questionInfo.question_id = wrongQuesInfoList.get(k).kaoyanTestInfo.get(0).question_id;
									questionInfo.value = options[j].replace("<p>", "");
									questionInfo.value = questionInfo.value.replace("</p>", "");
									// Letters are set only for j from 0 to 4; a sixth or later
									// option is added with no key.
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
									wrongQuesInfoList.get(k).kaoyanTestInfo.get(0).q_options.add(questionInfo);
								}
								// Copies the user's stored answer onto the question so the adapter
								// can show it next to the options.
								wrongQuesInfoList.get(k).kaoyanTestInfo.get(0).MyAnswer = wrongQuesInfoList.get(k).uanswer;
							}

							if (currentPage == 1) {
								if (index == 0) {
									handler.sendEmptyMessage(3);
								} else {
									handler.sendEmptyMessage(1);
								}
								index++;
							} else {
								handler.sendEmptyMessage(2);
							}

							// DataManager gets the same list object after each successful page.
							DataManager.Instance().myWrongTikuInfoList = wrongQuesInfoList;
						} else {
							loadFailed(currentPage);
						}
					}
				});
	}

	/**
	 * Asks for the purchase record for vipid using the phone number from SPUtils. On 200 it stores
	 * is_buy and redraws the list; errors and other codes change nothing.
	 */
	private void getClasspayrecord(String class_id) {
		ReviewsService service = ServiceFactory.createService("https://www.studyhub.example/", ReviewsService.class);
		service.classpayrecord(SPUtils.getPhone("phone", ""), vipid).subscribeOn(
				Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
						new Subscriber<CetLoginTokenResponse>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				if(e instanceof UnknownHostException) {

				}
			}

			@Override
			public void onNext(CetLoginTokenResponse bookListResponse) {
				int errorId = bookListResponse.getResult_code();
				if (200 == errorId) {
					is_buy=bookListResponse.getInfo().getIs_buy();
						
						handler.sendEmptyMessage(3);
					

				}
			}
		});
	}
}
