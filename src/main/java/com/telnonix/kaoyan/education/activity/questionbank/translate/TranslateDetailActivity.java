/*
 * Opens a translation exercise whose fields come from Intent extras: onCreate rebuilds a Writting,
 * publishes it as DataManager.Instance().writting, then calls findView and setView. findView
 * already reads writting.compname, so the object must be built before it runs. The question is
 * shown in a TextPage with the same letter-only word lookup as the answer screen. A start button
 * reveals the SubjectivePage answer area, and an AI button copies the question and launches a mini
 * program for logged-in users. Title buttons handle back and share.
 */
package com.telnonix.kaoyan.education.activity.questionbank.translate;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.iflytek.cloud.SpeechRecognizer;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.questionbank.writting.SubjectivePage;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.Writting;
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
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;

/**
 * 翻译
 * */
public class TranslateDetailActivity extends BasisActivity {
	private TextPage tp_title;
	private WordCard wordCard;
	private Button btn_ai;
	private Button btn_start_to_do;
	private LinearLayout ll_start_to_do;
	private SubjectivePage subjective_page;
	private Button btn_title_left;
	private Button btn_title_right;
	private Button tv_title_name;
	public String shareTitle = "";
	private Writting writting;
    private SpeechRecognizer mIat;
    private Toast mToast;
    private String mEngineType="cloud";
    private KeyboardHelper keyboardHelper;
    
