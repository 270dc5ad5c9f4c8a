/*
 * Pops up a word-lookup card. searchWord stores the selected word and its source context, clears
 * the views and asks the server for a definition. The response callback builds a FavoriteWord from
 * every symbol entry and posts message 1 or 2 to a Handler, which fills and shows the card or
 * hides it on the thread that created the card. Once shown, the card checks favorite status in a
 * local SQLite helper and then on a remote service, and its star button toggles between saving and
 * deleting the word in the database, in shared DataManager lists and on the server.
 * selectCurrWordTemp is the shared state that the listen and favorite buttons read, so they always
 * act on the word loaded last, while a promotion row opens a course or web page chosen from stored
 * config.
 */
package com.telnonix.kaoyan.education.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.excellentcourse.CourseDetailActivity;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;
import com.telnonix.kaoyan.education.activity.usercenter.MyFavWordActivity;
import com.telnonix.kaoyan.education.bean.StatisticsClassInfoResponse;
import com.telnonix.kaoyan.education.course_video.reading.PartsData;
import com.telnonix.kaoyan.education.course_video.reading.SymbolsData;
import com.telnonix.kaoyan.education.course_video.reading.wordDetailResponse;
import com.telnonix.kaoyan.education.entity.FavoriteWord;
import com.telnonix.kaoyan.education.entity.PageGotoResponse;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.entity.WordFavInfo;
import com.telnonix.kaoyan.education.frame.network.ClientSession;
import com.telnonix.kaoyan.education.frame.network.IResponseReceiver;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.listener.OnPlayStateChangedListener;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.WordCardRequest;
import com.telnonix.kaoyan.education.protocol.WordCardResponse;
import com.telnonix.kaoyan.education.protocol.WordInsentenceUpdateRequest;
import com.telnonix.kaoyan.education.protocol.WordUpdateRequest;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.sqlite.cet6.ZDBCet6Helper;
import com.telnonix.kaoyan.education.util.Constant;
import com.telnonix.kaoyan.education.util.DownAudio;
import com.telnonix.kaoyan.education.utils.SPUtils;
import com.telnonix.kaoyan.education.utils.SpokenPlayer;
import com.telnonix.kaoyan.education.widget.dialog.CustomToast;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Must be built with an Activity context, because both constructors cast the context to Activity
 * to get its inflater; passing any other Context type throws ClassCastException during
 * construction.
 */
public class WordCard extends LinearLayout {
    private TextView word_key;
    private TextView pron, word_pron_am;
    private TextView def;
    private TextView example;
    private Button add_word;
    private Button close_word, word_book;
    private Typeface mFace;

    /**
     * Source-context strings stored by searchWord and read only by addNetwordWord, which forwards
     * them with the selected sentence in the WordInsentenceUpdateRequest.
     */
    private String Compnum, Compname, Testpart, Testnumber;
    private float mPosX, mPosY, mCurPosX, mCurPosY;
    /**
     * The word currently on the card, replaced by each lookup response that carries a word name;
     * it stays null until the first such response, which is why both listen handlers check it
     * before use.
     */
    private FavoriteWord selectCurrWordTemp;
    /**
     * A new downloader is created for each displayed word, using the file name <Word>.mp3, the
     * same name the British listen handler looks for under APP_DATA_PATH before it falls back to
     * URLs.
     */
    private DownAudio downAudio;
    private String selectText;
    private String selectSentence;
    private Context mContext;
    /**
     * Sent as the translation field of the sentence upload; nothing in this class assigns it
     * another value.
     */
    String Translation = "";

    /**
     * SQLite helper for the local favorite-word table, created lazily by initCollect,
     * collectNewWords and deleteNewWords, while saveNewWords replaces it with a fresh instance on
     * each call.
     */
    private ZDBCet6Helper helper;
    private LinearLayout ll_tuijian_class;
    private TextView tv_des, tv_name;
    private ImageView ig_name;

    private ImageView speaker, word_speaker_am;
    private LinearLayout ll_back, ll_listen_en, ll_listen_am;

