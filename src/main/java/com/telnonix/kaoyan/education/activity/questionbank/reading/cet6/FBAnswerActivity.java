/*
 * Shows the answer-and-analysis screen for a ten-blank fill-in exercise, reading the questions and
 * the user's answers from the shared DataManager singleton rather than from the launching Intent.
 * onCreate runs ini, findView, setView and addListener in that order: ini reads the extras,
 * registers a call-state listener and builds a study record, findView binds the per-blank text
 * views and the tab bar, setView fills them, and addListener wires the tabs. List entries 0 to 9
 * map onto views suffixed 26 to 35. The flag field tracks whether the analysis panel is open, and
 * onDestroy unregisters the listener that ini registered.
 */
package com.telnonix.kaoyan.education.activity.questionbank.reading.cet6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.questionbank.listening.cet6.ListeningQuestionDetail;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.entity.RFillInBlank;
import com.telnonix.kaoyan.education.entity.StudyRecordInfo;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.setting.SettingConfig;
import com.telnonix.kaoyan.education.util.GetDeviceInfo;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.widget.WordCard;
import com.telnonix.kaoyan.education.widget.subtitle.SubtitleSynView;

import java.util.ArrayList;

/**
 * Expects the Intent extras "year" and "title", but all displayed data comes from DataManager, so
 * the list there must already be populated before this activity starts.
 */
public class FBAnswerActivity extends Activity {

    private Context mContext;

    private WordCard wordCard;

    private Button btn_title_left;

    private Button btn_title_right;

    private Button tv_title_name;

    private LinearLayout ll_fb_answer1;

    private LinearLayout ll_fb_analysis1;

    private LinearLayout ll_fb_course1;

    private ImageView im_fb_analysis;

    private ImageView im_fb_anwser;

    private LinearLayout ll_analysis;

    private String title;

    private StudyRecordInfo studyRecordInfo;

    /**
     * The same instance is passed to TelephonyManager.listen in ini and again with LISTEN_NONE in
     * onDestroy; unregistering works only because both calls share this one object.
     */
    private MyPhoneStateListener phoneStateListener;

    private GetDeviceInfo getDeviceInfo;

    private String LessonId;

    public RFillInBlank sectionrfillInBlank;

    private String year;

    public ArrayList<RFillInBlank> original;

    public String shareTitle = "";

    private SubtitleSynView currentTextViewOriginal = null;

    /**
     * Zero means the analysis panel is treated as hidden and one means it is shown; only the
     * analysis tab handler changes it.
     */
    private int flag = 0;

    private String TitleName;

    /**
     * tv_ans26 to tv_ans35 show the explain_answer text of list entries 0 to 9 respectively.
     */
    private TextView tv_ans26;

    private TextView tv_ans27;

    private TextView tv_ans28;

    private TextView tv_ans29;

    private TextView tv_ans30;

    private TextView tv_ans31;

    private TextView tv_ans32;

    private TextView tv_ans33;

    private TextView tv_ans34;

    private TextView tv_ans35;

    /**
     * tv_ana26 to tv_ana35 show each entry's explain field after HTML parsing.
     */
    private TextView tv_ana26;

    private TextView tv_ana27;

    private TextView tv_ana28;

    private TextView tv_ana29;

    private TextView tv_ana30;

    private TextView tv_ana31;

    private TextView tv_ana32;

    private TextView tv_ana33;

    private TextView tv_ana34;

    private TextView tv_ana35;

    /**
     * tv_my_ans26 to tv_my_ans35 show the user's answer, coloured green when it equals the correct
     * answer and red otherwise.
     */
    private TextView tv_my_ans26;

    private TextView tv_my_ans27;

    private TextView tv_my_ans28;

    private TextView tv_my_ans29;

    private TextView tv_my_ans30;

    private TextView tv_my_ans31;

    private TextView tv_my_ans32;

    private TextView tv_my_ans33;

    private TextView tv_my_ans34;

    private TextView tv_my_ans35;

