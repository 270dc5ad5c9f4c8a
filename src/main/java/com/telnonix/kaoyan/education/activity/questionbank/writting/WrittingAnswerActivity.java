/*
 * Shows the model answer for the writing item currently held in DataManager. onCreate runs
 * findView, setView and addListener in that order: views are looked up first, then filled and
 * wired. The prompt, sample essay, translation, "mytext" essay and commentary each go into a
 * TextPage that shares one word-selection callback, which opens the WordCard lookup. The title bar
 * offers back and share. A bottom course-promotion bar is filled from preferences, opens a course
 * or a web page when tapped, and hides while the scroll view is being dragged.
 */
package com.telnonix.kaoyan.education.activity.questionbank.writting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.util.CheckNetWork;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.utils.SPUtils;
import com.telnonix.kaoyan.education.widget.WordCard;
import com.telnonix.kaoyan.education.widget.dialog.CustomToast;
import com.telnonix.kaoyan.education.widget.subtitle.TextPage;
import com.telnonix.kaoyan.education.widget.subtitle.TextPageSelectTextCallBack;
import com.squareup.picasso.Picasso;

import java.text.ParseException;

public class WrittingAnswerActivity extends BasisActivity{

	private Button btn_title_right;
	private Button btn_title_left;
	private WordCard wordCard;    
	/**
	 * Set from the item's compname in setView, then copied into DialogThridUtils.shareTitle each
	 * time the share button is tapped.
	 */
	public String shareTitle = "";
	private TextPage tp_explan;
	private TextPage tp_mytext;
	private TextPage tp_trans;
	private TextPage tp_text;
	private TextPage tp_title;
	private Button tv_title_name;
	private ImageView riv_question_img;
	private ImageView btn_w_push;
	private ImageView btn_w_explain;
	private LinearLayout ll_w_push;
	private LinearLayout ll_w_explain;

	/**
	 * Assigned from tp in setView before any setTextpageSelectTextCallBack call, so every TextPage
	 * gets the same handler.
	 */
	private TextPageSelectTextCallBack tpstCallBack;
	private LinearLayout ll_tuijian_class;
	private TextView  tv_des,tv_name;
	private ImageView ig_name;
	private LinearLayout linearlayout_kctj,laearlayout_huadong;
	private ScrollView NoHorizontalScrollView;

	/**
	 * Handles a word picked in any TextPage. The card is hidden first so an earlier result never
	 * stays on screen. matches() needs the whole string to be letters, and * also accepts an empty
	 * string. So "apple" is looked up, but "don't" or "2019" only shows a toast. The lookup also
	 * needs a network connection, otherwise a network toast is shown.
	 */
	private TextPageSelectTextCallBack tp = new TextPageSelectTextCallBack(){

		@Override
		public void selectTextEvent(String word, String sentence, String testYear, String seriesNo, String testPart,
									String senIndex) {
			wordCard.setVisibility(View.GONE);
			if (word.matches("^[a-zA-Z]*")){
				if(CheckNetWork.isNetworkAvailable(WrittingAnswerActivity.this)){
					wordCard.setVisibility(View.VISIBLE);
					wordCard.searchWord(word,sentence,testYear,seriesNo,testPart,senIndex);
				}else{
					Toast.makeText(WrittingAnswerActivity.this, R.string.play_check_network, Toast.LENGTH_SHORT).show();
				}
        	} else{
				CustomToast.showToast(WrittingAnswerActivity.this, R.string.play_please_take_the_word, 1000);
        	}
		}

		@Override
		public void selectParagraph(int paragraph) {
		}
	};

