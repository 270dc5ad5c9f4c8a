/*
 * Shows the review screen for the writing question held in DataManager.Instance().writting: its
 * title, prompt, sample text, optional image and the user's saved answer, plus a
 * recommended-course banner read from SPUtils. onCreate binds the layout, then runs findView,
 * setView and addListener in that order, because the later two use views the first assigns.
 * Selecting text in either TextPage goes through one shared callback, which checks the selection
 * and the network before asking the WordCard to look the word up. A click on the banner reads its
 * target from ConfigManager and opens either a course detail screen or a web page.
 */
package com.telnonix.kaoyan.education.activity.questionbank.writting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class WrittingExplanationActivity extends BasisActivity {

	private Button btn_w_restart;
	private Button btn_w_explain;

	/**
	 * Lookup card shared by both text pages; the selection callback hides it and shows it again
	 * only after both checks pass.
	 */
	WordCard wordCard;

	Context context;

	// 原文控件
	private TextPage tp_title;
	private TextPage tp_text;

	private ImageView riv_question_img;

	// 原文选中文字事件回调函数
	private TextPageSelectTextCallBack tpstCallBack;


	private LinearLayout ll_tuijian_class;

	private TextView tv_mywritting;

	// 原文选中文字事件回调函数定义
	private TextPageSelectTextCallBack tp = new TextPageSelectTextCallBack() {
		@Override
		public void selectTextEvent(String text, String e_text, String compnum,
									String compname, String testpart, String testnumber) {

			// Hidden first so that a rejected selection does not leave the previous word's result
			// on screen.
			wordCard.setVisibility(View.GONE);

			// matches() tests the whole string, so "hello" passes while "don't" or "two words"
			// fail and show a prompt; an empty selection also passes.
			if(!text.matches("^[a-zA-Z]*")){
				CustomToast.showToast(WrittingExplanationActivity.this, R.string.play_please_take_the_word,
						1000);
			} else{

				// Checked before the card is shown, so offline the card stays hidden and only a
				// short toast appears.
				if (!CheckNetWork.isNetworkAvailable(WrittingExplanationActivity.this)) {

					Toast.makeText(WrittingExplanationActivity.this,
							R.string.play_check_network, Toast.LENGTH_SHORT)
							.show();
				} else {

					wordCard.setVisibility(View.VISIBLE);

					wordCard.searchWord(text, e_text, compnum,  compname,
							testpart,  testnumber);
				}
			}
		}

		@Override
		public void selectParagraph(int paragraph) {

		}
	};

	private Button tv_title_name;
	public String shareTitle = "";
	private Button btn_title_left;
	private Button btn_title_right;
	private View.OnClickListener backOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			finish();
		}
	};

	private View.OnClickListener shareOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				// The static title must be set before the dialog opens, because the dialog call
				// receives only the activity and two flags.
				DialogThridUtils.shareTitle = shareTitle;
				DialogThridUtils.showAppPageWindowDialog(WrittingExplanationActivity.this, true, true);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 页面生命周期管理相关方法
	 */

	// 生命周期管理之 onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 页面绑定布局
		setContentView(R.layout.activity_writting_explain);
		// Kept for toClassDetils, which builds intents and reads ConfigManager through this field.
		context = this;

		// 设置工作区初始化
		findView();
		setView();
		addListener();

	}

	public void findView() {
		tp_text = (TextPage) findViewById(R.id.tp_text);
		tv_mywritting = (TextView) findViewById(R.id.tv_my_writting);
		ll_tuijian_class = (LinearLayout) findViewById(R.id.ll_tuijian_class);
		wordCard = (WordCard) findViewById(R.id.title_base_wordcard);
		btn_title_left = (Button) findViewById(R.id.btn_title_left);
		btn_w_explain = (Button) findViewById(R.id.btn_w_explain);
		btn_w_restart = (Button) findViewById(R.id.btn_w_restart);

		btn_title_left.setVisibility(View.VISIBLE);
		btn_title_right = (Button) findViewById(R.id.btn_title_right);
		btn_title_right.setVisibility(View.VISIBLE);
		btn_title_right.setBackgroundResource(R.drawable.share);
		btn_title_right.setBackgroundResource(R.drawable.share);
		tv_title_name = (Button)findViewById(R.id.btn_title);

		// Also stored in shareTitle, so the share button uses the same text as the title bar.
		shareTitle = DataManager.Instance().writting.compname.replace("", "");
		tv_title_name.setText(shareTitle);
		tp_title = (TextPage) findViewById(R.id.tp_title);
		riv_question_img=findViewById(R.id.riv_question_img);
		// The image is shown and loaded with Picasso only when the stored value contains "http";
		// otherwise the view is removed from the layout.
		if(DataManager.Instance().writting.questionimg.contains("http")){
			riv_question_img.setVisibility(View.VISIBLE);
			Picasso.get().load(DataManager.Instance().writting.questionimg).into(riv_question_img);
		}else{
			riv_question_img.setVisibility(View.GONE);
		}

	}

	public void setView() {
		

		// 初始化原文选中文字事件回调函数
		tpstCallBack = tp;

        // An empty saved answer shows a placeholder message instead of a blank field.
        if(DataManager.Instance().writting.my_writting.equals("")){
            tv_mywritting.setText("您还未作答");
        }else{
            tv_mywritting.setText(DataManager.Instance().writting.my_writting);
        }
		

		TextView tv_des=(TextView)findViewById(R.id.tv_des);
		tv_des.setText(SPUtils.getPrefString("classdes",""));
		TextView tv_name=(TextView)findViewById(R.id.tv_name);
		tv_name.setText(""+SPUtils.getClassDes("adTitle",""));
		ImageView ig_name=findViewById(R.id.ig_name);
		// Picasso is called only for a non-empty background address, so a missing setting leaves
		// the image view as it was.
		if(!TextUtils.isEmpty(SPUtils.getClassDes("adbg",""))){
			Picasso.get().load(SPUtils.getClassDes("adbg","")).into(ig_name);
		}
		
		tv_title_name.setText(DataManager.Instance().writting.compname
				.replace("", ""));

		tp_title.setText(DataManager.Instance().writting.question.replace(
				"\r\n\r\n", ""));
		// Both pages receive the same set number and label and differ only in the type tag; they
		// also share one selection callback.
		tp_title.AttributeSet(DataManager.Instance().writting.compnum,
				TransTextTime(DataManager.Instance().writting.compnum),
                "cet6_writting_question", DataManager.Instance().writting.senindex + "");
		tp_title.setTextpageSelectTextCallBack(tpstCallBack);

		// Source line breaks are dropped and each "++" becomes a real break, so "A\r\nB++C" is
		// shown as "AB" and "C" on two lines.
		tp_text.setText(DataManager.Instance().writting.text
				.replace("\r\n", "").replace("++", "\r\n"));
		tp_text.AttributeSet(DataManager.Instance().writting.compnum,
				TransTextTime(DataManager.Instance().writting.compnum),
                "cet6_writting_text", DataManager.Instance().writting.senindex + "");
		tp_text.setTextpageSelectTextCallBack(tpstCallBack);

		btn_title_left.setOnClickListener(backOnClickListener);
        btn_title_right.setOnClickListener(shareOnClickListener);
	}

	// 转换日期
	public String TransTextTime(String time) {
		// Builds a label from a set number: "2019061" gives "2019年06月第1套", "201906" gives
		// "2019年06月", and anything under six characters gives an empty string.
		int timelen = time.length();
		String resultTime = "";
		if (timelen >= 6) {
			resultTime += time.substring(0, 4) + "年";
			resultTime += time.substring(4, 6) + "月";
		}
		// Only a length of exactly seven adds the set suffix; with eight or more characters only
		// the year and month are kept.
		if (timelen == 7) {
			resultTime += "第" + time.substring(6) + "套";
		}
		return resultTime;
	}

	public void addListener() {

		btn_w_restart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the answering screen with no extras and does not finish this one, so Back
				// returns here.
				Intent intent = new Intent();
				intent.setClass(WrittingExplanationActivity.this,
						WrittingDetailActivity.class);
				startActivity(intent);
			}
		});

		btn_w_explain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// 推荐课程切换
		ll_tuijian_class.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toClassDetils();
			}
		});

	}

	private void toClassDetils() {
		// Both values come from ConfigManager, and the URL alone decides which screen the banner
		// opens.
		String url=ConfigManager.Instance(context).loadString("adChickPicUrl");
		String adTitle=ConfigManager.Instance(context).loadString("adTitle");
		if (url.contains("classid")) {
			// A course URL opens nothing while no class info has been loaded.
			if (DataManager.Instance().myclassInfoResponse != null) {
				Intent intent = new Intent(context, CourseDetailActivity.class);
				// Needed because the activity is started through the stored context rather than
				// directly.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				UserCountInfo userCountInfo=new UserCountInfo();
				// Tracking data naming the source page and the clicked area travels with the class
				// info.
				userCountInfo.from_page_code=""+ DataManager.Instance().PageAdapter;
				userCountInfo.from_page_name=""+ DataManager.Instance().PageAdapterName;
				userCountInfo.from_position_code="ImageView_0";// 组件ID（哪个区域点击的）
				userCountInfo.from_position_name=""+ ConfigManager.Instance(context).loadString("classdes");//课程名称
				intent.putExtra(UserCountInfo.TYPE_USER,userCountInfo);
				intent.putExtra("cetLevelInfo",DataManager.Instance().myclassInfoResponse);
				intent.putExtra("from_page_code","SubtitleSynView(官方课程)");
				intent.putExtra("from_position_code","List:2");
				context.startActivity(intent);
			}
		} else if (url.length() > 5) {
			Intent intent = new Intent(context, AllAppActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", adTitle);
			if(!url.equals("")){
				context.startActivity(intent);
			}

		}
	}

	/**
	 * 页面生命周期管理相关方法
	 */
	@Override
	protected void onResume() {

		// These lifecycle hooks only delegate to BasisActivity.
		super.onResume();

	}

	@Override
	public void onPause() {

		super.onPause();
	}


	@Override
	protected void onDestroy() {

		super.onDestroy();	}
				
}