    /**
     * tv_rig_ans26 to tv_rig_ans35 show the correct answer of each entry.
     */
    private TextView tv_rig_ans26;

    private TextView tv_rig_ans27;

    private TextView tv_rig_ans28;

    private TextView tv_rig_ans29;

    private TextView tv_rig_ans30;

    private TextView tv_rig_ans31;

    private TextView tv_rig_ans32;

    private TextView tv_rig_ans33;

    private TextView tv_rig_ans34;

    private TextView tv_rig_ans35;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because every findViewById call in findView searches
        // this content view.
        setContentView(R.layout.fragment_fb_analysis);
        // ini runs first so mContext is set before any click handler or toClassDetils uses it;
        // findView must run before setView and addListener, which dereference the bound view
        // fields.
        ini();
        findView();
        setView();
        addListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }


    public void findView() {
        // Each id must exist in fragment_fb_analysis; a missing one leaves the field null and the
        // later setText or setTextColor call in setView throws.
        tv_rig_ans26 = (TextView) findViewById(R.id.tv_rig_ans26);
        tv_rig_ans27 = (TextView) findViewById(R.id.tv_rig_ans27);
        tv_rig_ans28 = (TextView) findViewById(R.id.tv_rig_ans28);
        tv_rig_ans29 = (TextView) findViewById(R.id.tv_rig_ans29);
        tv_rig_ans30 = (TextView) findViewById(R.id.tv_rig_ans30);
        tv_rig_ans31 = (TextView) findViewById(R.id.tv_rig_ans31);
        tv_rig_ans32 = (TextView) findViewById(R.id.tv_rig_ans32);
        tv_rig_ans33 = (TextView) findViewById(R.id.tv_rig_ans33);
        tv_rig_ans34 = (TextView) findViewById(R.id.tv_rig_ans34);
        tv_rig_ans35 = (TextView) findViewById(R.id.tv_rig_ans35);
        tv_ans26=(TextView) findViewById(R.id.tv_ans26);
        tv_ans27=(TextView) findViewById(R.id.tv_ans27);
        tv_ans28=(TextView) findViewById(R.id.tv_ans28);
        tv_ans29=(TextView) findViewById(R.id.tv_ans29);
        tv_ans30=(TextView) findViewById(R.id.tv_ans30);
        tv_ans31=(TextView) findViewById(R.id.tv_ans31);
        tv_ans32=(TextView) findViewById(R.id.tv_ans32);
        tv_ans33=(TextView) findViewById(R.id.tv_ans33);
        tv_ans34=(TextView) findViewById(R.id.tv_ans34);
        tv_ans35=(TextView) findViewById(R.id.tv_ans35);
        tv_ana26=(TextView) findViewById(R.id.tv_ana26);
        tv_ana27=(TextView) findViewById(R.id.tv_ana27);
        tv_ana28=(TextView) findViewById(R.id.tv_ana28);
        tv_ana29=(TextView) findViewById(R.id.tv_ana29);
        tv_ana30=(TextView) findViewById(R.id.tv_ana30);
        tv_ana31=(TextView) findViewById(R.id.tv_ana31);
        tv_ana32=(TextView) findViewById(R.id.tv_ana32);
        tv_ana33=(TextView) findViewById(R.id.tv_ana33);
        tv_ana34=(TextView) findViewById(R.id.tv_ana34);
        tv_ana35=(TextView) findViewById(R.id.tv_ana35);
        tv_my_ans26=(TextView) findViewById(R.id.tv_my_ans26);
        tv_my_ans27=(TextView) findViewById(R.id.tv_my_ans27);
        tv_my_ans28=(TextView) findViewById(R.id.tv_my_ans28);
        tv_my_ans29=(TextView) findViewById(R.id.tv_my_ans29);
        tv_my_ans30=(TextView) findViewById(R.id.tv_my_ans30);
        tv_my_ans31=(TextView) findViewById(R.id.tv_my_ans31);
        tv_my_ans32=(TextView) findViewById(R.id.tv_my_ans32);
        tv_my_ans33=(TextView) findViewById(R.id.tv_my_ans33);
        tv_my_ans34=(TextView) findViewById(R.id.tv_my_ans34);
        tv_my_ans35=(TextView) findViewById(R.id.tv_my_ans35);
        ll_analysis = (LinearLayout) findViewById(R.id.ll_analysis);
        ll_fb_answer1 = (LinearLayout) findViewById(R.id.ll_fb_anwser1);
        ll_fb_analysis1 = (LinearLayout) findViewById(R.id.ll_fb_analysis1);
        ll_fb_course1 = (LinearLayout) findViewById(R.id.ll_fb_course1);
        im_fb_analysis = (ImageView) findViewById(R.id.im_fb_analysis);
        im_fb_anwser = (ImageView) findViewById(R.id.im_fb_anwser);
        wordCard = (WordCard) findViewById(R.id.title_base_wordcard);
        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        // The right button is made INVISIBLE rather than GONE, so it keeps its space in the title
        // bar and the centred title stays in place.
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.INVISIBLE);
        // The title view is cast to Button, so the btn_title element in the layout must be a
        // Button or a subclass of it.
        tv_title_name = (Button) findViewById(R.id.btn_title);
    }

    public void addListener() {
        // The back button and the answer tab both just finish the activity, returning to the
        // screen that launched it.
        btn_title_left.setOnClickListener(backOnClickListener);
        ll_fb_answer1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_fb_analysis1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a tap made while the panel is marked closed does anything; once flag is 1,
                // further taps on this tab change nothing.
                if (flag == 0) {
                    // Three outcomes: a logged-in VIP (isVip returns 1) opens the panel and sets
                    // flag to 1; a logged-in non-VIP gets the membership dialog; a user who is not
                    // logged in has the panel hidden and flag reset to 0.
                    if (AccountManager.Instace(mContext).checkUserLogin()){
                        if (SettingConfig.Instance(mContext).isVip() == 1) {
                            ll_analysis.setVisibility(View.VISIBLE);
                            im_fb_analysis
                                    .setBackgroundResource(R.drawable.img_explain_o);
                            flag = 1;
                        } else {
                            // flag stays 0 here, so the next tap checks login and VIP status
                            // again, for example after the user has upgraded from the dialog.
                            DialogThridUtils.showVipWindowDialog("FillInBlankDetail", "完型填空详情", mContext, true, true);
                        }
                    }else{
                        // Forces the closed state with the unselected icon; no login prompt is
                        // shown from this branch.
                        ll_analysis.setVisibility(View.GONE);
                        im_fb_analysis
                                .setBackgroundResource(R.drawable.img_analysis_w);
                        flag = 0;
                    }
                }
            }
        });
        ll_fb_course1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toClassDetils();
            }
        });
    }

    public void setView() {
        // Starts in the closed-analysis state, matching the initial flag value of 0, with the
        // answer tab icon shown as selected.
        im_fb_analysis.setBackgroundResource(R.drawable.img_analysis_w);
        im_fb_anwser.setBackgroundResource(R.drawable.right_answer_selected_bg);

        // Walks the whole list but only indices 0 to 9 have cases; with twelve entries, 10 and 11
        // fall to default and are ignored, and with seven entries the views for 33 to 35 keep
        // their layout text.
        for (int i = 0; i < DataManager.Instance().mFillInBlankList.size(); i++) {
            switch (i) {
                case 0:
                    // Calls equals on answer, so answer must not be null; a null myanswer simply
                    // compares unequal and is shown in red. The match is exact and case-sensitive:
                    // answer "A" against myanswer "a" counts as wrong.
                    if (DataManager.Instance().mFillInBlankList.get(i).answer.equals(DataManager.Instance().mFillInBlankList.get(i).myanswer)) {
                        tv_my_ans26.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_my_ans26.setTextColor(Color.RED);
                    }
                    // Text is set after the colour, and each entry fills all four of its views:
                    // user answer, explanation answer, correct answer and parsed explanation.
                    tv_my_ans26.setText(DataManager.Instance().mFillInBlankList.get(i).myanswer);
                    tv_ans26.setText(DataManager.Instance().mFillInBlankList.get(i).explain_answer);
                    tv_rig_ans26.setText(DataManager.Instance().mFillInBlankList.get(i).answer);
                    // Html.fromHtml turns markup in the explanation into styled text, so tags in
                    // explain render rather than appearing literally.
                    tv_ana26.setText(Html.fromHtml(DataManager.Instance().mFillInBlankList.get(i).explain));
                    break;
                case 1:
                    if (DataManager.Instance().mFillInBlankList.get(i).answer.equals(DataManager.Instance().mFillInBlankList.get(i).myanswer)) {
                        tv_my_ans27.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_my_ans27.setTextColor(Color.RED);
                    }
                    tv_my_ans27.setText(DataManager.Instance().mFillInBlankList.get(i).myanswer);
                    tv_ans27.setText(DataManager.Instance().mFillInBlankList.get(i).explain_answer);
                    tv_rig_ans27.setText(DataManager.Instance().mFillInBlankList.get(i).answer);
                    tv_ana27.setText(Html.fromHtml(DataManager.Instance().mFillInBlankList.get(i).explain));
                    break;
                case 2:
                    if (DataManager.Instance().mFillInBlankList.get(i).answer.equals(DataManager.Instance().mFillInBlankList.get(i).myanswer)) {
                        tv_my_ans28.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_my_ans28.setTextColor(Color.RED);
                    }
                    tv_my_ans28.setText(DataManager.Instance().mFillInBlankList.get(i).myanswer);
                    tv_ans28.setText(DataManager.Instance().mFillInBlankList.get(i).explain_answer);
                    tv_rig_ans28.setText(DataManager.Instance().mFillInBlankList.get(i).answer);
                    tv_ana28.setText(Html.fromHtml(DataManager.Instance().mFillInBlankList.get(i).explain));
                    break;
                case 3:
                    if (DataManager.Instance().mFillInBlankList.get(i).answer.equals(DataManager.Instance().mFillInBlankList.get(i).myanswer)) {
                        tv_my_ans29.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_my_ans29.setTextColor(Color.RED);
                    }
                    tv_my_ans29.setText(DataManager.Instance().mFillInBlankList.get(i).myanswer);
                    tv_ans29.setText(DataManager.Instance().mFillInBlankList.get(i).explain_answer);
                    tv_rig_ans29.setText(DataManager.Instance().mFillInBlankList.get(i).answer);
                    tv_ana29.setText(Html.fromHtml(DataManager.Instance().mFillInBlankList.get(i).explain));
                    break;
                case 4:
                    if (DataManager.Instance().mFillInBlankList.get(i).answer.equals(DataManager.Instance().mFillInBlankList.get(i).myanswer)) {
                        tv_my_ans30.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_my_ans30.setTextColor(Color.RED);
                    }
                    tv_my_ans30.setText(DataManager.Instance().mFillInBlankList.get(i).myanswer);
                    tv_ans30.setText(DataManager.Instance().mFillInBlankList.get(i).explain_answer);
                    tv_rig_ans30.setText(DataManager.Instance().mFillInBlankList.get(i).answer);
                    tv_ana30.setText(Html.fromHtml(DataManager.Instance().mFillInBlankList.get(i).explain));
                    break;
                case 5:
                    if (DataManager.Instance().mFillInBlankList.get(i).answer.equals(DataManager.Instance().mFillInBlankList.get(i).myanswer)) {
                        tv_my_ans31.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_my_ans31.setTextColor(Color.RED);
                    }
                    tv_my_ans31.setText(DataManager.Instance().mFillInBlankList.get(i).myanswer);
                    tv_ans31.setText(DataManager.Instance().mFillInBlankList.get(i).explain_answer);
                    tv_rig_ans31.setText(DataManager.Instance().mFillInBlankList.get(i).answer);
                    tv_ana31.setText(Html.fromHtml(DataManager.Instance().mFillInBlankList.get(i).explain));
                    break;
                case 6:
                    if (DataManager.Instance().mFillInBlankList.get(i).answer.equals(DataManager.Instance().mFillInBlankList.get(i).myanswer)) {
                        tv_my_ans32.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_my_ans32.setTextColor(Color.RED);
                    }
                    tv_my_ans32.setText(DataManager.Instance().mFillInBlankList.get(i).myanswer);
                    tv_ans32.setText(DataManager.Instance().mFillInBlankList.get(i).explain_answer);
                    tv_rig_ans32.setText(DataManager.Instance().mFillInBlankList.get(i).answer);
                    tv_ana32.setText(Html.fromHtml(DataManager.Instance().mFillInBlankList.get(i).explain));
                    break;
                case 7:
                    if (DataManager.Instance().mFillInBlankList.get(i).answer.equals(DataManager.Instance().mFillInBlankList.get(i).myanswer)) {
                        tv_my_ans33.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_my_ans33.setTextColor(Color.RED);
                    }
                    tv_my_ans33.setText(DataManager.Instance().mFillInBlankList.get(i).myanswer);
                    tv_ans33.setText(DataManager.Instance().mFillInBlankList.get(i).explain_answer);
                    tv_rig_ans33.setText(DataManager.Instance().mFillInBlankList.get(i).answer);
                    tv_ana33.setText(Html.fromHtml(DataManager.Instance().mFillInBlankList.get(i).explain));
                    break;
                case 8:
                    if (DataManager.Instance().mFillInBlankList.get(i).answer.equals(DataManager.Instance().mFillInBlankList.get(i).myanswer)) {
                        tv_my_ans34.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_my_ans34.setTextColor(Color.RED);
                    }
                    tv_my_ans34.setText(DataManager.Instance().mFillInBlankList.get(i).myanswer);
                    tv_ans34.setText(DataManager.Instance().mFillInBlankList.get(i).explain_answer);
                    tv_rig_ans34.setText(DataManager.Instance().mFillInBlankList.get(i).answer);
                    tv_ana34.setText(Html.fromHtml(DataManager.Instance().mFillInBlankList.get(i).explain));
                    break;
                case 9:
                    if (DataManager.Instance().mFillInBlankList.get(i).answer.equals(DataManager.Instance().mFillInBlankList.get(i).myanswer)) {
                        tv_my_ans35.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_my_ans35.setTextColor(Color.RED);
                    }
                    tv_my_ans35.setText(DataManager.Instance().mFillInBlankList.get(i).myanswer);
                    tv_ans35.setText(DataManager.Instance().mFillInBlankList.get(i).explain_answer);
                    tv_rig_ans35.setText(DataManager.Instance().mFillInBlankList.get(i).answer);
                    tv_ana35.setText(Html.fromHtml(DataManager.Instance().mFillInBlankList.get(i).explain));
                    break;
                default:
                    break;
            }
        }


        // The title text is set once, after the per-blank views are filled.
        tv_title_name.setText("答案解析");
    }

    public void ini() {
        // Stores the activity itself as the context used by the click handlers, the manager
        // singletons and toClassDetils.
        mContext = this;
        Intent intent = getIntent();
        // Both extras are read into fields, and either one is null if the caller did not supply
        // it.
        year = intent.getStringExtra("year");
        title = intent.getStringExtra("title");
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new MyPhoneStateListener();
        // Registers for call-state changes; the callback in MyPhoneStateListener has an empty
        // body, so registering has no visible effect here beyond the registration itself.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        // DataManager.rfillInBlank must be non-null, because the next line reads its original
        // field without a check.
        sectionrfillInBlank = DataManager.Instance().rfillInBlank;
        if (sectionrfillInBlank.original != null) {
            // Read_text keeps its field-initialiser value of "" when original is null; field
            // initialisers run before onCreate, so this assignment overrides that default.
            Read_text = sectionrfillInBlank.original;
        }

        // Device details from GetDeviceInfo fill the IP, DeviceId and Device fields of the study
        // record built here.
        getDeviceInfo = new GetDeviceInfo(mContext);
        studyRecordInfo = new StudyRecordInfo();
        studyRecordInfo.appId = "APP_ID_PLACEHOLDER";
        studyRecordInfo.appName = "ToelfListening";
        studyRecordInfo.Lesson = "cet6";
        studyRecordInfo.IP = getDeviceInfo.getLocalIPAddress();
        studyRecordInfo.DeviceId = getDeviceInfo.getLocalMACAddress();
        studyRecordInfo.Device = getDeviceInfo.getLocalDeviceType();
        studyRecordInfo.LessonId = LessonId;
        // updateTime and EndFlg are set to whitespace strings rather than being left null.
        studyRecordInfo.updateTime = "   ";
        studyRecordInfo.EndFlg = " ";
        // The uid is the logged-in user's id, or the string "0" when no user is logged in.
        if (AccountManager.Instace(mContext).checkUserLogin()){
            studyRecordInfo.uid = AccountManager.Instace(mContext).userId;
        }else{
            studyRecordInfo.uid = "0";
        }
    }


    /**
     * Call-state listener registered in ini; onCallStateChanged is overridden with an empty body.
     */
    class MyPhoneStateListener extends PhoneStateListener {
        public void onCallStateChanged(int state, String incomingNumber) {

        }
    }

    /**
     * Created as a field initialiser, so it already exists when addListener attaches it to the
     * back button during onCreate.
     */
    private View.OnClickListener backOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };
    /**
     * Holds the passage text taken from DataManager.rfillInBlank.original in ini.
     */
    String Read_text = "";

    /**
     * Chooses a destination from the configured "adChickPicUrl": a value containing "classid"
     * opens CourseDetailActivity, but only when a class info response is cached in DataManager;
     * any other value longer than five characters opens AllAppActivity with that URL and the
     * "adTitle" string. For example, "abcd" (four characters) with no "classid" starts nothing.
     */
    private void toClassDetils() {
        if (mContext instanceof ListeningQuestionDetail) {
            ((ListeningQuestionDetail) mContext).ViewToActivity();
        }
        String adChickPicUrl = ConfigManager.Instance(mContext).loadString(
                "adChickPicUrl");
        String adTitle = ConfigManager.Instance(mContext).loadString("adTitle");
        // Calls contains and length on the loaded string, so loadString must return a non-null
        // value for this key.
        if (adChickPicUrl.contains("classid")) {
            if (DataManager.Instance().myclassInfoResponse != null) {
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets the start go through mContext whatever its concrete
                // type.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UserCountInfo userInfo = new UserCountInfo();
                // The string concatenation turns the page code and name into strings; a null value
                // becomes the text "null".
                userInfo.from_page_code = "" + DataManager.Instance().PageAdapter;
                userInfo.from_page_name = "" + DataManager.Instance().PageAdapterName;
                intent.putExtra(UserCountInfo.TYPE_USER, userInfo);
                intent.putExtra("cetLevelInfo", DataManager.Instance().myclassInfoResponse);
                // 统计进入详情的方式
                intent.putExtra("from_page_code", "SubtitleSynView(官方课程)");
                // These extras identify the entry point for the course detail screen, together
                // with the UserCountInfo attached above.
                intent.putExtra("from_position_code", "List:2");
                mContext.startActivity(intent);
            }
        } else {
            // The threshold means a URL of five characters or fewer, including an empty one,
            // launches nothing.
            if (adChickPicUrl.length() > 5) {
                Intent intent = new Intent(mContext, AllAppActivity.class);
                intent.putExtra("url", adChickPicUrl);
                intent.putExtra("title", adTitle);
                if (adChickPicUrl.equals("")) {

                } else {
                    mContext.startActivity(intent);
                }
            }
        }
    }
}
