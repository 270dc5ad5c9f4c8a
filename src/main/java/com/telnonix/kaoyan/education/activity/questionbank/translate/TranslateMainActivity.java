/*
 * Shows one translation exercise whose fields arrive as string extras on the launching intent,
 * spreading the question, the reference answer and the commentary over three TextPage views held
 * in a ViewFlipper. onCreate copies the extras into a Writting, then findView binds the views,
 * listeners and animations, and setView fills the pages; setView reads views that findView looks
 * up, so that order is required. Tab buttons switch the flipper child and repaint the tab
 * highlights, with the third tab gated by login and VIP state. Text selected in any page reaches
 * the shared callback, which runs a WordCard lookup for plain Latin words when the network is up.
 */
package com.telnonix.kaoyan.education.activity.questionbank.translate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.other.WeMediaActivity;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.Answer;
import com.telnonix.kaoyan.education.entity.Writting;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.providers.DownloadManager;
import com.telnonix.kaoyan.education.providers.downloads.DownloadService;
import com.telnonix.kaoyan.education.setting.SettingConfig;
import com.telnonix.kaoyan.education.util.CheckNetWork;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.WordCard;
import com.telnonix.kaoyan.education.widget.dialog.CustomDialog;
import com.telnonix.kaoyan.education.widget.dialog.CustomToast;
import com.telnonix.kaoyan.education.widget.subtitle.TextPage;
import com.telnonix.kaoyan.education.widget.subtitle.TextPageSelectTextCallBack;

import java.text.ParseException;
import java.util.ArrayList;

public class TranslateMainActivity extends BasisActivity {

    /**
     * Holds the activity itself, set in onCreate; the third-tab listener and ShareButtonProcess
     * pass it to the account, setting and dialog helpers.
     */
    Context                     context;
    // ===========================================================
    // Fields
    // ===========================================================
    /**
     * 控件
     */
    private Button              btn_title_left, tv_title_name;
    private Button              btn_title_right;
    /**
     * Hidden on each tab switch from the A, B and C listeners and on each text selection; it is
     * made visible only just before a lookup starts.
     */
    private WordCard            wordCard;
    private Button              btn_a;
    private Button              btn_b;
    private Button              btn_c;
    private Button              btn_d;
    String                          strYear;
    private ViewFlipper                 container;
    private LinearLayout      btn_new_media;
    private TextPage                    tp_title;
    private TextPage                    tp_text;
    private TextPage                    tp_comment;
    /**
     * Assigned from tp in both findView and setView and then handed to all three pages, so every
     * page reports selections to the same handler.
     */
    private TextPageSelectTextCallBack  tpstCallBack;