	/**
	 * The same rule as the answer screen: the previous card is hidden, and only letter-only
	 * selections, including an empty one, are looked up, and only while a network is available.
	 */
	private TextPageSelectTextCallBack tp = new TextPageSelectTextCallBack() {
		@Override
		public void selectTextEvent(String selectText,
				String selectSentence, String compnum,
				String compname, String testpart, String testnumber) {
			wordCard.setVisibility(View.GONE);
			if (selectText.matches("^[a-zA-Z]*")) {
				if (CheckNetWork.isNetworkAvailable(TranslateDetailActivity.this)) {
					wordCard.setVisibility(View.VISIBLE);
					wordCard.searchWord(selectText, selectSentence,
							compnum, compname, testpart, testnumber);
				} else {
					Toast.makeText(TranslateDetailActivity.this,
							R.string.play_check_network, Toast.LENGTH_SHORT)
							.show();
				}
			}else{
				CustomToast.showToast(TranslateDetailActivity.this,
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
		// The keyboard stays hidden on entry, and once shown it pans the window so the focused
		// field stays visible instead of resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
			| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_translate_main);
		//intent赋值
        writting=new Writting();
        // A missing extra leaves the matching field null; compname, compnum and question must be
        // present, or findView and setView throw.
        writting.id = getIntent().getStringExtra("id");
		writting.compnum = getIntent().getStringExtra("compnum");
		writting.senindex = getIntent().getStringExtra("senindex");
		writting.compname = getIntent().getStringExtra("compname");
		writting.text = getIntent().getStringExtra("text");
		writting.text_cn = getIntent().getStringExtra("text_cn");
		writting.comment = getIntent().getStringExtra("comment");
		writting.question = getIntent().getStringExtra("question");
		writting.titlename = getIntent().getStringExtra("titlename");
		writting.categoryid = getIntent().getStringExtra("categoryid");
		writting.categoryname = getIntent().getStringExtra("categoryname");
		writting.comment = getIntent().getStringExtra("comment");
		writting.imagename = getIntent().getStringExtra("imagename");
		writting.is_valid = getIntent().getStringExtra("is_valid");
		writting.date_recorded = getIntent().getStringExtra("date_recorded");
		writting.app = getIntent().getStringExtra("app");
		writting.order = getIntent().getStringExtra("order");
		// Replaces whatever item DataManager held, so later screens that read the singleton see
		// this exercise.
		DataManager.Instance().writting=writting;
		//控件绑定
		findView();
		//控件赋值
		setView();
	}

	/* 控件初始化 */
	public void findView() {
		btn_title_left = (Button) this.findViewById(R.id.btn_title_left);
		btn_title_left.setVisibility(View.VISIBLE);
		btn_title_right = (Button) this.findViewById(R.id.btn_title_right);
		wordCard = (WordCard) this.findViewById(R.id.title_base_wordcard);
		subjective_page=(SubjectivePage) this.findViewById(R.id.subjective_page);
		btn_title_right.setVisibility(View.VISIBLE);
		btn_title_right.setBackgroundResource(R.drawable.share);
		btn_title_right.setBackgroundResource(R.drawable.share);
		tv_title_name = (Button) this.findViewById(R.id.btn_title);
		shareTitle=writting.compname.replace("","");
		tv_title_name.setText(shareTitle);
		tp_title = (TextPage) this.findViewById(R.id.tp_title);
		btn_start_to_do = (Button) this.findViewById(R.id.btn_start_to_do_yuedu);
		btn_ai = (Button) this.findViewById(R.id.btn_ai);
		// Starts visible and is then shown only when the channel meta-data is neither of the two
		// named channels and the first system-info entry's is_miReview lacks the given marker;
		// listSystemInfo must be non-empty and the channel non-null, or this line throws.
		btn_ai.setVisibility(View.VISIBLE);
		String channel = ApplicationUIUtils.getMetaDataIntFromAppication(this, "UMENG_CHANNEL");
        if ((!channel.equals("huawei") && !channel.equals("vivo")) 
        		&& !DataManager.Instance().listSystemInfo.get(0).is_miReview.contains("9.464.0426") 
        		) {
        	btn_ai.setVisibility(View.VISIBLE);
		} else {
			btn_ai.setVisibility(View.GONE);
		}
		ll_start_to_do=(LinearLayout)this.findViewById(R.id.ll_start_to_do);
		ll_start_to_do.setVisibility(View.VISIBLE);
		// Keeps the answer area hidden until the start button is pressed; the question type marks
		// it as a translation answer.
		subjective_page.setVisibility(View.GONE);
		subjective_page.mQuestionType = "translate";
		
	}

	/* 控件赋值 */
	private TextPageSelectTextCallBack tpstCallBack;
	public void setView() {
		tv_title_name.setText(writting.compname.replace("","")) ;
		tp_title.setText(writting.question);
		tp_title.AttributeSet(writting.compnum,TransTextTime(writting.compnum), "cet6_writting_question",writting.senindex+"");
		tp_title.setTextpageSelectTextCallBack(tp);
	
		btn_title_left.setOnClickListener(backOnClickListener);
		btn_title_right.setOnClickListener(shareOnClickListener);
		
		//开始做题
		btn_start_to_do.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		    subjective_page.setVisibility(View.VISIBLE);
			btn_start_to_do.setText("继续做题");
			}
		});
    //复制题目并打开AI助手小程序
    		btn_ai.setOnClickListener(new View.OnClickListener() {
   			@Override
       			public void onClick(View v) {
    			// A user who is not logged in is sent to the login flow, and nothing is copied or
    			// launched.
    			if(AccountManager.Instace(TranslateDetailActivity.this).checkUserLogin()){
    				// The unbraced if controls only the toast: the mini program below launches
    				// even when the copy fails.
    				if(UIUtils.isCopyClipboardAvailable(TranslateDetailActivity.this, tp_title.getText().toString()))
    				CustomToast.showToast(TranslateDetailActivity.this,"已为您复制翻译标题，可以直接粘贴到 米考试AI助手里进行翻译！", 3000);
    				IWXAPI api;
    				// 小程序配置
    				api = WXAPIFactory.createWXAPI(TranslateDetailActivity.this, "WECHAT_APP_ID");
    				String phone= ConfigManager.Instance(TranslateDetailActivity.this).loadString("phone");
    				WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    				req.userName = "MINI_PROGRAM_ID";
    				// Launches the released build of the mini program rather than a test or
    				// preview build.
    				req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
    				api.sendReq(req);
    		        }else{
    				AccountManager.Instace(TranslateDetailActivity.this).Login(TranslateDetailActivity.this);
    			}
    			}
    		});	
		
		
	}

	/*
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
	private View.OnClickListener backOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	/**
	 * Stores shareTitle in the dialog's static field first, because the dialog reads it from
	 * there; a ParseException is only printed.
	 */
	private View.OnClickListener shareOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				DialogThridUtils.shareTitle = shareTitle;
			    DialogThridUtils.showAppPageWindowDialog(TranslateDetailActivity.this, true, true);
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
}
