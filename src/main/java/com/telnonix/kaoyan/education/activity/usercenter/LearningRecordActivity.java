/*
 * Shows a learning-record screen with two entries: how many question-bank files sit on local
 * storage and how many favourite words the server reports. onCreate inflates the layout, then ini
 * scans DataManager's root directory and shows the count of matching files. getView makes the two
 * entry rows open MyFavWordActivity and DeleteQueBankActivity, and SyncWordData fetches the
 * favourite count in the background and writes it to the view on the UI thread.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.other.DeleteDataAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.frame.network.ClientSession;
import com.telnonix.kaoyan.education.frame.network.IResponseReceiver;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.WordFavNumberRequest;
import com.telnonix.kaoyan.education.protocol.WordFavNumberResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class LearningRecordActivity extends BasisActivity{
	private DeleteDataAdapter adapter;
    public LinearLayout ly_tiku,ly_word;
    private ListView testListView;
    private Button text_title_left,text_title_right,tv_title_name;
    public TextView tv_word_number,tv_tiku,tv_tiku_number;
    public ImageView btn_title_tiku,ig_tiku_number;
    public LinearLayout ll_test_list;
    int screenWidth = 0;  
    int wordFavNumber = 0;
    private File file;
    private ArrayList<File> testList = new ArrayList<File>();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myload_layout);
		ButterKnife.bind(this);
		setView();
		ini();
		getView();
		// 单词本网络同步
		SyncWordData();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	private void setView(){
		text_title_left=(Button)findViewById(R.id.btn_title_left);
		text_title_left.setVisibility(Button.VISIBLE);
		
		text_title_right=(Button)findViewById(R.id.btn_title_right);
		text_title_right.setVisibility(Button.INVISIBLE);
		text_title_right.setBackgroundResource(R.drawable.qun);
		
		tv_title_name=(Button)findViewById(R.id.btn_title);
		tv_title_name.setText("学习记录");
		
		text_title_left.setOnClickListener(leftOnClickListener);
		adapter=new DeleteDataAdapter(this, testList);
	}
    /**
     * Keeps only entries whose name contains "20" and sorts them in File's pathname order; for
     * 2019.db, notes.txt and 2020.db the label shows 2. A missing directory leaves the label as it
     * was, and a null listing shows the size of the list already held.
     */
    private void ini(){
    	// 题库目录
    	String pathRoot =DataManager.Instance().pathRoot;
		//创建文件对象
		file=new File(pathRoot);
		
		 if(file.exists()){ 
		        //获取目录下的文件列表 
		        File[] files = file.listFiles(); 
		        if(files!=null){ 
		        	testList = new ArrayList<File>();
		        	for(int i=0;i<files.length;i++){
		        		if(files[i].getName().contains("20")  ){
		        		testList.add(files[i]);
		        		}
		        	}
		        	Collections.sort(testList);
		        } 
		        
		        tv_tiku_number.setText( testList.size() +"");
		    } 
	}
	private OnClickListener leftOnClickListener=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	private OnClickListener rightOnClickListener=new OnClickListener() {
		@Override
		public void onClick(View v) {
			
		}
	};
    
    public void getView(){
    	
    	ly_word.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LearningRecordActivity.this,  MyFavWordActivity.class);
				startActivity(intent);
			}
		});
    	ly_tiku.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LearningRecordActivity.this, DeleteQueBankActivity.class);
				startActivity(intent);
			}
		});
    	
    }
    
    /**
     * Skipped when the stored phone is an empty string; otherwise the request is sent with the
     * arguments as given, and the reply is cast to WordFavNumberResponse.
     */
    private void SyncWordData(){
		String phone = ConfigManager.Instance(this).loadString("phone");
		if(!phone.equals("")  ){
		WordFavNumberRequest wordFavNumberRequest = new WordFavNumberRequest(
				0, phone, 30);
		ClientSession.Instace().asynGetResponse(wordFavNumberRequest,
				new IResponseReceiver() {

					@Override
					public void onResponse(BaseHttpResponse response,
							BaseHttpRequest request, int rspCookie) {
						final WordFavNumberResponse dictResponse = (WordFavNumberResponse) response;
						// Android views may only be changed on the main thread, so the update is
						// posted with runOnUiThread; it also turns the question-bank label, icon
						// and badge to their alternate look.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								wordFavNumber = dictResponse.wordFavNumber;
								tv_word_number.setText(wordFavNumber+"");
								
								tv_tiku.setTextColor(getResources().getColor(R.color.fragment_text));
								btn_title_tiku.setImageDrawable(getResources().getDrawable(R.drawable.tiku_myload_false));
								ig_tiku_number.setVisibility(View.GONE);
								tv_tiku_number.setVisibility(View.VISIBLE);
							}
						});

					}

				}, null, null);
		}
	}

}