    private TextView                    testTitleTextView;
    /**
     * 动画
     */
    private Animation                   leftoutAnimation;
    private Animation                   rightinAnimation;
    private Animation                   lefinAnimation;
    private Animation                   rightoutAnimation;
    private LinearLayout                title_base_linearlayout1;
    /**
     * 其它
     */
    String                              year            = "";
    String                              title2          = "";
    String                              root            = "";
    private CustomDialog                wettingDialog;
    private int                         mCurrentBytesColumnId;
    private DownloadManager             mDownloadManager;
    private int                         mTotalBytesColumnId;
    private static final String         TAG             = TranslateDetailActivity.class.getName();
    /**
     * Built in onCreate from intent extras; setView calls methods on compname, text and compnum,
     * so the caller must supply those three extras.
     */
    private Writting                    writting;
    int                                 	index           = 0;
    private Context                     mContext;
    /**
     * Tracks the index last passed to container.setDisplayedChild by the tab listeners: 0 to 2
     * from the A, B and C tabs, 3 from DOnClickListener.
     */
    private int                         curView         = 0;
    public ArrayList<Answer>            answerList;
    /**
     * Set in setView from compname and shown as the title; the share listener copies it into
     * DialogThridUtils before opening the dialog.
     */
    public String                       shareTitle      = "";

    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translate_detail);
        context = this;
        writting = new Writting();
        // getStringExtra returns null for any key the intent lacks, so a missing extra leaves the
        // matching Writting field null.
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
        // findView must come first: setView sets listeners and text on views that findView
        // assigns.
        findView();
        setView();
    }

    // region 生命周期方法
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu display.
        getMenuInflater().inflate(R.menu.activity_title, menu);
        return true;
    }

    // 开启服务
    private void startDownloadService() {
        // An explicit intent naming DownloadService; if the service already runs, startService
        // delivers to that same instance.
        Intent intent = new Intent();
        intent.setClass(this, DownloadService.class);
        startService(intent);
    }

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

    // endregion
    /**
     * @功能：查找子组件
     */
    public void findView() {

        // Set here so the callback exists before any TextPage is wired to it.
        tpstCallBack = tp;

        // Looks up the same R.id.btn_title view that tv_title_name later holds, once as a TextView
        // and once as a Button.
        testTitleTextView = (TextView)findViewById(R.id.btn_title);

        btn_title_left = (Button)findViewById(R.id.btn_title_left);
        // Both title-bar buttons are made visible here; setView attaches back and share actions to
        // them.
        btn_title_left.setVisibility(Button.VISIBLE);
        btn_title_right = (Button)findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(Button.VISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.share);
        tv_title_name = (Button)findViewById(R.id.btn_title);
        wordCard = (WordCard)findViewById(R.id.title_base_wordcard);
        btn_a = (Button)findViewById(R.id.btn_a);
        btn_b = (Button)findViewById(R.id.btn_b);
        btn_c = (Button)findViewById(R.id.btn_c);
        // Each tab gets its own listener; each listener picks a flipper child and calls the
        // matching highlight method.
        btn_a.setOnClickListener(AOnClickListener);
        btn_b.setOnClickListener(BOnClickListener);
        btn_c.setOnClickListener(COnClickListener);
        btn_new_media = (LinearLayout)findViewById(R.id.btn_new_media);
        btn_new_media.setOnClickListener(newMediaOnClickListener);
        tp_title = (TextPage)findViewById(R.id.tp_title);
        tp_text = (TextPage)findViewById(R.id.tp_text);
        tp_comment = (TextPage)findViewById(R.id.tp_comment);
        // The flipper uses slide_right_in for the entering child and slide_right_out for the
        // leaving child on every switch, whatever the direction.
        lefinAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        rightoutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        leftoutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        rightinAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        container = (ViewFlipper)findViewById(R.id.title_base_container);
        // curView starts at 0, so the first page shows when the screen opens.
        container.setDisplayedChild(curView);
        container.setInAnimation(lefinAnimation);
        container.setOutAnimation(rightoutAnimation);
    }

    // region 按钮监听
    private View.OnClickListener AOnClickListener        = new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {
                                                                // Hiding the card first keeps a lookup opened on
                                                                // another page from covering the new one.
                                                                wordCard.setVisibility(View.GONE);
                                                                container.setDisplayedChild(0);
                                                                curView = 0;
                                                                toAPage();

                                                            }
                                                        };

    private View.OnClickListener BOnClickListener        = new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {
                                                                wordCard.setVisibility(View.GONE);
                                                                container.setDisplayedChild(1);
                                                                curView = 1;
                                                                toBPage();

                                                            }
                                                        };

    private View.OnClickListener COnClickListener        = new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {
                                                                // Two gates in order: a user who is not logged in is
                                                                // sent to login; a logged-in user whose isVip() is
                                                                // not 1 gets the VIP dialog. In both cases the
                                                                // flipper and curView stay unchanged.
                                                                if (AccountManager.Instace(context).checkUserLogin()) {
                                                                    if (SettingConfig.Instance(context).isVip() == 1) {
                                                                        wordCard.setVisibility(View.GONE);
                                                                        container.setDisplayedChild(2);
                                                                        curView = 2;
                                                                        toCPage();
                                                                    } else {
                                                                        DialogThridUtils
                                                                                .showVipWindowDialog(
                                                                                        "ListeningQuestionDetail",
                                                                                        "听力真题详情", context, true, true);
                                                                    }
                                                                } else {
                                                                    AccountManager.Instace(context)
                                                                            .Login(context);
                                                                }
                                                            };
                                                        };

    private View.OnClickListener DOnClickListener        = new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {
                                                                // Unlike the other tab listeners, this one leaves
                                                                // the word card as it is.
                                                                container.setDisplayedChild(3);
                                                                curView = 3;
                                                                toDPage();

                                                            }
                                                        };

    private TextPageSelectTextCallBack   tp              	 = new TextPageSelectTextCallBack() {

                                                            @Override
                                                            public void selectTextEvent(String word, String sentence, String compnum, String compname, String testpart, String testnumber) {
                                                                // Hidden first so a rejected or offline selection
                                                                // leaves no stale card on screen.
                                                                wordCard.setVisibility(View.GONE);
                                                                // matches tests the whole string, so only letters
                                                                // A-Z or a-z pass: "apple" goes on to the lookup,
                                                                // "don't" or "apple." falls to the toast below; an
                                                                // empty string also passes.
                                                                if (word.matches("^[a-zA-Z]*")) {
                                                                    // Checked before showing the card, so offline the
                                                                    // card stays hidden and only a short toast appears.
                                                                    if (CheckNetWork.isNetworkAvailable(TranslateMainActivity.this)) {
                                                                        wordCard.setVisibility(View.VISIBLE);
                                                                        // The sentence and the test identifiers that the
                                                                        // page reports travel unchanged into the lookup.
                                                                        wordCard.searchWord(word, sentence, compnum, compname, testpart, testnumber);
                                                                    } else {
                                                                        Toast.makeText(TranslateMainActivity.this,
                                                                                R.string.play_check_network, Toast.LENGTH_SHORT).show();
                                                                    }
                                                                } else {
                                                                    // Shown for 1000 ms, asking the user to pick a word.
                                                                    CustomToast.showToast(TranslateMainActivity.this,
                                                                            R.string.play_please_take_the_word, 1000);
                                                                }
                                                            }
                                                            // 段落选中
                                                            @Override
                                                            public void selectParagraph(int position) {
                                                            }

                                                        };
    private View.OnClickListener    newMediaOnClickListener    = new View.OnClickListener() {
													
													@Override
													public void onClick(View v) {
														// Opens WeMediaActivity on top; this activity stays
														// in the back stack.
														Intent intent = new Intent();
														intent.setClass(TranslateMainActivity.this, WeMediaActivity.class);
														startActivity(intent);
													}
												};

    // 返回
    private View.OnClickListener        backOnClickListener      = new View.OnClickListener() {
                                                                     @Override
                                                                     public void onClick(View v) {
                                                                         // Closing the activity returns to whatever screen
                                                                         // started it.
                                                                         finish();
                                                                     }
                                                                 };
    // 分享
    private View.OnClickListener        shareOnClickListener      = new View.OnClickListener() {
                                                                     @Override
                                                                     public void onClick(View v) {
                                                                         try {
                                                                             // shareTitle in DialogThridUtils is static, so it
                                                                             // keeps the last title any caller set until the next
                                                                             // assignment.
                                                                             DialogThridUtils.shareTitle = shareTitle;

                                                                             DialogThridUtils.showAppPageWindowDialog(TranslateMainActivity.this, true, true);
                                                                         } catch (ParseException e) {
                                                                             e.printStackTrace();
                                                                         }
                                                                     }
                                                                 };
    // endregion

    public void setView() {
    	
        tpstCallBack = tp;
        btn_title_left.setOnClickListener(backOnClickListener); // 返回
        btn_title_right.setOnClickListener(shareOnClickListener); // 分享
        
        // The component name becomes both the title-bar text and the title used for sharing.
        shareTitle = writting.compname.replace("", "");
        
        tv_title_name.setText(shareTitle);
        tp_title.setText(writting.question);
        // Every page gets the same compnum, the compnum formatted by TransTextTime, a fixed part
        // tag naming the page, and senindex turned into a string; for compnum "2015061" the second
        // argument is "2015年06月第1套".
        tp_title.AttributeSet(writting.compnum, TransTextTime(writting.compnum),
                "cet6_translate_question", "" + writting.senindex);
        tp_title.setTextpageSelectTextCallBack(tpstCallBack);
        // Combines the question and the reference answer in one page; each "++" in the answer
        // becomes a CRLF, so "A++B" shows as two lines.
        tp_text.setText(" 标题：" + writting.question + "\r\n\r\n 翻译答案：" + writting.text.replace("++", "\r\n"));
        tp_text.AttributeSet(writting.compnum, TransTextTime(writting.compnum),
                "cet6_translate_text", "" + writting.senindex);
        tp_text.setTextpageSelectTextCallBack(tpstCallBack);
        // The commentary page differs from the other two only in its text and its part tag.
        tp_comment.setText(writting.comment);
        tp_comment.AttributeSet(writting.compnum, TransTextTime(writting.compnum),
                "cet6_translate_comment", "" + writting.senindex);
        tp_comment.setTextpageSelectTextCallBack(tpstCallBack);
    }

    /**
     * Formats a compnum-style code: the first four characters become the year and the next two the
     * month. "201506" gives "2015年06月"; "2015061" gives "2015年06月第1套"; shorter than 6 gives "";
     * longer than 7 keeps only the year and month.
     */
    public String TransTextTime(String testtime) {
        String strtesttime = "";
        // Guards the substring calls, which would throw on strings shorter than 6.
        if (testtime.length() >= 6) {
            strtesttime = testtime.substring(0, 4) + "年" + testtime.substring(4, 6) + "月";
        }
        // Only an exact length of 7 adds the set number, taken from the seventh character onward.
        if (testtime.length() == 7) {
            strtesttime = strtesttime + "第" + testtime.substring(6) + "套";
        }
        return strtesttime;
    }

    /**
     * Each of these four methods marks exactly one tab selected with house_comm_bg_over and resets
     * the others to house_comm_bg; each button is null-checked, so a missing one is skipped.
     */
    void toAPage() {
        if (btn_a != null) {
            btn_a.setSelected(true);
            btn_a.setBackgroundResource(R.drawable.house_comm_bg_over);
        }
        if (btn_b != null) {
            btn_b.setSelected(false);
            btn_b.setBackgroundResource(R.drawable.house_comm_bg);
        }
        if (btn_c != null) {
            btn_c.setSelected(false);
            btn_c.setBackgroundResource(R.drawable.house_comm_bg);
        }
        if (btn_d != null) {
            btn_d.setSelected(false);
            btn_d.setBackgroundResource(R.drawable.house_comm_bg);
        }
    }

    /**
     * Same pattern as toAPage, with the second tab highlighted.
     */
    void toBPage() {
        if (btn_a != null) {
            btn_a.setSelected(false);
            btn_a.setBackgroundResource(R.drawable.house_comm_bg);
        }
        if (btn_b != null) {
            btn_b.setSelected(true);
            btn_b.setBackgroundResource(R.drawable.house_comm_bg_over);
        }
        if (btn_c != null) {
            btn_c.setSelected(false);
            btn_c.setBackgroundResource(R.drawable.house_comm_bg);
        }
        if (btn_d != null) {
            btn_d.setSelected(false);
            btn_d.setBackgroundResource(R.drawable.house_comm_bg);
        }
    }

    /**
     * Called only after the login and VIP checks in the third-tab listener pass.
     */
    void toCPage() {
        if (btn_a != null) {
            btn_a.setSelected(false);
            btn_a.setBackgroundResource(R.drawable.house_comm_bg);
        }
        if (btn_b != null) {
            btn_b.setSelected(false);
            btn_b.setBackgroundResource(R.drawable.house_comm_bg);
        }
        if (btn_c != null) {
            btn_c.setSelected(true);
            btn_c.setBackgroundResource(R.drawable.house_comm_bg_over);
        }
        if (btn_d != null) {
            btn_d.setSelected(false);
            btn_d.setBackgroundResource(R.drawable.house_comm_bg);
        }
    }

    /**
     * Called only from DOnClickListener, which also shows flipper child 3.
     */
    void toDPage() {
        if (btn_a != null) {
            btn_a.setSelected(false);
            btn_a.setBackgroundResource(R.drawable.house_comm_bg);
        }
        if (btn_b != null) {
            btn_b.setSelected(false);
            btn_b.setBackgroundResource(R.drawable.house_comm_bg);
        }
        if (btn_c != null) {
            btn_c.setSelected(false);
            btn_c.setBackgroundResource(R.drawable.house_comm_bg);
        }
        if (btn_d != null) {
            btn_d.setSelected(true);
            btn_d.setBackgroundResource(R.drawable.house_comm_bg_over);
        }
    }


    // region 分享
    public void ShareButtonProcess() {
        // Opens the same share dialog as the title-bar button but does not set
        // DialogThridUtils.shareTitle first, so the dialog gets whatever title was stored last.
        try {
            DialogThridUtils.showAppPageWindowDialog(context, true, true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    // endregion
}
