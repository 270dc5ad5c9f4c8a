/*
 * Shows a writing prompt before the user answers it, using the item currently held in DataManager.
 * The prompt goes into a TextPage whose word-selection callback opens the WordCard lookup. The
 * SubjectivePage answer area stays hidden until the start button is tapped. An AI button copies
 * the prompt and opens a WeChat mini program for logged-in users, or starts login otherwise. It is
 * hidden for some distribution channels or when a system-info flag matches. onCreate sets the
 * keyboard mode, then runs findView and then setView.
 */
package com.telnonix.kaoyan.education.activity.questionbank.writting;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.iflytek.cloud.SpeechRecognizer;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.questionbank.translate.KeyboardHelper;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.util.CheckNetWork;
import com.telnonix.kaoyan.education.util.UIUtils;
import com.telnonix.kaoyan.education.utils.ApplicationUIUtils;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.WordCard;
import com.telnonix.kaoyan.education.widget.dialog.CustomToast;
import com.telnonix.kaoyan.education.widget.subtitle.TextPage;
import com.telnonix.kaoyan.education.widget.subtitle.TextPageSelectTextCallBack;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;

public class WrittingDetailActivity extends BasisActivity{

	private SpeechRecognizer mIat;  // 语音听写对象
	private KeyboardHelper keyboardHelper;
	private WordCard wordCard;     // 单词浮窗
	private Button tv_title_name,btn_title_right, btn_title_left;
	public String shareTitle = "";
	private String mEngineType = "cloud";

	private Toast mToast;
	private TextPage tp_title;
	private TextPageSelectTextCallBack tpstCallBack;
	/**
	 * Tagged with the "writting" question type in findView and kept hidden until the user starts
	 * answering.
	 */
	private SubjectivePage subjective_page;
	private LinearLayout ll_start_to_do;
	private Button  btn_start_to_do,btn_ai;
	private ImageView riv_question_img;

	/**
	 * Same rules as elsewhere: the card is hidden first, letters-only text (the empty string
	 * included) is looked up when online, and other text gets a toast.
	 */
	private TextPageSelectTextCallBack tp = new TextPageSelectTextCallBack(){

		@Override
		public void selectTextEvent(String word, String sentence, String testYear, String seriesNo, String testPart,
									String senIndex) {
			wordCard.setVisibility(View.GONE);
			if (word.matches("^[a-zA-Z]*")){
				if(CheckNetWork.isNetworkAvailable(WrittingDetailActivity.this)){
					wordCard.setVisibility(View.VISIBLE);
					wordCard.searchWord(word,sentence,testYear,seriesNo,testPart,senIndex);
				}else{
                    Toast.makeText(WrittingDetailActivity.this, R.string.play_check_network, Toast.LENGTH_SHORT).show();
                }
        	} else{
                CustomToast.showToast(WrittingDetailActivity.this, R.string.play_please_take_the_word, 1000);
        	}
		}
		
		// 段落选择
		@Override
		public void selectParagraph(int paragraph) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
		// STATE_ALWAYS_HIDDEN keeps the keyboard closed when the screen first appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_writting_main);
		findView();
		setView();
	}

