/*
 * Builds a study-record screen with counts of local test files, wrong questions, saved questions
 * and saved words. ini runs from both onCreate and onResume. It counts matching files under
 * DataManager.pathRoot and reads questions and their options from ZDBHelper. It joins the
 * wrong-question and saved-question records to full question copies, and writes them to
 * DataManager for other screens. Once, in onCreate, three network calls replace the word, wrong
 * and saved counts on the labels when they answer with code 200. Row clicks open the word,
 * wrong-question and saved-question screens; the last two ask for login first if no phone is
 * stored.
 */
package com.telnonix.kaoyan.education.activity.questionbank.politics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.usercenter.MyFavQuestionActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyFavWordActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyWrongQuestionActivity;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.bean.GetQuestionFavCountResponse;
import com.telnonix.kaoyan.education.bean.GetQuestionWrongCountResponse;
import com.telnonix.kaoyan.education.entity.KaoyanTestInfo;
import com.telnonix.kaoyan.education.entity.QuestionInfo;
import com.telnonix.kaoyan.education.frame.network.ClientSession;
import com.telnonix.kaoyan.education.frame.network.IResponseReceiver;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.WordFavNumberRequest;
import com.telnonix.kaoyan.education.protocol.WordFavNumberResponse;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.sqlite.ZDBHelper;
import com.telnonix.kaoyan.education.utils.SPUtils;
import com.telnonix.kaoyan.education.widget.dialog.CustomToast;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyloadActivity extends BasisActivity
{
	
	
	public LinearLayout ly_tiku;
	public LinearLayout ly_wrongtest;
	public LinearLayout ly_word;
	public LinearLayout ly_collection;
	public TextView tv_wrongtest_number;


	
	/**
	 * Created the first time ini runs and reused on later resumes.
	 */
	ZDBHelper helper;
	Context mContext;
	private Button text_title_left;
	private Button text_title_right;
	private Button tv_title_name;
	public TextView tv_tiku_number;
	public ImageView ig_tiku_number;
	public ImageView btn_title_tiku;
	public TextView tv_word_number;
	public TextView tv_collection_number;
	public TextView tv_tiku;
	
	int screenWidth = 0;
	/**
	 * Holds the last saved-word count from SyncWordData. It stays 0 if no phone is stored or no
	 * reply has arrived.
	 */
	int wordFavNumber = 0; 
	private File file; 
	/**
	 * ini rebuilds this list from scratch each time the directory can be listed.
	 */
	private ArrayList<File> testList = new ArrayList<File>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mydata_politics_layout);
		ButterKnife.bind(this);
		
		mContext = this;
		setView();
		// setView sets up the title bar first. ini then fills the local counts. The network syncs
		// run last and may overwrite the labels that ini set.
		ini();
		getView();
		SyncWordData();
		SyncWrongData();
		SyncFavData();
	}
	
	/**
	 * On the first start ini runs twice, once from onCreate and once here. Each run rebuilds the
	 * lists and resets the wrong-question label to the local count, which replaces any server
	 * count that SyncWrongData has already shown.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		ini();

	}

	private View.OnClickListener leftOnClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			finish();

		}
	};

	private View.OnClickListener rightOnClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
		}
	};

	private void setView()
	{
		text_title_left = (Button) findViewById(R.id.btn_title_left);
		text_title_left.setVisibility(View.VISIBLE);

		text_title_right = (Button) findViewById(R.id.btn_title_right);
		text_title_right.setVisibility(View.INVISIBLE);
		text_title_right.setBackgroundResource(R.drawable.qun);

		tv_title_name = (Button) findViewById(R.id.btn_title);
		tv_title_name.setText("学习记录");

		text_title_left.setOnClickListener(leftOnClickListener);

	}


	/**
	 * Rebuilds the local file count and the DataManager wrong and saved lists from the database.
	 * Each question record is matched to its options by nested loops, so the cost grows with the
	 * number of questions times the number of option rows.
	 */
	private void ini()
	{
		DataManager.Instance();
		file = new File(DataManager.pathRoot);
		if(file.exists())
		{
			// listFiles returns null if the path cannot be listed. In that case testList keeps its
			// earlier contents, and that size is still shown below.
			File[] listFiles = file.listFiles();
			if(listFiles!=null)
			{
				testList = new ArrayList<File>();
				for(int i=0;i<listFiles.length;i++)
				{
					String name = listFiles[i].getName();
					// Keeps files whose name contains "20" anywhere. The sort then puts them in
					// File's natural order, which compares the path strings.
					if(name.contains("20"))
					{
						testList.add(listFiles[i]);
					}
				}
				Collections.sort(testList);
			}
			// The label is set only when the directory exists; otherwise it keeps whatever text it
			// had.
			tv_tiku_number.setText(testList.size() + "");
			
		}
		
	
		
		//取出本地数据库
		if(helper == null)
			helper = new ZDBHelper(MyloadActivity.this);
		
		ArrayList<KaoyanTestInfo> baseTestInfo = helper.getBaseTestInfo();
		ArrayList<QuestionInfo> optionsInfo = helper.getQuestionTestInfo();

		// Gives each base question a new option list, then fills it with the option rows whose
		// appid and question_id both equal the question's own.
		for(KaoyanTestInfo info : baseTestInfo)
		{
			info.q_options = new ArrayList<QuestionInfo>(); 
			info.q_options.clear();
			for(QuestionInfo option :optionsInfo )
			{
				if(option.appid.equals(info.appid) && option.question_id.equals(info.question_id ))
				{
					info.q_options.add(option);
				}
			}
		}
		
		ArrayList<KaoyanTestInfo> testInfo = new ArrayList<KaoyanTestInfo>();
		ArrayList<KaoyanTestInfo> mWrongTestInfo = new ArrayList<KaoyanTestInfo>();
		ArrayList<KaoyanTestInfo> mCollectionTestInfo = new ArrayList<KaoyanTestInfo>();
		
		//错题解析
		ArrayList<KaoyanTestInfo> allTestInfo = helper.getWrongTestInfo();
		// Keeps only the rows flagged is_wrong == 1. Rows flagged only as saved are skipped here.
		for(KaoyanTestInfo info :allTestInfo)
		{
			if(allTestInfo != null && allTestInfo.size()>0)
			{
				if(info.is_wrong==1)
				{
					mWrongTestInfo.add(info);
				}else if(info.is_collection==1)
				{
				}
			}
		}
		
		ArrayList<KaoyanTestInfo> momentWrongTestInfo = new ArrayList<KaoyanTestInfo>();
		boolean same = true ;
		// Keeps the first row for each pair of time and question_id. For example, the rows
		// (q1,t5), (q1,t5), (q1,t6) leave (q1,t5) and (q1,t6). The scan is quadratic in the number
		// of wrong rows.
		for(int i=0;i<mWrongTestInfo.size();i++)
		{ 
			same = true ;
			
			for(KaoyanTestInfo info :momentWrongTestInfo)
			{
				if(info.time == mWrongTestInfo.get(i).time && info.question_id.equals(mWrongTestInfo.get(i).question_id))
				{
					same = false;
				}
			}
			if(same)
				momentWrongTestInfo.add(mWrongTestInfo.get(i));
		}
		
		ArrayList<KaoyanTestInfo> result = new ArrayList<KaoyanTestInfo>();
		ArrayList<KaoyanTestInfo> collectionResult = new ArrayList<KaoyanTestInfo>();
		// Each record is joined to the first base question with the same question_id. Records with
		// no matching question are dropped, so the count can be lower than the number of records.
		for(KaoyanTestInfo record: momentWrongTestInfo)
		{
			
			for(KaoyanTestInfo info :baseTestInfo)
			{
				if(info.question_id.equals(record.question_id))
				{
					// The clone carries the question text and options from the base row, plus the
					// time, flags and phone from the record. The shared base objects are not
					// changed by this step.
					KaoyanTestInfo cloneInfo = info.clone();
					cloneInfo.time = record.time;
					cloneInfo.is_collection = record.is_collection;
					cloneInfo.Phone = record.Phone ;
					cloneInfo.is_wrong = record.is_wrong;
					result.add(cloneInfo);
					break;
				}
				
			}
			
		}
		// The list in DataManager is cleared and refilled, not replaced, so any code that already
		// holds a reference to it sees the new contents.
		DataManager.Instance().AllmWrongTestInfo.clear();
		DataManager.Instance().AllmWrongTestInfo.addAll(result);
		tv_wrongtest_number.setText(result.size()+"");
		
		//收藏的数据
		ArrayList<KaoyanTestInfo> mAllFavTestInfo = helper.getCollectionTestInfo();
		// Saved rows are filtered on is_collection == 1 but, unlike the wrong rows, not
		// deduplicated. Two rows for one question give two copies.
		mCollectionTestInfo.clear();
		for(int i=0;i<mAllFavTestInfo.size();i++){
			if(mAllFavTestInfo.get(i).is_collection == 1){
				mCollectionTestInfo.add(mAllFavTestInfo.get(i));
			}
		}
		
		for(KaoyanTestInfo record: mCollectionTestInfo)
		{
			
			for(KaoyanTestInfo info :baseTestInfo)
			{
				// MyAnswer is cleared on each base question the loop visits, the matching one
				// included, before the clone is taken. So every saved copy starts with an empty
				// answer, while the wrong-question copies above keep the stored one.
				info.MyAnswer = "" ; 
				if(info.question_id.equals(record.question_id))
				{
					KaoyanTestInfo cloneInfo = info.clone();
					cloneInfo.time = record.time;
					cloneInfo.is_collection = record.is_collection;
					cloneInfo.Phone = record.Phone ;
					cloneInfo.is_wrong = record.is_wrong;
					collectionResult.add(cloneInfo);
					break;
				}
				
			}
			
		}
		// The saved list in DataManager is replaced with a new object, unlike the wrong list,
		// which is refilled in place.
		DataManager.Instance().AllmCollectionTestInfo = collectionResult;
		 
	}
	public void getView(){
	

		// Opens the saved-word screen with no login check.
		ly_word.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MyloadActivity.this, MyFavWordActivity.class);
				startActivity(intent);
			}
		});

		ly_tiku.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		ly_wrongtest.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// An empty stored phone means not logged in: the login flow starts instead of the
				// list. Both lists are opened for the bank "10202" (their extra "vipid").
				if (ConfigManager.Instance(mContext).loadString("phone").equals("")) {
					AccountManager.Instace(mContext).Login(mContext);
				} else {
					Intent intent = new Intent();
					intent.setClass(MyloadActivity.this, MyWrongQuestionActivity.class);
					intent.putExtra("vipid","10202");
					startActivity(intent);
				}
			}
		});
		ly_collection.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (ConfigManager.Instance(mContext).loadString("phone").equals("")) {
					AccountManager.Instace(mContext).Login(mContext);
				} else {
					Intent intent = new Intent();
					intent.setClass(MyloadActivity.this, MyFavQuestionActivity.class);
					intent.putExtra("vipid","10202");
					startActivity(intent);
				}
			}
		});

	}
	
	//获取收藏单词数量
	private void SyncWordData() {

	
		// Runs only when a phone is stored. The request carries the phone together with the fixed
		// arguments 0 and 30.
		if(!ConfigManager.Instance(MyloadActivity.this).loadString("phone").equals("")){
			ClientSession.Instace().asynGetResponse(
					new WordFavNumberRequest(0, ConfigManager.Instance(MyloadActivity.this).loadString("phone"), 30),
					new IResponseReceiver() {

						@Override
						public void onResponse(final BaseHttpResponse response,
								BaseHttpRequest request, int rspCookie)
						{
							 // The response is cast straight to WordFavNumberResponse. The view
							 // updates are posted with runOnUiThread, because onResponse is not
							 // assumed to run on the main thread.
							 final WordFavNumberResponse favNumberResponse = (WordFavNumberResponse) response;
							 runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									wordFavNumber = favNumberResponse.wordFavNumber;
									tv_word_number.setText(wordFavNumber+"");
									// Hides the image next to the file count and shows the number
									// label in its place.
									ig_tiku_number.setVisibility(View.GONE);
									tv_tiku_number.setVisibility(View.VISIBLE);
								}
							});
									
									
						
						}

					}, null,
					null);
		}
	}
	
	/**
	 * Asks the service for the number of saved questions in bank "10202". A reply with code 200
	 * replaces the saved-question label with the server count.
	 */
	private void SyncFavData() {
		ReviewsService reviewsService = ServiceFactory.createService("http://www.questionbank.example/", ReviewsService.class);
		// There is no login check here. SPUtils returns "" when no phone is stored, and the
		// request is still sent.
		reviewsService.getQeFavCount(SPUtils.getPhone("phone", ""), "10202").subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetQuestionFavCountResponse>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Errors of any type are dropped, and the label keeps its earlier text.
						if (e instanceof UnknownHostException) {

						}

					}

					@Override
					public void onNext(GetQuestionFavCountResponse response) {


						if (200 == response.getResult_code()) {
							tv_collection_number.setText(response.getInfo() + "");
						}else {
							// Any code other than 200 shows this toast and leaves the count
							// unchanged.
							CustomToast.showToast(mContext, "添加收藏失败！", 1000);
							return;
						}

					}
				});
	}

	/**
	 * Asks for the number of wrong questions in bank "10202". A reply with code 200 replaces the
	 * local count that ini put on the same label. Other codes and errors leave that local count in
	 * place.
	 */
	private void SyncWrongData() {
		ReviewsService reviewsService = ServiceFactory.createService("http://www.questionbank.example/", ReviewsService.class);
		reviewsService.getQeWrongCount(SPUtils.getPhone("phone", ""), "10202").subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetQuestionWrongCountResponse>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof UnknownHostException) {

						}

					}

					@Override
					public void onNext(GetQuestionWrongCountResponse response) {


						if (200 == response.getResult_code()) {
							tv_wrongtest_number.setText(response.getInfo() + "");
						}
					}
				});
	}
	
	/**
	 * Builds the same DataManager wrong and saved lists as ini, with a new ZDBHelper for each
	 * call. It updates no labels. The wrong copies take only the record's time and an empty
	 * answer, and the saved copies take no fields from their records.
	 */
	private void initHelpData(){
		ZDBHelper	helper = new ZDBHelper(mContext);
		ArrayList<KaoyanTestInfo> baseTestInfo = helper.getBaseTestInfo();
		ArrayList<QuestionInfo> optionsInfo = helper.getQuestionTestInfo();

		for(KaoyanTestInfo info : baseTestInfo)
		{
			info.q_options = new ArrayList<QuestionInfo>(); 
			info.q_options.clear();
			for(QuestionInfo option :optionsInfo )
			{
				if(option.appid.equals(info.appid) && option.question_id.equals(info.question_id ))
				{
					info.q_options.add(option);
				}
			}
		}
		
		ArrayList<KaoyanTestInfo> testInfo = new ArrayList<KaoyanTestInfo>();
		ArrayList<KaoyanTestInfo> mWrongTestInfo = new ArrayList<KaoyanTestInfo>();
		ArrayList<KaoyanTestInfo> mCollectionTestInfo = new ArrayList<KaoyanTestInfo>();
		
		//错题解析
		ArrayList<KaoyanTestInfo> allTestInfo = helper.getWrongTestInfo();
		for(KaoyanTestInfo info :allTestInfo)
		{
			if(allTestInfo != null && allTestInfo.size()>0)
			{
				if(info.is_wrong==1)
				{
					mWrongTestInfo.add(info);
				}else if(info.is_collection==1)
				{
				}
			}
		}
		
		ArrayList<KaoyanTestInfo> momentWrongTestInfo = new ArrayList<KaoyanTestInfo>();
		boolean same = true ;
		for(int i=0;i<mWrongTestInfo.size();i++)
		{ 
			same = true ;
			
			for(KaoyanTestInfo info :momentWrongTestInfo)
			{
				if(info.time == mWrongTestInfo.get(i).time && info.question_id.equals(mWrongTestInfo.get(i).question_id))
				{
					same = false;
				}
			}
			if(same)
				momentWrongTestInfo.add(mWrongTestInfo.get(i));
		}
		
		ArrayList<KaoyanTestInfo> result = new ArrayList<KaoyanTestInfo>();
		ArrayList<KaoyanTestInfo> collectionResult = new ArrayList<KaoyanTestInfo>();
		for(KaoyanTestInfo record: momentWrongTestInfo)
		{
			
			for(KaoyanTestInfo info :baseTestInfo)
			{
				if(info.question_id.equals(record.question_id))
				{
					// Flags and phone are not copied from the record, so the clone keeps the
					// values from the base question row.
					KaoyanTestInfo cloneInfo = info.clone();
					cloneInfo.time = record.time;
					cloneInfo.MyAnswer = "";
					result.add(cloneInfo);
					break;
				}
			}  
		}
		DataManager.Instance().AllmWrongTestInfo.clear();
		DataManager.Instance().AllmWrongTestInfo.addAll(result);
		
		//收藏的数据
		ArrayList<KaoyanTestInfo> mAllFavTestInfo = helper.getCollectionTestInfo();
		mCollectionTestInfo.clear();
		for(int i=0;i<mAllFavTestInfo.size();i++){
			if(mAllFavTestInfo.get(i).is_collection == 1){
				mCollectionTestInfo.add(mAllFavTestInfo.get(i));
			}
		}
		
		for(KaoyanTestInfo record: mCollectionTestInfo)
		{
			
			for(KaoyanTestInfo info :baseTestInfo)
			{
				info.MyAnswer = "" ;
				if(info.question_id.equals(record.question_id))
				{
					// Adds a plain clone of the base question. Its time, flags and phone come from
					// the base row, not from the saved record.
					collectionResult.add(info.clone());
					break;
				}
				
			}
			
		}
		DataManager.Instance().AllmCollectionTestInfo = collectionResult;
		
		
	}

}
