/*
 * Shows the full entry for one word from DataManager's shared listWordInfo, at the position given
 * by the "index" extra (0 by default). onCreate reads that index, binds views in findView and
 * fills them in setView, then downloads the word's audio and plays a remote pronunciation; tapping
 * the word row repeats the audio. The three option rows store a tag of 0, 1 or 7 on the shared
 * Word and send it through GetNewTypeData, whose wordLib comes from DataManager's curLevel, which
 * the level-selection screen sets. Tapping the root row opens the prefix screen with the cleaned
 * root text.
 */
package com.telnonix.kaoyan.education.activity.recitewords;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.StatusBarUtils;
import com.telnonix.kaoyan.education.activity.questionbank.words.PrefixDetailActivity;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.Word;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;
import com.telnonix.kaoyan.education.protocol.WordStudyRequest;
import com.telnonix.kaoyan.education.util.DownAudio;
import com.telnonix.kaoyan.education.util.Player;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * 单词详细释义页面
 */
public class WordDetailActivity extends BasisActivity implements OnClickListener {
    private Button
            btn_title_left,
            btn_title_right;
    private TextView
            tv_title_name,
            tv_word,
            tv_yingbiao,
            tv_ciyi,
            tv_cegen,
            tv_liju,
            tv_liju_zh;
    private LinearLayout
            ll_content,
            ll_word,
            ll_ciyi,
            ll_cigen,
            ll_liju;
    private ImageView
            riv_buyongbei,
            riv_bushuxi,
            riv_meijianguo;
    /**
     * Position of the shown word in listWordInfo; every word lookup in this class goes through it.
     */
    private int
            index;
    private DownAudio
            downAudio;

    private LinearLayout ll_buyongbei;
    private LinearLayout ll_bushuxi;
    private LinearLayout ll_meijianguo;

    public int curAnswer;

    public ArrayList<String> listAnswer = new ArrayList<String>();
    public ArrayList<Integer> listIndex = new ArrayList<Integer>();