	public void findView(){
		btn_title_left = findViewById(R.id.btn_title_left);
		btn_title_left.setVisibility(View.VISIBLE);

		btn_title_right = findViewById(R.id.btn_title_right);
		wordCard = findViewById(R.id.title_base_wordcard);
		subjective_page = findViewById(R.id.subjective_page);
		btn_title_right.setVisibility(View.VISIBLE);
		btn_title_right.setBackgroundResource(R.drawable.share);
		btn_title_right.setBackgroundResource(R.drawable.share);

		tv_title_name = findViewById(R.id.btn_title);
		shareTitle = DataManager.Instance().writting.compname;
		tv_title_name.setText(shareTitle);
		tp_title = findViewById(R.id.tp_title);
		btn_start_to_do = findViewById(R.id.btn_start_to_do);
		btn_ai = findViewById(R.id.btn_ai);
		btn_ai.setVisibility(View.VISIBLE);

		// The channel name is read from the application's manifest metadata.
		String channel = ApplicationUIUtils.getMetaDataIntFromAppication(this,"UMENG_CHANNEL");

		// The AI button is hidden for two specific channel names, or when the first system-info
		// entry's is_miReview contains the given marker. listSystemInfo must hold at least one
		// entry here, or get(0) throws.
		if(channel.equals("huawei") || channel.equals("vivo") || DataManager.Instance().listSystemInfo.get(0).is_miReview.contains("9.464.0426")) {
			btn_ai.setVisibility(View.GONE);
		}else{
			btn_ai.setVisibility(View.VISIBLE);
		}

		ll_start_to_do = findViewById(R.id.ll_start_to_do);
		riv_question_img = findViewById(R.id.riv_question_img);
		// A null or empty image string leaves the view at its layout default. A non-empty string
		// without "http" hides it.
		if(DataManager.Instance().writting.questionimg != null && !DataManager.Instance().writting.questionimg.isEmpty()){
			if(DataManager.Instance().writting.questionimg.contains("http")){
				riv_question_img.setVisibility(View.VISIBLE);
				Picasso.get().load(DataManager.Instance().writting.questionimg).into(riv_question_img);
			}else{
				riv_question_img.setVisibility(View.GONE);
			}
		}
		// Initial state: the start area is visible and the answer page is hidden.
		ll_start_to_do.setVisibility(View.VISIBLE);
		subjective_page.setVisibility(View.GONE);
		subjective_page.mQuestionType = "writting";
	}
	
	public void setView(){
		tv_title_name.setText(DataManager.Instance().writting.compname);
		tp_title.setText(DataManager.Instance().writting.question);
		tp_title.AttributeSet(DataManager.Instance().writting.compnum,
				TransTextTime(DataManager.Instance().writting.compnum),"cet6_writting_question",DataManager.Instance().writting.senindex+"");
		tp_title.setTextpageSelectTextCallBack(tp);
		btn_title_left.setOnClickListener(backOnClickListener);
		btn_title_right.setOnClickListener(shareOnClickListener);

		// The first tap reveals the answer page and relabels the button "继续做题". Later taps only
		// keep the page visible.
		btn_start_to_do.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				subjective_page.setVisibility(View.VISIBLE);
				btn_start_to_do.setText("继续做题");
			}
		});
		btn_ai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only logged-in users reach the mini program; everyone else is sent to the login
				// flow instead.
				boolean they=AccountManager.Instace(WrittingDetailActivity.this).checkUserLogin();
				if(they){
					// The toast appears only when the clipboard helper reports that the prompt
					// text was copied.
					if (UIUtils.isCopyClipboardAvailable(WrittingDetailActivity.this, tp_title.getText().toString())){
						CustomToast.showToast(WrittingDetailActivity.this,  "已为您复制作文的标题，可以直接粘贴到 示例AI助手里进行AI创作！", 3000);
					}
					IWXAPI api = WXAPIFactory.createWXAPI(WrittingDetailActivity.this, "YOUR_WECHAT_APP_ID");
					String  phone=ConfigManager.Instance(WrittingDetailActivity.this).loadString("phone");
					WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
					req.userName = "YOUR_MINI_PROGRAM_ID";
					// The Req targets the release build of the mini program named by userName, and
					// sendReq passes it to the WeChat SDK.
					req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
					api.sendReq(req);

				}else{
					AccountManager.Instace(WrittingDetailActivity.this).Login(WrittingDetailActivity.this);
				}
			}
		});

	}
	
	/**
	 * Formats compnum as year, month and optional set number. For example, "2020121" gives
	 * "2020年12月第1套", and codes under six characters give "".
	 */
	public String TransTextTime(String testtime){
		String title = "";

		if(testtime.length()>=6)
			title += testtime.substring(0,4)+"年"+testtime.substring(4,6)+"月";
		if(testtime.length()==7)
			title += "第"+testtime.substring(6)+"套";
		return title;
	}

	/**
	 * ☆☆☆☆☆点击分享给好友按钮☆☆☆☆☆
	 */
	private View.OnClickListener shareOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				DialogThridUtils.shareTitle = shareTitle;
				DialogThridUtils.showAppPageWindowDialog(WrittingDetailActivity.this,true, true);

			} catch (ParseException e) {
				e.printStackTrace();
			}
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

}