	/**
	 * 返回按钮的监听器
	 */
	private View.OnClickListener backOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_writting_example);
		findView();
		setView();
		addListener();
	}

	public void findView(){
    	tp_text = findViewById(R.id.tp_text);
		tp_trans = findViewById(R.id.tp_trans);
		tp_mytext = findViewById(R.id.tp_mytext);
		tp_explan = findViewById(R.id.tp_explan);
		wordCard = findViewById(R.id.title_base_wordcard);
		btn_w_push = findViewById(R.id.btn_w_push);
		btn_w_explain = findViewById(R.id.btn_w_explain);
		ll_w_push = findViewById(R.id.ll_w_push);
		ll_w_explain = findViewById(R.id.ll_w_explain);

		btn_title_left = findViewById(R.id.btn_title_left);
		btn_title_left.setVisibility(View.VISIBLE);

		btn_title_right = findViewById(R.id.btn_title_right);
		btn_title_right.setVisibility(View.VISIBLE);
		btn_title_right.setBackgroundResource(R.drawable.share);
		btn_title_right.setBackgroundResource(R.drawable.share);

		tv_title_name = findViewById(R.id.btn_title);
		tp_title = findViewById(R.id.tp_title);

		riv_question_img = findViewById(R.id.riv_question_img);
		// The question image is shown only when the stored string contains "http"; any other value
		// hides the view.
		if(DataManager.Instance().writting.questionimg.contains("http")){
			riv_question_img.setVisibility(View.VISIBLE);
			Picasso.get().load(DataManager.Instance().writting.questionimg).into(riv_question_img);
			Picasso.get().load(DataManager.Instance().writting.questionimg).into(riv_question_img);
		}else{
			riv_question_img.setVisibility(View.GONE);
		}

		linearlayout_kctj= (LinearLayout) findViewById(R.id.linearlayout_kctj);
		laearlayout_huadong =(LinearLayout) findViewById(R.id.laearlayout_huadong);

		NoHorizontalScrollView =(ScrollView) findViewById(R.id.NoHorizontalScrollView);
	}
	
	public void setView(){
		tpstCallBack = tp;

		//默认样式和按钮状态
		btn_w_explain.setBackgroundResource(R.drawable.btn_w_explain);
		btn_w_push.setBackgroundResource(R.drawable.img_w_push_o);

		btn_title_right.setOnClickListener(shareOnClickListener);

		// shareTitle becomes the window title here and is also used later by the share listener.
		shareTitle = DataManager.Instance().writting.compname.replace("","");
		tv_title_name.setText(shareTitle);
		
		tp_title.setText(DataManager.Instance().writting.question);
		// The date label is computed from compnum by TransTextTime; senindex is turned into a
		// string by concatenating it with "".
		tp_title.AttributeSet(DataManager.Instance().writting.compnum,
				TransTextTime(DataManager.Instance().writting.compnum),"cet6_writting_question",DataManager.Instance().writting.senindex+"");
		tp_title.setTextpageSelectTextCallBack(tpstCallBack);
		
		// In the stored text, "++" marks a paragraph break. Each break becomes a blank line plus a
		// six-space indent, and the leading spaces indent the first paragraph. For example, "A++B"
		// becomes "      A", a blank line, then "      B". mytext uses CRLF as its break marker
		// instead.
		tp_text.setText("      "+DataManager.Instance().writting.text.replace("++", "\r\n\r\n      "));
		tp_trans.setText("      "+DataManager.Instance().writting.text_cn.replace("++", "\r\n\r\n      "));
		tp_mytext.setText("      "+DataManager.Instance().writting.mytext.replace("\r\n", "\r\n\r\n      "));
		// In the commentary, "++" becomes a single line break rather than a blank line, and every
		// "." is followed by an added space.
		tp_explan.setText("      "+DataManager.Instance().writting.comment.replace("++", "\r\n      ").replace(".", ". "));

		// Each TextPage gets the same compnum, date label and senindex but its own section key, so
		// a word lookup knows which section the word came from.
		tp_text.AttributeSet(DataManager.Instance().writting.compnum,
				TransTextTime(DataManager.Instance().writting.compnum),"cet6_writting_text",DataManager.Instance().writting.senindex+"");
		tp_text.setTextpageSelectTextCallBack(tpstCallBack);
		

		tp_mytext.AttributeSet(DataManager.Instance().writting.compnum,
				TransTextTime(DataManager.Instance().writting.compnum),"cet6_writting_mytext",DataManager.Instance().writting.senindex+"");
		tp_mytext.setTextpageSelectTextCallBack(tpstCallBack);
		

		tp_explan.AttributeSet(DataManager.Instance().writting.compnum,
				TransTextTime(DataManager.Instance().writting.compnum),"cet6_writting_explan",DataManager.Instance().writting.senindex+"");
		tp_explan.setTextpageSelectTextCallBack(tpstCallBack);
		
		tv_des =(TextView)findViewById(R.id.tv_des);
		tv_des .setText(""+ SPUtils.getPrefString("adTitle", ""));
		tv_name =(TextView)findViewById(R.id.tv_name);
		tv_name.setText(""+ SPUtils.getClassDes("classdes", ""));

		ig_name =(ImageView) findViewById(R.id.ig_name);
		// Picasso is only called when a stored background URL exists; otherwise the image keeps
		// its layout default.
		if(!TextUtils.isEmpty(SPUtils.getClassDes("adbg", "")))
			Picasso.get().load( SPUtils.getClassDes("adbg", "")).into(ig_name);


		ll_tuijian_class = (LinearLayout)findViewById(R.id.ll_tuijian_class);
		ll_tuijian_class.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toClassDetils();
			}
		});

		// ACTION_MOVE hides the promotion bar. Any other action, such as down, up or cancel, shows
		// it again, so it comes back once the finger lifts.
		NoHorizontalScrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 滑动时隐藏课程推荐栏
				if(event.getAction()==MotionEvent.ACTION_MOVE){
					linearlayout_kctj.setVisibility(View.GONE);
				}else{
					linearlayout_kctj.setVisibility(View.VISIBLE);
				}

				float headerHeight = NoHorizontalScrollView.getChildAt(0).getHeight();
				float fadeHeight = headerHeight - NoHorizontalScrollView.getHeight();
				float currentY = NoHorizontalScrollView.getScrollY();
				// Returning false leaves the event unconsumed, so the ScrollView still performs
				// the scroll itself.
				return false;

			}
		});
	}
	
	/**
	 * Turns a compact test code into a readable label. "2019061" gives "2019年06月第1套", "201906"
	 * gives "2019年06月", and anything shorter than six characters gives "". A code of eight or more
	 * characters gets only the year and month.
	 */
	public String TransTextTime(String testtime){
		String title = "";

		if(testtime.length()>=6)
			title += testtime.substring(0,4)+"年"+testtime.substring(4,6)+"月";
		if(testtime.length()==7)
			title += "第"+testtime.substring(6)+"套";
		return title;
	}
	
	public void addListener(){
		//返回
    	btn_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    	
    	// 作文讲解
    	ll_w_explain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(WrittingAnswerActivity.this, WrittingExplanationActivity.class);
				startActivity(intent);
			}
		});

    	// PUSH作文
    	ll_w_push.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}

	/**
	 * ☆☆☆☆☆点击分享给好友按钮☆☆☆☆☆
	 */
	private View.OnClickListener shareOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				DialogThridUtils.shareTitle = shareTitle;
				DialogThridUtils.showAppPageWindowDialog(WrittingAnswerActivity.this,true, true);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Chooses where the promotion bar leads, based on the stored ad URL. A URL containing
	 * "classid" opens the course detail screen, but only when course info is already cached;
	 * otherwise the tap does nothing.
	 */
	private void toClassDetils(){

		String url=ConfigManager.Instance(this).loadString("adChickPicUrl");//传过来的值，用WEB还是这个
		String adTitle=ConfigManager.Instance(this).loadString("adTitle");

		if(url.contains("classid")){
			if(DataManager.Instance().myclassInfoResponse != null)
			{
				Intent intent = new Intent(this, CourseDetailActivity.class);
				// NEW_TASK is set on this launch because it is started from the activity context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Records the source page and position of the tap for the course screen, alongside
				// the cached course info.
				UserCountInfo usercountinfo = new UserCountInfo();
				usercountinfo.from_page_code =""+ DataManager.Instance().PageAdapter;//页面
				usercountinfo.from_page_name =""+ DataManager.Instance().PageAdapterName;//页面名称
				usercountinfo.from_position_code = "ImageView_0";

				usercountinfo.from_position_name=""+ConfigManager.Instance(this).loadString("classdes");//标题。广告位。课程控件

				intent.putExtra(UserCountInfo.TYPE_USER, usercountinfo);
				intent.putExtra("cetLevelInfo", DataManager.Instance().myclassInfoResponse);
				intent.putExtra("from_page_code", "SubtitleSynView(官方课程)");
				intent.putExtra("from_position_code", "List:"+ 2);

				startActivity(intent);
			}
		}else{
			// Any other URL longer than five characters opens AllAppActivity with the URL and the
			// ad title. Shorter strings, such as an empty one, are ignored.
			if (url.length()>5){
				Intent intent=new Intent(this, AllAppActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("title", adTitle);
				if (!url.equals("")) {
					startActivity(intent);
				}
			}
		}
	}

}