    /**
     * Replaced by a new SpokenPlayer on every listen tap, each built with the listener for the
     * accent that was tapped.
     */
    private SpokenPlayer player;

    // 单词播放动画
    private OnPlayStateChangedListener onEnPlayStateChangedListener = new OnPlayStateChangedListener() {

        @Override
        public void playSuccess() {

        }

        // Failure and completion both put the static ques_play3 image back on the British speaker,
        // so the icon returns to rest whether playback ended normally or not.
        @Override
        public void playFaild() {
            speaker.setImageDrawable(getResources().getDrawable(R.drawable.ques_play3));
        }

        @Override
        public void setPlayTime(String playTime, String totalTime) {

        }

        @Override
        public void playResume() {

        }

        @Override
        public void playPause() {

        }

        @Override
        public void playStop() {

        }

        @Override
        public void playCompletion() {
            speaker.setImageDrawable(getResources().getDrawable(R.drawable.ques_play3));
        }
    };

    /**
     * American counterpart: the ll_listen_am tap swaps in the animated drawable, and failure or
     * completion here restore the static ques_play3 image.
     */
    private OnPlayStateChangedListener onAmPlayStateChangedListener = new OnPlayStateChangedListener() {

        @Override
        public void playSuccess() {

        }

        @Override
        public void playFaild() {

            word_speaker_am.setImageDrawable(getResources().getDrawable(R.drawable.ques_play3));
        }

        @Override
        public void setPlayTime(String playTime, String totalTime) {

        }

        @Override
        public void playResume() {

        }

        @Override
        public void playPause() {

        }

        @Override
        public void playStop() {

        }

        @Override
        public void playCompletion() {
            word_speaker_am.setImageDrawable(getResources().getDrawable(R.drawable.ques_play3));

        }
    };

    public WordCard(Context context) {
        super(context);
        mContext = context;
        Activity activity = (Activity) context;
        // Inflating with this card as root attaches the layout's children to it, which
        // initGetWordMenu needs before it can find them by id.
        activity.getLayoutInflater().inflate(R.layout.wordcard, this);
        initGetWordMenu();
    }

