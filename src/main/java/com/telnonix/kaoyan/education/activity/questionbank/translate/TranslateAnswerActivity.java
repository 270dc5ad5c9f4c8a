/*
 * Displays the answer view of the translation item held in DataManager.Instance().writting: the
 * question, the reference text, the explanation and the user's own text, each in its own TextPage.
 * All four pages share one selection callback, which looks up a selected English word in the
 * WordCard. onCreate runs findView, setView and addListener in that order, because the later two
 * dereference the views bound by the first. The explain button copies every writting field into
 * Intent extras for TranslateMainActivity. A recommended-course banner is filled from stored
 * preferences, hidden while the page scrolls, and opens either a course page or a web page
 * depending on the stored ad URL.
 */
package com.telnonix.kaoyan.education.activity.questionbank.translate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class TranslateAnswerActivity extends BasisActivity {
	private TextPage tp_title;
    private TextPage tp_text;
    private TextPage tp_explan;
    private TextPage tp_mytext;
    private WordCard wordCard;
    private ImageView btn_w_push;
	private ImageView btn_w_explain;
	private LinearLayout ll_w_push;
	private LinearLayout ll_w_explain;
    private Button btn_title_left;
    private Button btn_title_right;
    private Button tv_title_name;
    /**
     * Set in setView from writting.compname; the share listener copies it into
     * DialogThridUtils.shareTitle before the dialog opens.
     */
    public String shareTitle = "";
    private LinearLayout linearlayout_kctj;
    private ScrollView NoHorizontalScrollView;
  
    private RelativeLayout relativlayout_yinc;
    private TextView tv_des;
    private TextView tv_name;
    private ImageView ig_name;
    private LinearLayout ll_tuijian_class;
	/**
	 * Hides the card before each new selection, so a previous lookup never stays on screen; a new
	 * lookup runs only for letter-only text and only while a network is available.
	 */
	private TextPageSelectTextCallBack tp = new TextPageSelectTextCallBack() {
		@Override
		public void selectTextEvent(String text,
				String sentence, String testnum,
				String testname, String type, String num) {
			wordCard.setVisibility(View.GONE);
			// matches() must cover the whole string, so "apple" passes and "don't" or "苹果" fall
			// through to the toast; because of the '*', an empty selection also matches.
			if (text.matches("^[a-zA-Z]*")) {
				if (CheckNetWork.isNetworkAvailable(TranslateAnswerActivity.this)) {
					wordCard.setVisibility(View.VISIBLE);
					wordCard.searchWord(text, sentence,
							testnum, testname, type, num);
				} else {
					Toast.makeText(TranslateAnswerActivity.this,
							R.string.play_check_network, Toast.LENGTH_SHORT)
							.show();
				}
			}else{
				CustomToast.showToast(TranslateAnswerActivity.this,
						R.string.play_please_take_the_word, 1000);
			}
		}

		// Paragraph selection has no effect on this screen.
		@Override
		public void selectParagraph(int paragraphSequence) {

		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_translate_answer);
		// findView must come first; setView and addListener call methods on the fields it assigns
		// and would throw NullPointerException otherwise.
		findView();
		setView();
		addListener();
	}

	/* 控件初始化 */
	public void findView() {
		tp_text = (TextPage) this.findViewById(R.id.tp_text);
		tp_explan = (TextPage) this.findViewById(R.id.tp_explan);
		tp_mytext = (TextPage) this.findViewById(R.id.tp_mytext);
		this.wordCard=(WordCard)this.findViewById(R.id.title_base_wordcard);
		
		btn_w_push = (ImageView) this.findViewById(R.id.btn_w_push);
		btn_w_explain = (ImageView) this.findViewById(R.id.btn_w_explain);
		ll_w_push = (LinearLayout) this.findViewById(R.id.ll_w_push);
		ll_w_explain = (LinearLayout) this.findViewById(R.id.ll_w_explain);
		btn_title_left = (Button) this.findViewById(R.id.btn_title_left);
		// Both title buttons are forced visible here; the right one shows the share icon and gets
		// its listener in setView.
		btn_title_left.setVisibility(View.VISIBLE);
		btn_title_right = (Button) this.findViewById(R.id.btn_title_right);
		btn_title_right .setVisibility(View.VISIBLE);
		btn_title_right.setBackgroundResource(R.drawable.share);
		btn_title_right.setBackgroundResource(R.drawable.share);
		tv_title_name=(Button)this.findViewById(R.id.btn_title);
		tp_title= (TextPage) this.findViewById(R.id.tp_title);
		linearlayout_kctj=(LinearLayout) this.findViewById(R.id.linearlayout_kctj);	
		NoHorizontalScrollView=(ScrollView) this.findViewById(R.id.NoHorizontalScrollView);
		relativlayout_yinc=(RelativeLayout) this.findViewById(R.id.relativlayout_yinc);
	}

	/* 控件赋值 */
	private TextPageSelectTextCallBack tpstCallBack;
	public void setView() {
		tpstCallBack = tp;
		btn_w_explain.setBackgroundResource(R.drawable.btn_w_explain);
		btn_w_push.setBackgroundResource(R.drawable.img_w_push_o);
	    btn_title_right.setOnClickListener(shareOnClickListener);
	    // Requires DataManager.Instance().writting to be filled before this screen starts, with
	    // compname, question, compnum, text, comment and mytext non-null; any null one throws in
	    // the replace or length calls below.
	    shareTitle = DataManager.Instance().writting.compname;
		tv_title_name.setText(shareTitle);
		// Removes every blank-line pair, so a multi-paragraph question is shown as one block.
		tp_title.setText(DataManager.Instance().writting.question.replace("\r\n\r\n", ""));
		// Each page gets the same issue number, date label and senindex but its own section tag,
		// which tells the four pages apart; senindex + "" turns the value into a String, and a
		// null becomes "null".
		tp_title.AttributeSet(DataManager.Instance().writting.compnum, TransTextTime(DataManager.Instance().writting.compnum), "cet6_writting_question", DataManager.Instance().writting.senindex+"");
		tp_title.setTextpageSelectTextCallBack(tpstCallBack);
		// "++" marks a paragraph break: "A++B" becomes "      A\r\n\r\n      B", so each paragraph
		// starts with a six-space indent; the explanation and the user's text below use a single
		// line break instead.
		tp_text.setText("      " + DataManager.Instance().writting.text.replace("++",
                "\r\n\r\n      "));
		tp_explan.setText("      " + DataManager.Instance().writting.comment.replace(
                "++", "\r\n      "));
		tp_mytext.setText("      " + DataManager.Instance().writting.mytext.replace("++", "\r\n      "));
		tp_text.AttributeSet(DataManager.Instance().writting.compnum, TransTextTime(DataManager.Instance().writting.compnum), "cet6_writting_text", DataManager.Instance().writting.senindex+"");
		tp_text.setTextpageSelectTextCallBack(tpstCallBack);
		tp_explan.AttributeSet(DataManager.Instance().writting.compnum, TransTextTime(DataManager.Instance().writting.compnum), "cet6_writting_explan", DataManager.Instance().writting.senindex+"");
		tp_explan.setTextpageSelectTextCallBack(tpstCallBack);
		tp_mytext.AttributeSet(DataManager.Instance().writting.compnum, TransTextTime(DataManager.Instance().writting.compnum), "cet6_writting_mytext", DataManager.Instance().writting.senindex+"");
		tp_mytext.setTextpageSelectTextCallBack(tpstCallBack);
		btn_title_left.setOnClickListener(backOnClickListener);
		tv_des=(TextView) findViewById(R.id.tv_des);
		tv_des.setText("" + SPUtils.getPrefString("adTitle",""));
		tv_name=(TextView) findViewById(R.id.tv_name);
		tv_name.setText("" + SPUtils.getClassDes("classdes",""));
		/****************准备跳转课程 */
		ig_name=(ImageView) findViewById(R.id.ig_name);
		// The banner image loads only when a URL is stored; otherwise the image from the layout
		// stays.
		String adbg = SPUtils.getClassDes("adbg", "");
		if (!TextUtils.isEmpty(adbg)) {
			Picasso.get().load(adbg).into(ig_name);
		}
		ll_tuijian_class = (LinearLayout) findViewById(R.id.ll_tuijian_class);
		ll_tuijian_class.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toClassDetils();
			}
		});
		//隐藏推荐课程
		NoHorizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_MOVE){
					linearlayout_kctj.setVisibility(View.GONE);
				}else{
					linearlayout_kctj.setVisibility(View.VISIBLE);
				}
			int scrollViewMeasuredHeight =NoHorizontalScrollView.getChildAt(0).getHeight();
			int scrollViewHeight =NoHorizontalScrollView.getHeight();
			int scrolly = NoHorizontalScrollView.getScrollY();  // 滚动距离
			return false;
			}
		});
	}

    /**
     * 将期号（如 2019061）转换为“2019年06月第1套”格式
     */
	public String TransTextTime(String time) {
		String date = "";
		int length = time.length();
		if (length >= 6) {
			date = time.substring(0, 4) + "年" + time.substring(4, 6) + "月";
		}
		if (length == 7) {
			date += "第" + time.substring(6) + "套";
		}
		return date;
	}
    /**
     * 侦听事件
     * */
	public void addListener() {
		// Passes every writting field as an extra keyed by its own field name, so the next screen
		// can rebuild the item without reading DataManager.
		ll_w_explain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent();
				intent.setClass(TranslateAnswerActivity.this,
						TranslateMainActivity.class);
				intent.putExtra("id", DataManager.Instance().writting.id);
				intent.putExtra("compnum",DataManager.Instance().writting.compnum);
				intent.putExtra("senindex",DataManager.Instance().writting.senindex);
				intent.putExtra("compname",DataManager.Instance().writting.compname);
				intent.putExtra("text",DataManager.Instance().writting.text);
				intent.putExtra("text_cn",DataManager.Instance().writting.text_cn);
				intent.putExtra("comment",DataManager.Instance().writting.comment);
				intent.putExtra("question", DataManager.Instance().writting.question);
				intent.putExtra("titlename",DataManager.Instance().writting.titlename);
				intent.putExtra("categoryid",DataManager.Instance().writting.categoryid);
				intent.putExtra("categoryname",DataManager.Instance().writting.categoryname);
				intent.putExtra("comment",DataManager.Instance().writting.comment);
				intent.putExtra("imagename",DataManager.Instance().writting.imagename);
				intent.putExtra("is_valid",DataManager.Instance().writting.is_valid);
				intent.putExtra("date_recorded", DataManager.Instance().writting.date_recorded);
				intent.putExtra("app",DataManager.Instance().writting.app);
				intent.putExtra("order",DataManager.Instance().writting.order);
				intent.putExtra("my_writting", 
						DataManager.Instance().writting.my_writting);
				startActivity(intent);
				
				
			}
          
		});
		ll_w_push.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				

			}
		});
	}
  
	 /**
	  * Closes this screen and returns to the one below it in the back stack.
	  */
	 private View.OnClickListener backOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
	
		/**
		 * The dialog reads the title from a static field, so shareTitle must be stored there
		 * before showAppPageWindowDialog is called; a ParseException is only printed and the
		 * dialog does not open.
		 */
		private View.OnClickListener shareOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					DialogThridUtils.shareTitle = shareTitle;
				    DialogThridUtils.showAppPageWindowDialog(TranslateAnswerActivity.this, true, true);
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
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * 跳转班级
	 */
	private void toClassDetils(){
		String adChickPicUrl=ConfigManager.Instance(this).loadString("adChickPicUrl");
        String adTitle = ConfigManager.Instance(this).loadString("adTitle");
        if (adChickPicUrl.contains("classid")) {
          if(DataManager.Instance().myclassInfoResponse!=null){
    	    Intent intent = new Intent(this, CourseDetailActivity.class);
			// FLAG_ACTIVITY_NEW_TASK starts the course page in a new task rather than on top of
			// this activity's stack.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Tags the course page with its source page (from DataManager's page fields) and a
			// fixed position code for tracking.
			UserCountInfo userInfo = new UserCountInfo();
			userInfo.from_page_code = "" + DataManager.Instance().PageAdapter;
			userInfo.from_page_name = "" + DataManager.Instance().PageAdapterName;
			userInfo.from_position_code = "ImageView_0";
			userInfo.from_position_name = "" + ConfigManager.Instance(this).loadString("classdes");
			intent.putExtra(UserCountInfo.TYPE_USER, userInfo);
			intent.putExtra("cetLevelInfo", DataManager.Instance().myclassInfoResponse);
			intent.putExtra("from_page_code", "SubtitleSynView(官方课程)");
			intent.putExtra("from_position_code", "List:2");
			startActivity(intent);
          }
        } else if (adChickPicUrl.length() > 5) {
            Intent intent=new Intent(this, AllAppActivity.class);
			intent.putExtra("url", adChickPicUrl);
			intent.putExtra("title", adTitle);
			if(!adChickPicUrl.equals("")){
			startActivity(intent);
			}
        } 
		
	}
	
	
}