    /**
     * Tag of the last chosen option row (0, 1 or 7), starting at 0; it is copied onto the Word and
     * sent as the request tag.
     */
    private int isGet = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_detail);
        StatusBarUtils.setTranslucentStatus(this);
        index = getIntent().getIntExtra("index", 0);
        Log.d("index:", index + "");
        findView();
        setView();
        // setView has already read the entry at index without a check, so this size test guards
        // only the audio step.
        if (index < DataManager.Instance().listWordInfo.size()) {
            // DownAudio gets the word's guojiaudio source and a file name made of the word body
            // plus .mp3, so "abandon" becomes "abandon.mp3". The remote URL below plays
            // separately, with the word body as its audio parameter.
            downAudio = new DownAudio(this,
                    DataManager.Instance().listWordInfo.get(index).guojiaudio,
                    DataManager.Instance().listWordInfo.get(index).body + ".mp3");
            downAudio.startDownLoadAudio();
            new Player(WordDetailActivity.this, null)
                    .playUrl("https://dict.youdao.com/dictvoice?audio="
                            + DataManager.Instance().listWordInfo.get(index).body + "&type=1");
        }
    }

    public void findView() {
        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title_left.setVisibility(View.VISIBLE);
        btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setBackgroundResource(R.drawable.share_white);
        tv_title_name = (Button) findViewById(R.id.btn_title);
        tv_word = (TextView) findViewById(R.id.tv_word);
        tv_ciyi = (TextView) findViewById(R.id.tv_ciyi);
        tv_cegen = (TextView) findViewById(R.id.tv_cegen);
        tv_liju = (TextView) findViewById(R.id.tv_liju);
        tv_liju_zh = (TextView) findViewById(R.id.tv_liju_zh);
        tv_yingbiao = (TextView) findViewById(R.id.tv_yingbiao);
        ll_word = (LinearLayout) findViewById(R.id.ll_word);
        ll_ciyi = (LinearLayout) findViewById(R.id.ll_ciyi);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        ll_cigen = (LinearLayout) findViewById(R.id.ll_cigen);
        // The root row starts hidden, and setView shows it only when the word has a non-empty
        // chaijie.
        ll_cigen.setVisibility(View.GONE);
        ll_liju = (LinearLayout) findViewById(R.id.ll_liju);
        riv_buyongbei = findViewById(R.id.riv_buyongbei);
        riv_bushuxi = findViewById(R.id.riv_bushuxi);
        riv_meijianguo = findViewById(R.id.riv_meijianguo);
        ll_buyongbei = findViewById(R.id.ll_buyongbei);
        ll_bushuxi = findViewById(R.id.ll_bushuxi);
        ll_meijianguo = findViewById(R.id.ll_meijianguo);
    }

    public void setView() {
        tv_word.setText(DataManager.Instance().listWordInfo.get(index).body);
        tv_yingbiao.setText(DataManager.Instance().listWordInfo.get(index).guobiao);
        tv_ciyi.setText(DataManager.Instance().listWordInfo.get(index).body_zh);

        if(!DataManager.Instance().listWordInfo.get(index).chaijie.equals("")) {
            ll_cigen.setVisibility(View.VISIBLE);
            // Keeps the text before the first colon, then strips the root, prefix and suffix
            // labels and any hyphens, so "词根-spect:看" gives "spect"; the root row later passes
            // this text on as the prefix extra.
            String data = DataManager.Instance().listWordInfo.get(index).chaijie.split(":")[0]
                    .replace("词根", "").replace("-", "").replace("前缀", "").replace("后缀", "");
            tv_cegen.setText(data);
        } else {
            ll_cigen.setVisibility(View.GONE);
        }

        tv_liju.setText(DataManager.Instance().listWordInfo.get(index).usage_en);
        tv_liju_zh.setText(DataManager.Instance().listWordInfo.get(index).usage_zh);

        // The word, meaning and root rows and both title buttons share onClick, which dispatches
        // on view id; the option rows get their own listeners.
        ll_word.setOnClickListener(this);
        ll_ciyi.setOnClickListener(this);
        ll_cigen.setOnClickListener(this);
        btn_title_right.setOnClickListener(this);
        btn_title_left.setOnClickListener(this);

        ll_buyongbei.setOnClickListener(buyongbeiOnClickListener);
        ll_bushuxi.setOnClickListener(bushuxiOnClickListener);
        ll_meijianguo.setOnClickListener(meijianguoOnClickListener);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.btn_title_right:
                // Both title buttons are hidden while the share dialog call runs and are shown
                // again once it returns. ShareButtonProcess catches its own ParseException, so the
                // restore still runs when that exception occurs.
                btn_title_left.setVisibility(View.GONE);
                btn_title_right.setVisibility(View.GONE);
                ShareButtonProcess();
                btn_title_left.setVisibility(View.VISIBLE);
                btn_title_right.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_cigen:
                // The trimmed root text from tv_cegen becomes the "prefix" extra, and the index
                // extra for the next screen is fixed at 0.
                intent.setClass(WordDetailActivity.this, PrefixDetailActivity.class);
                intent.putExtra("prefix", tv_cegen.getText().toString().trim());
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.ll_ciyi:
                finish();
                break;
            case R.id.ll_word:
                // Repeats the download-and-play sequence from onCreate, so each tap creates a new
                // DownAudio and a new Player.
                if (index < DataManager.Instance().listWordInfo.size()) {
                    downAudio = new DownAudio(this,
                            DataManager.Instance().listWordInfo.get(index).guojiaudio,
                            DataManager.Instance().listWordInfo.get(index).body + ".mp3");
                    downAudio.startDownLoadAudio();

                    new Player(WordDetailActivity.this, null)
                            .playUrl("https://dict.youdao.com/dictvoice?audio="
                              + DataManager.Instance().listWordInfo.get(index).body + "&type=1");
                }
                break;
        }
    }

    /**
     * Each option listener highlights its own image and resets the other two to their plain
     * drawables. It then stores its tag (0 here, 1 and 7 in the next two) on the shared Word in
     * DataManager and reports it to the server.
     */
    private OnClickListener buyongbeiOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            riv_buyongbei.setBackgroundResource(R.drawable.opt00);
            riv_bushuxi.setBackgroundResource(R.drawable.opt1);
            riv_meijianguo.setBackgroundResource(R.drawable.opt7);
            isGet = 0;
            if (index < DataManager.Instance().listWordInfo.size()) {
                DataManager.Instance().listWordInfo.get(index).isGet = isGet;
            }
            GetNewTypeData();
        }
    };
    private OnClickListener bushuxiOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            riv_buyongbei.setBackgroundResource(R.drawable.opt0);
            riv_bushuxi.setBackgroundResource(R.drawable.opt11);
            riv_meijianguo.setBackgroundResource(R.drawable.opt7);
            isGet = 1;
            if (index < DataManager.Instance().listWordInfo.size()) {
                DataManager.Instance().listWordInfo.get(index).isGet = isGet;
            }
            GetNewTypeData();
        }
    };
    private OnClickListener meijianguoOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            riv_buyongbei.setBackgroundResource(R.drawable.opt0);
            riv_bushuxi.setBackgroundResource(R.drawable.opt1);
            riv_meijianguo.setBackgroundResource(R.drawable.opt77);
            isGet = 7;
            if (index < DataManager.Instance().listWordInfo.size()) {
                DataManager.Instance().listWordInfo.get(index).isGet = isGet;
            }
            GetNewTypeData();
        }
    };

    /**
     * Builds a WordStudyRequest from the current word, the tag in isGet, the phone saved in
     * ConfigManager and the account's userId, then runs it through ExeProtocol. Both callbacks are
     * empty, so success and failure leave the page as it is. Returns early when index is outside
     * the list.
     */
    private void GetNewTypeData() {
        if (index >= DataManager.Instance().listWordInfo.size()) {
            return;
        }
        Word word = DataManager.Instance().listWordInfo.get(index);
        int tag = isGet;
        // wordLib is one above curLevel: picking the first level in WordSelectLevelActivity sets
        // curLevel to 1, which gives wordLib 2.
        int wordLib = DataManager.Instance().curLevel + 1;
        String phone = ConfigManager.Instance(WordDetailActivity.this).loadString("phone");
        String userId = AccountManager.Instace(WordDetailActivity.this).userId;

        ExeProtocol.exe(new WordStudyRequest(word, tag, wordLib, phone, userId), new ProtocolResponse() {

            @Override
            public void finish(BaseHttpResponse bhr) {
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * share button process
     */
    public void ShareButtonProcess() {
        try {
            // Opens the share dialog for this page; a ParseException from it is only printed.
            DialogThridUtils.showAppPageWindowDialog(this, true, true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