    public WordCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        Activity activity = (Activity) context;
        activity.getLayoutInflater().inflate(R.layout.wordcard, this);
        initGetWordMenu();
    }

    /**
     * Hidden by showWordDefInfo once a definition has been shown.
     */
    private ProgressBar progressBar_translate;

    LayoutInflater layoutInflater;

    /**
     * Binds each view of the inflated layout and wires its click handlers. Promotion text and
     * image URL are read from SPUtils only here, so later changes to those preferences appear only
     * on a newly constructed card.
     */
    private void initGetWordMenu() {
        progressBar_translate = (ProgressBar) findViewById(R.id.progressBar_get_Interperatatior);
        word_key = (TextView) findViewById(R.id.word_key);
        pron = (TextView) findViewById(R.id.word_pron);
        def = (TextView) findViewById(R.id.word_def);
        example = (TextView) findViewById(R.id.example);

        // 字体
        mFace = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/SEGOEUI.TTF");

        this.speaker = (ImageView) findViewById(R.id.word_speaker);


        word_speaker_am = (ImageView) findViewById(R.id.word_speaker_am);
        word_pron_am = (TextView) findViewById(R.id.word_pron_am);

        add_word = (Button) findViewById(R.id.word_add);

        ll_tuijian_class = (LinearLayout) findViewById(R.id.ll_tuijian_class);

        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_des.setText("" + SPUtils.getPrefString("adTitle", ""));


        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name.setText("" + SPUtils.getClassDes("classdes", ""));

        ig_name = (ImageView) findViewById(R.id.ig_name);
        // The promotion image is loaded only when an adbg URL is stored, because Picasso rejects
        // an empty path.
        if (!TextUtils.isEmpty(SPUtils.getClassDes("adbg", "")))
            Picasso.get().load(SPUtils.getClassDes("adbg", "")).into(ig_name);


        // Tapping the promotion row defers to toClassDetils, which chooses the target screen from
        // the stored click URL.
        ll_tuijian_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClassDetils();
            }
        });

        // The star acts on selectCurrWordTemp through collectNewWords; searchWord hides it until
        // showWordDefInfo shows it again for the newly loaded word.
        add_word.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                collectNewWords(selectCurrWordTemp);
            }
        });

        close_word = (Button) findViewById(R.id.word_close);
        close_word.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Closing only hides the card; the last word stays in its fields until the next
                // searchWord overwrites them.
                setVisibility(View.GONE);
            }
        });

        // 单词收藏
        word_book = (Button) findViewById(R.id.word_book);
        word_book.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Starts the favorite-word list from the card's Activity context, so no NEW_TASK
                // flag is needed here.
                Intent intent = new Intent();
                intent.setClass(mContext, MyFavWordActivity.class);
                mContext.startActivity(intent);
            }
        });

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        // Same effect as the close button: the card is hidden and keeps its contents.
        ll_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
            }
        });
        ll_listen_en = (LinearLayout) findViewById(R.id.ll_listen_en);
        ll_listen_en.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Source is chosen in order: a local <Word>.mp3 under APP_DATA_PATH audio/word,
                // then the British audio URL, then the TTS URL when the British URL is empty. For
                // example, for "apple" with no local file and an empty audio field, ph_tts_mp3 is
                // played.
                if (selectCurrWordTemp != null) {
                    player = new SpokenPlayer(mContext, onEnPlayStateChangedListener);
                    String localPath = Constant.APP_DATA_PATH + "audio/word/"
                            + selectCurrWordTemp.Word + ".mp3";
                    File file = new File(localPath);
                    // When a promotion image is configured, the speaker also gets the detail
                    // background drawable before playback starts.
                    if (!TextUtils.isEmpty(SPUtils.getClassDes("adbg", ""))) {
                        speaker.setBackgroundResource(R.drawable.ig_wordgif_detils_bg);
                    }

                    if (!file.exists()) {
                        if (!TextUtils.isEmpty(selectCurrWordTemp.audio)) {
                            localPath = selectCurrWordTemp.audio;
                        } else {
                            localPath = selectCurrWordTemp.ph_tts_mp3;
                        }
                    }
                    player.playUrl(localPath);
                }

            }
        });

        ll_listen_am = (LinearLayout) findViewById(R.id.ll_listen_am);
        ll_listen_am.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectCurrWordTemp != null) {
                    // The animated drawable is shown first and reset by the American listener. The
                    // source is ph_am_mp3 when non-empty, else the TTS URL; unlike the British
                    // button there is no local-file lookup.
                    word_speaker_am.setImageResource(R.drawable.button_play_animation);
                    if (!TextUtils.isEmpty(selectCurrWordTemp.ph_am_mp3)) {
                        player = new SpokenPlayer(mContext, onAmPlayStateChangedListener);
                        player.playUrl(selectCurrWordTemp.ph_am_mp3);
                    } else {
                        player = new SpokenPlayer(mContext, onAmPlayStateChangedListener);
                        player.playUrl(selectCurrWordTemp.ph_tts_mp3);
                    }
                }
            }
        });

    }

    /**
     * Sends the trimmed, lowercased selection, so " Apple " is requested as "apple". A null or
     * empty selection only shows a toast, and the card keeps what searchWord left on it.
     */
    private void getNetworkInterpretation() {
        if (this.selectText != null
                && this.selectText.length() != 0) {
            String word = this.selectText.trim().toLowerCase();

            ClientSession.Instace().asynGetResponse(
                    new WordCardRequest(word),

                    new IResponseReceiver() {

                        // The callback only builds data and posts to handler, which does all view
                        // work. When the response has no detail object nothing is posted, so the
                        // card stays in the cleared state set by searchWord.
                        @Override
                        public void onResponse(BaseHttpResponse response,
                                               BaseHttpRequest request, int rspCookie) {
                            WordCardResponse wordCardResponse = (WordCardResponse) response;
                            if (wordCardResponse.mwordDetailResponse != null) {
                                wordDetailResponse mwordDetailResponse = wordCardResponse.mwordDetailResponse;
                                if (!TextUtils.isEmpty(mwordDetailResponse.word_name)) {
                                    selectCurrWordTemp = new FavoriteWord();
                                    selectCurrWordTemp.Word = mwordDetailResponse.word_name;
                                    selectCurrWordTemp.symbols = mwordDetailResponse.symbols;
                                    selectCurrWordTemp.def = "";

                                    // Every symbol entry overwrites the pronunciation and audio
                                    // fields, so the last entry's values are the ones kept, while
                                    // definitions from all entries are appended to def.
                                    for (SymbolsData mSymbolsData : mwordDetailResponse.symbols) {

                                        selectCurrWordTemp.audio = mSymbolsData.ph_en_mp3;
                                        selectCurrWordTemp.pron = mSymbolsData.ph_en;
                                        selectCurrWordTemp.ph_am_mp3 = mSymbolsData.ph_am_mp3;
                                        selectCurrWordTemp.ph_am = mSymbolsData.ph_am;
                                        selectCurrWordTemp.ph_tts_mp3 = mSymbolsData.ph_tts_mp3;


                                        if (mSymbolsData.parts != null && mSymbolsData.parts.size() > 0) {
                                            for (PartsData mPartsData : mSymbolsData.parts) {

                                                // Each part becomes one line: its label followed by
                                                // each meaning with a trailing comma. For example,
                                                // part "n." with means ["apple", "fruit"] adds
                                                // "n.apple,fruit,\n"; a part without meanings still
                                                // adds its label and a newline.
                                                String part = mPartsData.part;
                                                String means = "";
                                                if (mPartsData.means != null && mPartsData.means.size() > 0) {
                                                    for (String mean : mPartsData.means) {
                                                        means = means + mean + ",";
                                                    }
                                                }
                                                selectCurrWordTemp.def += part + means + "\n";
                                            }
                                        }

                                    }
                                    // def starts empty, so it stays empty only when no symbol has
                                    // any parts, and that case is treated the same as a missing
                                    // word: message 2.
                                    if (selectCurrWordTemp.def != null && selectCurrWordTemp.def.length() != 0) {
                                        handler.sendEmptyMessage(1);
                                    } else {
                                        handler.sendEmptyMessage(2);
                                    }
                                } else {
                                    handler.sendEmptyMessage(2);
                                }
                            }

                        }
                    }, null, null);
        } else {
            CustomToast.showToast(mContext,
                    R.string.play_please_take_the_word,
                    1000);
        }
    }


    /**
     * Must run on the UI thread with selectCurrWordTemp set; handler calls it for message 1.
     * Phonetics are wrapped as 英/[...] and 美/[...], and an empty phonetic clears its line. The
     * star is first reset to the not-favorite image, then initCollect settles the real state
     * before the button, progress bar and card visibility are updated.
     */
    public void showWordDefInfo() {

        word_key.setText(selectCurrWordTemp.Word);

        pron.setTypeface(mFace);
        if (selectCurrWordTemp.pron != null && selectCurrWordTemp.pron.length() != 0) {
            pron.setText(Html.fromHtml("英/["
                            + selectCurrWordTemp.pron
                            + "]"));
        } else {
            pron.setText(Html.fromHtml(""));
        }

        word_pron_am.setTypeface(mFace);
        if (selectCurrWordTemp.ph_am != null && selectCurrWordTemp.ph_am.length() != 0) {
            word_pron_am.setText(Html.fromHtml("美/["
                            + selectCurrWordTemp.ph_am
                            + "]"));
        } else {
            word_pron_am.setText(Html.fromHtml(""));
        }

        def.setText(selectCurrWordTemp.def);
        example.setText(Html.fromHtml(selectCurrWordTemp.examples));
        // ScrollingMovementMethod lets long example text scroll inside its own TextView instead of
        // growing the card.
        example.setMovementMethod(ScrollingMovementMethod
                .getInstance());
        example.setText(Html.fromHtml(selectCurrWordTemp.examples));

        add_word.setBackground(getResources().getDrawable(R.drawable.word_favourite_false));
        initCollect();
        add_word.setVisibility(View.VISIBLE);
        progressBar_translate.setVisibility(View.GONE);

        setVisibility(View.VISIBLE);

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the card. Message
     * 1 fills and shows the card and then starts downloading the British audio; message 2 shows a
     * no-interpretation toast and hides the card.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showWordDefInfo();

                    // The download is named <Word>.mp3 after the displayed word, the file name the
                    // British listen handler checks locally.
                    downAudio = new DownAudio(mContext,
                            selectCurrWordTemp.audio,
                            selectCurrWordTemp.Word + ".mp3");
                    downAudio.startDownLoadAudio();

                    break;
                case 2:
                    CustomToast.showToast(mContext,
                            R.string.play_no_word_interpretation,
                            1000);
                    setVisibility(View.GONE);
                    break;
            }
        }
    };


    /**
     * 是否收藏
     */
    private void initCollect() {
        if (helper == null) {
            helper = new ZDBCet6Helper(mContext);
        }
        // The local table is checked first and the server is asked only when the word is absent. A
        // server reply with code 200 and non-zero info sets the favorite image and also runs
        // saveNewWords, so the next check can be answered locally; a zero info or another code
        // sets the not-favorite image, and onError leaves the image set by showWordDefInfo.
        if (helper.selectFavoriteWord(selectCurrWordTemp.Word)) {
            add_word.setBackground(getResources().getDrawable(R.drawable.word_favourite_true));
        } else {

            // The query carries the stored phone number, runs on the io scheduler and delivers on
            // the main thread, so onNext can change the button directly.
            ServiceFactory.createService("http://www.service.example/",
                    ReviewsService.class).isfavNetwordWord(ConfigManager.Instance(mContext).loadString("phone"),
                    selectCurrWordTemp.Word)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StatisticsClassInfoResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(StatisticsClassInfoResponse favResponse) {

                            if (favResponse.getResult_code() == 200) {
                                if (favResponse.getInfo() == 0) {
                                    add_word.setBackground(getResources().getDrawable(R.drawable.word_favourite_false));
                                } else {
                                    add_word.setBackground(getResources().getDrawable(R.drawable.word_favourite_true));
                                    // For a logged-in user, saveNewWords stores the word locally,
                                    // updates the shared lists and uploads the word again through
                                    // addNetwordWord.
                                    saveNewWords(selectCurrWordTemp);
                                }

                            } else {
                                add_word.setBackground(getResources().getDrawable(R.drawable.word_favourite_false));
                            }
                        }
                    });
        }

    }

    /**
     * Toggles by local state alone: a word already in the local table is deleted, otherwise saved.
     * The image is flipped here before the login check inside the save or delete call.
     */
    private void collectNewWords(FavoriteWord mFavoriteWord) {
        if (helper == null) {
            helper = new ZDBCet6Helper(mContext);
        }
        if (helper.selectFavoriteWord(mFavoriteWord.Word)) {
            add_word.setBackground(getResources().getDrawable(R.drawable.word_favourite_false));
            deleteNewWords(mFavoriteWord);

        } else {
            add_word.setBackground(getResources().getDrawable(R.drawable.word_favourite_true));
            saveNewWords(mFavoriteWord);

        }
    }

    /**
     * Works only for a logged-in user: it stamps the owner and a yyyy-MM-dd creation date, inserts
     * locally, appends to both DataManager favorite lists when the insert reports success, and
     * calls addNetwordWord whether or not the insert succeeded. A logged-out user is sent to login
     * and nothing is stored; any exception is printed and swallowed.
     */
    private void saveNewWords(final FavoriteWord mFavoriteWord) {
        try {
            boolean isLogin = AccountManager.Instace(mContext)
                    .checkUserLogin();
            if (isLogin) {
                mFavoriteWord.userName = AccountManager.Instace(mContext).userName;
                mFavoriteWord.CreateDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                helper = new ZDBCet6Helper(mContext);
                boolean isSave = helper.saveFavoriteWord(mFavoriteWord);

                // The shared list is loaded from the database on first use so the add below has a
                // list to append to.
                if (DataManager.Instance().favWordList == null) {
                    DataManager.Instance().favWordList = helper.getFavoriteWords(mFavoriteWord.userName);
                }
                //收藏成功
                if (isSave) {
                    DataManager.Instance().favWordList.add(mFavoriteWord);


                    // WordFavInfo copies the word's text, definition, audio and phonetic fields
                    // for favWordInfoList.
                    WordFavInfo mWordFavInfo = new WordFavInfo();
                    mWordFavInfo.word = mFavoriteWord.Word;
                    mWordFavInfo.audio = mFavoriteWord.audio;
                    mWordFavInfo.def = mFavoriteWord.def;
                    mWordFavInfo.pron = mFavoriteWord.pron;
                    mWordFavInfo.symbols = mFavoriteWord.symbols;
                    mWordFavInfo.pron = mFavoriteWord.pron;
                    mWordFavInfo.ph_am_mp3 = mFavoriteWord.ph_am_mp3;
                    mWordFavInfo.ph_am = mFavoriteWord.ph_am;
                    mWordFavInfo.ph_tts_mp3 = mFavoriteWord.ph_tts_mp3;
                    DataManager.Instance().favWordInfoList.add(mWordFavInfo);

                    add_word.setBackground(getResources().getDrawable(R.drawable.word_favourite_true));
                    CustomToast.showToast(
                            mContext,
                            R.string.play_ins_new_word_success,
                            1000);
                }
                add_word.setBackground(getResources().getDrawable(R.drawable.word_favourite_true));


                addNetwordWord(mFavoriteWord.Word);
            } else {
                AccountManager.Instace(mContext).Login(mContext);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removal counterpart of saveNewWords for a logged-in user: deletes locally, toasts on
     * success, tells the server, then drops matching entries from both shared lists. A logged-out
     * user is sent to login instead. Exceptions are printed and swallowed.
     */
    private void deleteNewWords(FavoriteWord mFavoriteWord) {
        try {
            boolean isLogin = AccountManager.Instace(mContext).checkUserLogin();
            if (isLogin) {
                if (helper == null) {
                    helper = new ZDBCet6Helper(mContext);
                }
                boolean isDeleted = helper.deleteFavoriteWord(mFavoriteWord.Word);
                if (DataManager.Instance().favWordList == null) {
                    DataManager.Instance().favWordList = helper.getFavoriteWords(mFavoriteWord.userName);
                }
                // 取消收藏成功
                if (isDeleted) {
                    CustomToast.showToast(
                            mContext,
                            "取消收藏成功",
                            1000);
                }
                add_word.setBackground(getResources().getDrawable(R.drawable.word_favourite_false));

                deleteNetwordWord(mFavoriteWord.Word);


                // favWordList entries are compared with the removed word by their Word text.
                if (DataManager.Instance().favWordList != null) {
                    for (int i = 0; i < DataManager.Instance().favWordList.size(); i++) {
                        if (DataManager.Instance().favWordList.get(i).Word.equals(mFavoriteWord.Word)) {
                            DataManager.Instance().favWordList.remove(mFavoriteWord);
                        }
                    }
                }
                // favWordInfoList entries are compared by their word field against the removed
                // word.
                if (DataManager.Instance().favWordInfoList != null) {
                    for (int i = 0; i < DataManager.Instance().favWordInfoList.size(); i++) {
                        WordFavInfo info = DataManager.Instance().favWordInfoList.get(i);
                        if (info.word.equals(mFavoriteWord.Word)) {
                            DataManager.Instance().favWordInfoList.remove(info);
                        }
                    }
                }

            } else {
                AccountManager.Instace(mContext).Login(mContext);
            }
            // Whether or not the user was logged in, the card hides itself 2000 ms later, posted
            // on the calling thread's Looper.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    setVisibility(View.GONE);
                }
            }, 2000);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 字典单词查询
     */
    public void searchWord(String selectText, String selectSentence, String compnum, final String compname, final String testpart, final String testnumber) {
        // Entry point for callers: stores the selection and where it came from, shows the raw
        // selection as the heading, clears the other texts and hides the star until the lookup
        // ends. Card visibility is not changed here; showWordDefInfo shows it and message 2 hides
        // it.
        this.selectText = selectText;
        this.selectSentence = selectSentence;
        this.Compnum = compnum;
        this.Compname = compname;
        this.Testpart = testpart;
        this.Testnumber = testnumber;

        word_key.setText(selectText);
        pron.setText("");
        def.setText("");
        example.setText("");
        add_word.setVisibility(GONE);
        getNetworkInterpretation();

    }

    /**
     * Fires two independent requests whose response handlers are empty: one records the word with
     * the stored phone and token, the other uploads the selected sentence with the source fields
     * saved by searchWord. Their results are never read, so local favorite state does not depend
     * on them.
     */
    private void addNetwordWord(String selectWord) {
        String wordToken = ConfigManager.Instance(mContext).loadString("token");
        String wordPhone = ConfigManager.Instance(mContext).loadString("phone");
        ClientSession.Instace().asynGetResponse(
                new WordUpdateRequest(wordPhone, wordToken, selectWord),

                new IResponseReceiver() {
                    @Override
                    public void onResponse(BaseHttpResponse response,
                                           BaseHttpRequest request, int rspCookie) {
                    }
                }, null, null);
        //收藏上传句子
        ClientSession.Instace().asynGetResponse(

                new WordInsentenceUpdateRequest(

                        wordToken,
                        selectWord,
                        selectSentence,
                        Translation,
                        Compnum,
                        Compname,
                        Testpart,
                        Testnumber),

                new IResponseReceiver() {
                    @Override
                    public void onResponse(BaseHttpResponse response,
                                           BaseHttpRequest request, int rspCookie) {


                    }
                }, null, null);


    }

    /**
     * Sends the removal with the stored phone number, fixed action and category strings, a version
     * tag built from DataManager.channel, and the platform name. The reply is not acted on: onNext
     * only reads the result code and onError does nothing.
     */
    private void deleteNetwordWord(String selectWord) {
        String wordPhone = ConfigManager.Instance(mContext).loadString("phone");
        ServiceFactory.createService("http://www.service.example/", ReviewsService.class).deleteNetwordWord(wordPhone, selectWord, "Delete", "listenning",
                "education_" + DataManager.Instance().channel + "_9.464.0426", "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PageGotoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(PageGotoResponse deleteResponse) {
                        deleteResponse.getResult_code();
                    }
                });

    }

    /**
     * Routes by the stored click URL. A URL containing classid opens CourseDetailActivity, but
     * only when DataManager holds myclassInfoResponse, which is passed along with tracking data;
     * any other URL longer than five characters opens AllAppActivity with that URL and the stored
     * title. For example, a four-character URL opens nothing.
     */
    private void toClassDetils() {
        String url = ConfigManager.Instance(mContext).loadString("adChickPicUrl");
        String tilte = ConfigManager.Instance(mContext).loadString("adTitle");


        if (url.contains("classid")) {

            if (DataManager.Instance().myclassInfoResponse != null) {

                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UserCountInfo mUserCountInfo = new UserCountInfo();
                // Tracking fields record the current page from DataManager as the source and the
                // stored class description as the source position name.
                mUserCountInfo.from_page_code = "" + DataManager.Instance().PageAdapter;
                mUserCountInfo.from_page_name = "" + DataManager.Instance().PageAdapterName;
                mUserCountInfo.from_position_code = "ImageView_0";

                mUserCountInfo.from_position_name = "" + ConfigManager.Instance(mContext).loadString("classdes");

                intent.putExtra(UserCountInfo.TYPE_USER, mUserCountInfo);
                intent.putExtra("cetLevelInfo", DataManager.Instance().myclassInfoResponse);

                intent.putExtra("from_page_code", "SubtitleSynView(官方课程)");
                intent.putExtra("from_position_code", "List:" + 2);
                mContext.startActivity(intent);
            }

        } else {
            if (url.length() > 5) {

                Intent mintent = new Intent(mContext, AllAppActivity.class);
                mintent.putExtra("url", url);
                mintent.putExtra("title", tilte);
                if (!url.equals("")) {
                    mContext.startActivity(mintent);
                }

            }
        }


    }
}
