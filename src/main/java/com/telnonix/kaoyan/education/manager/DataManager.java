/*
 * Holds application-wide state in one lazily created object: loaded courses, question sets,
 * answers, banners, books, word lists, favourites and wrong-answer records, plus navigation and
 * statistics strings. Screens reach it through Instance() and read or overwrite its public fields
 * directly. A list that one caller assigns or changes is therefore what every other caller sees
 * next. Static fields such as the paths, word book values and current level live on the class
 * itself, apart from the instance. Nothing here loads, clears or copies data, so all filling and
 * resetting is done by callers.
 */
package com.telnonix.kaoyan.education.manager;

import android.graphics.Bitmap;

import com.telnonix.kaoyan.education.activity.Courses.MyEvaluate;
import com.telnonix.kaoyan.education.course_video.reading.CetLevelDetailInfoResponse;
import com.telnonix.kaoyan.education.course_video.reading.CetLevelInfoResponse;
import com.telnonix.kaoyan.education.course_video.reading.ClassDataInfo;
import com.telnonix.kaoyan.education.entity.Answer;
import com.telnonix.kaoyan.education.entity.AnswerAB;
import com.telnonix.kaoyan.education.entity.AnswerC;
import com.telnonix.kaoyan.education.entity.AnswerTwo;
import com.telnonix.kaoyan.education.entity.AppsInfo;
import com.telnonix.kaoyan.education.entity.Banner;
import com.telnonix.kaoyan.education.entity.BlogContent;
import com.telnonix.kaoyan.education.entity.ClassContentViewRecord;
import com.telnonix.kaoyan.education.entity.ClassInfo;
import com.telnonix.kaoyan.education.entity.ClassPaid;
import com.telnonix.kaoyan.education.entity.Collection;
import com.telnonix.kaoyan.education.entity.Explain;
import com.telnonix.kaoyan.education.entity.ExplainTwo;
import com.telnonix.kaoyan.education.entity.FavoriteWord;
import com.telnonix.kaoyan.education.entity.FillInBlank;
import com.telnonix.kaoyan.education.entity.KaoyanTestInfo;
import com.telnonix.kaoyan.education.entity.MyAiWordResponse;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.entity.MyRecoClass;
import com.telnonix.kaoyan.education.entity.MyTiKuWrongInfo;
import com.telnonix.kaoyan.education.entity.MyTikuInfo;
import com.telnonix.kaoyan.education.entity.PackInfo;
import com.telnonix.kaoyan.education.entity.ParaMatch;
import com.telnonix.kaoyan.education.entity.Prefix;
import com.telnonix.kaoyan.education.entity.QuestionWrongInfo;
import com.telnonix.kaoyan.education.entity.RExplain;
import com.telnonix.kaoyan.education.entity.RFillInBlank;
import com.telnonix.kaoyan.education.entity.RParaMatch;
import com.telnonix.kaoyan.education.entity.SpokenLibInfo;
import com.telnonix.kaoyan.education.entity.SystemInfo;
import com.telnonix.kaoyan.education.entity.TestInfo;
import com.telnonix.kaoyan.education.entity.Text;
import com.telnonix.kaoyan.education.entity.TextAB;
import com.telnonix.kaoyan.education.entity.TextC;
import com.telnonix.kaoyan.education.entity.TextItem;
import com.telnonix.kaoyan.education.entity.TextTwo;
import com.telnonix.kaoyan.education.entity.TitleInfo;
import com.telnonix.kaoyan.education.entity.Translate;
import com.telnonix.kaoyan.education.entity.User;
import com.telnonix.kaoyan.education.entity.Word;
import com.telnonix.kaoyan.education.entity.WordFavInfo;
import com.telnonix.kaoyan.education.entity.Writting;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit public one remains. An object made with new holds
 * its own instance fields, separate from the one Instance() hands out, while static fields stay
 * shared.
 */
public class DataManager {
    /**
     * Null until the first Instance() call; nothing here ever resets it, so the same object lasts
     * for the rest of the process.
     */
    private static DataManager instance;
    /**
     * Starts null, unlike most list fields here, so readers must check for null until some caller
     * assigns a list. The same holds for textList, titleInfoList, classInfoList, packInfoList,
     * favWordList, favTitleInfoList, anwserTwoList and textTwoList.
     */
    public ArrayList<Answer> anwserList = null;
    public ArrayList<Text> textList = null;
    /**
     * Static, so it is read and written through the class without Instance(). It stays 0 until a
     * caller sets it, and the other static fields below likewise keep their initial values until
     * assigned.
     */
    public static int highLevel = 0;//考试题-最高难度级别
    /**
     * Empty until assigned, so any path built from it before then has no root prefix.
     */
    public static String pathRoot = "";
    public static String pathWordsRoot = "";
    public static int translateTime = 500;
    public static int preSelectActivity = 3;

    /**
     * The word book fields start as an empty string and zero, and this class never changes them
     * after initialisation.
     */
    public static String wordBookID = "";

    public static int wordNumber = 0;

    /***
     * 标题
     */
    public ArrayList<TitleInfo> titleInfoList = null;

    public ArrayList<ClassInfo> classInfoList = null;

    /**
     * Each word and title list below is created empty once. Because the fields are public and not
     * final, a caller can both add to a list and replace it, and old references then stop seeing
     * updates.
     */
    public ArrayList<Word> titleWordListA = new ArrayList<Word>();
    public ArrayList<Word> titleWordListB = new ArrayList<Word>();
    public ArrayList<Word> titleWordListC = new ArrayList<Word>();
    public ArrayList<Word> titleWordListD = new ArrayList<Word>();
    public ArrayList<Word> listFalseWordInfo = new ArrayList<Word>();

    /***
     * packInfoList
     */
    public ArrayList<PackInfo> packInfoList = null;

    public ArrayList<FavoriteWord> favWordList = null;

    /**
     * A bitmap stored here stays referenced by the singleton, so it cannot be collected until a
     * caller sets the field back to null.
     */
    public Bitmap spokenig = null;


    /***
     * 收藏
     */
    public ArrayList<TitleInfo> favTitleInfoList = null;

    public ArrayList<BlogContent> blogList = new ArrayList<BlogContent>();

    /**
     * Null until a caller assigns a user, so code reading it must handle the unset case.
     */
    public User user = null;
    /**
     * Created eagerly, as are rParaMatch and rfillInBlank, so readers get a default object instead
     * of null before any data arrives.
     */
    public BlogContent blogContent = new BlogContent();
    public RParaMatch rParaMatch = new RParaMatch();
    public RFillInBlank rfillInBlank = new RFillInBlank();
    public ArrayList<Answer> rfillAnwserList = new ArrayList<Answer>();
    public ArrayList<AnswerAB> sectionAnswerA = new ArrayList<AnswerAB>();
    public ArrayList<AnswerAB> sectionAnswerB = new ArrayList<AnswerAB>();
    public ArrayList<AnswerAB> sectionAnswerC = new ArrayList<AnswerAB>();
    public ArrayList<AnswerC> sectionAnswerD = new ArrayList<AnswerC>();
    public ArrayList<TextAB> sectionAtext = new ArrayList<TextAB>();
    public ArrayList<TextAB> sectionBtext = new ArrayList<TextAB>();
    public ArrayList<TextAB> sectionCtext = new ArrayList<TextAB>();
    public ArrayList<TextC> sectionDtext = new ArrayList<TextC>();
    public ArrayList<Explain> explains = new ArrayList<Explain>();
    public ArrayList<RExplain> rExplains = new ArrayList<RExplain>();
    public ArrayList<Collection> collections = new ArrayList<Collection>();
    public ArrayList<String> sectionCQuestion = new ArrayList<String>();

    public ArrayList<AppsInfo> appInfoList = new ArrayList<AppsInfo>();

    public ArrayList<String> titleListA = new ArrayList<String>();
    public ArrayList<String> titleListB = new ArrayList<String>();
    public ArrayList<String> titleListC = new ArrayList<String>();
    public ArrayList<String> titleListD = new ArrayList<String>();

    public ArrayList<Prefix> myPrefixList = new ArrayList<Prefix>();

    /**
     * Also created eagerly, so it is never null unless a caller stores null.
     */
    public ClassPaid classPaid = new ClassPaid();

    public ArrayList<Word> listWordInfo = new ArrayList<Word>();
    public ArrayList<MyClass> myClassList = new ArrayList<MyClass>();
    public ArrayList<MyClass> myAllClassList = new ArrayList<MyClass>();
    public ArrayList<MyClass> myPaidClassList = new ArrayList<MyClass>();//付费
    public ArrayList<MyRecoClass> myRecoClassList = new ArrayList<MyRecoClass>();
    public ArrayList<MyClass> myRecoAdClassList = new ArrayList<MyClass>();

    /**
     * Three lists with the same element type but separate objects, so filling one leaves the
     * others unchanged.
     */
    public ArrayList<MyClass> myclasses = new ArrayList<MyClass>();
    public ArrayList<MyClass> systemclasses = new ArrayList<MyClass>();
    public ArrayList<MyClass> freeclasses = new ArrayList<MyClass>();

    public ArrayList<MyClass> vipmclasses = new ArrayList<MyClass>();

    public ArrayList<Banner> myBannerClassList = new ArrayList<Banner>();
    public ArrayList<Banner> myBannerList = new ArrayList<Banner>();
    public ArrayList<Banner> myFristBannerClassList = new ArrayList<Banner>();

    public ArrayList<MyBooks> myBooksList = new ArrayList<MyBooks>();
    public ArrayList<MyBooks> myAllBooksList = new ArrayList<MyBooks>();
    public ArrayList<MyBooks> myPaidBooksList = new ArrayList<MyBooks>();
    public ArrayList<Banner> myFristBannerBooksList = new ArrayList<Banner>();
    public ArrayList<Banner> myBannerBooksList = new ArrayList<Banner>();
    public ArrayList<Banner> myFristBannerAppList = new ArrayList<Banner>();

    public ArrayList<SystemInfo> listSystemInfo = new ArrayList<SystemInfo>();

    /**
     * Null until assigned, as are mBookInfoResponse, SpokenBasedata and mMyAiWordResponse. Unlike
     * the lists around them, these single response objects have no empty default.
     */
    public MyClass myclassInfoResponse;

    public ArrayList<ClassContentViewRecord> myClassContentViewRecordList = new ArrayList<ClassContentViewRecord>();

    public CetLevelInfoResponse mBookInfoResponse;

    public SpokenLibInfo SpokenBasedata;

    public ArrayList<TestInfo> listYear = new ArrayList<TestInfo>();

    public ArrayList<TestInfo> FragmentlistYear = new ArrayList<TestInfo>();

    public ArrayList<TitleInfo> listRYear = new ArrayList<TitleInfo>();

    public MyAiWordResponse mMyAiWordResponse;
    /***
     * 预设课程同步内容
     */
    public ArrayList<String> updateSqlList = new ArrayList<String>();

    /**
     * Starts true, and isSubjectChanged starts false. The class never flips either, so their
     * meaning comes entirely from the callers that set and read them.
     */
    public boolean firstShow = true;
    public boolean isSubjectChanged = false;
    /***
     * 免费课程
     */
    public ArrayList<MyClass> freeDates = new ArrayList<MyClass>();

    /***
     * 四级课程
     */
    public ArrayList<MyClass> sijiDates = new ArrayList<MyClass>();

    /***
     * 六级课程
     */
    public ArrayList<MyClass> liujiDates = new ArrayList<MyClass>();

    /***
     * 考研课程
     */
    public ArrayList<MyClass> kaoyanDates = new ArrayList<MyClass>();

    /***
     * 统计
     */
    public String PageStats_year = "";
    /**
     * The statistics strings start empty. The page adapter and fragment fields start with fixed
     * default codes and names, which stay until a caller overwrites them.
     */
    public String PageStats_title = "";
    public String PageStats_index = "";
    public String PageStats_Number_text = "";
    public String PageStats_answer = "";
    public String PageAdapter = "title_q_list";
    public String PageAdapterName = "QUESTION";
    public String FragmentTitleCode = "TestFragment";
    public String FragmentTitleName = "题库";

    /***
     * classcontent
     */
    public ArrayList<ClassDataInfo> mClassDataInfo = new ArrayList<ClassDataInfo>();

    // 跳转添加参数
    public String from_page = "";
    /**
     * These navigation values are never cleared here, so a value left by an earlier screen change
     * stays visible until the next caller overwrites it.
     */
    public String class_id = "";
    public String classcontentid = "";

    public ArrayList<MyEvaluate> teacherAll = new ArrayList<MyEvaluate>();

    /***
     * 今日课程*
     */
    public ArrayList<MyClass> todayDates = new ArrayList<>();

    /***
     * 考研翻译 *
     */
    public ArrayList<Translate> mKaoyanTranslateList = new ArrayList<>();
    /***
     * 考研写作 *
     */
    public ArrayList<Writting> mKaoyanWrittinList = new ArrayList<>();
    /***
     * 四级翻译 *
     */
    public ArrayList<Translate> mCet4TranslateList = new ArrayList<>();
    /***
     * 四级写作 *
     */
    public ArrayList<Writting> mCet4WrittinList = new ArrayList<>();
    /***
     * 六级翻译 *
     */
    public ArrayList<Translate> mCet6TranslateList = new ArrayList<>();
    /***
     * 六级写作 *
     */
    public ArrayList<Writting> mCet6WrittinList = new ArrayList<>();

    /***
     * 收藏单词 *
     */
    public ArrayList<WordFavInfo> favWordInfoList = new ArrayList<WordFavInfo>();

    /***
     * 段落 *
     */
    public ArrayList<ParaMatch> mParaMatchList = new ArrayList<ParaMatch>();

    /***
     * 填空 *
     */
    public ArrayList<FillInBlank> mFillInBlankList = new ArrayList<FillInBlank>();

    /**
     * Kept as a string starting at "0", so arithmetic on the total needs parsing first.
     */
    public String test_total = "0";

    /**
     * Created eagerly so it is non-null from the start, like curTestInfo and curKaoyanTestInfo
     * below.
     */
    public Writting writting = new Writting();
    public String KaoyanBasetitle = "";

    public TestInfo curTestInfo = new TestInfo();
    /**
     * Category test lists, each created empty and independent of the others, so clearing one
     * leaves the rest as they were.
     */
    public ArrayList<TestInfo> YearDate = new ArrayList<TestInfo>();
    public ArrayList<TestInfo> MayuanDate = new ArrayList<TestInfo>();
    public ArrayList<TestInfo> MaozhongteDate = new ArrayList<TestInfo>();
    public ArrayList<TestInfo> ShigangDate = new ArrayList<TestInfo>();
    public ArrayList<TestInfo> SixiuDate = new ArrayList<TestInfo>();
    public ArrayList<TestInfo> ShizhangDate = new ArrayList<TestInfo>();

    public ArrayList<TestInfo> pptDate = new ArrayList<TestInfo>();

    /***
     * 全部错题 *
     */
    public ArrayList<KaoyanTestInfo> AllmWrongTestInfo = new ArrayList<KaoyanTestInfo>();

    public ArrayList<QuestionWrongInfo> AllQuestionWrongInfo = new ArrayList<QuestionWrongInfo>();

    /***
     * 全部收藏 *
     */
    public ArrayList<KaoyanTestInfo> AllmCollectionTestInfo = new ArrayList<KaoyanTestInfo>();

    public ArrayList<KaoyanTestInfo> KaoyanTestinfo = new ArrayList<KaoyanTestInfo>();

    public ArrayList<TestInfo> SixDate = new ArrayList<TestInfo>();

    public ArrayList<TestInfo> SevenDate = new ArrayList<TestInfo>();

    /***
     * 考研 当前选择的题目*
     */
    public KaoyanTestInfo curKaoyanTestInfo = new KaoyanTestInfo();

    public ArrayList<TestInfo> ShuXueDate = new ArrayList<TestInfo>();

    public ArrayList<AnswerTwo> anwserTwoList = null;
    public ArrayList<ExplainTwo> explainTwos = new ArrayList<ExplainTwo>();
    public ArrayList<TextTwo> textTwoList = null;
    public ArrayList<TextItem> textItemList = new ArrayList<TextItem>();
    /**
     * Declared through the List interface rather than ArrayList, so callers can assign any List
     * implementation here.
     */
    public List<CetLevelDetailInfoResponse> detailListInfoResponses = new ArrayList<>();

    public ArrayList<MyTikuInfo> myFavTikuInfoList = new ArrayList<MyTikuInfo>();
    public ArrayList<MyTikuInfo> myWrongTikuInfoList = new ArrayList<MyTikuInfo>();
    public ArrayList<MyTikuInfo> myExerciseTikuInfoList = new ArrayList<MyTikuInfo>();

    public ArrayList<MyTiKuWrongInfo> favTikuInfoList = new ArrayList<MyTiKuWrongInfo>();
    public ArrayList<MyTiKuWrongInfo> wrongTikuInfoList = new ArrayList<MyTiKuWrongInfo>();



    /**
     * Three answer slots that start empty and stay so until a caller stores an answer.
     */
    public String myAnswer01 = "";
    public String myAnswer02 = "";
    public String myAnswer03 = "";


    /**
     * 题库练习 当前 level
     */
    public static int curLevel = 1;

    /**
     * Counter starting at 0, held per instance rather than on the class like curLevel.
     */
    public int index2 = 0;

    //appInfo 所需数据

    public String channel = "mikaoshi";
    /**
     * Starts at "-1", and channel has a fixed default; both stay until a caller overwrites them.
     */
    public String vipid = "-1";


    /**
     * Creates the object on the first call and returns that same object afterwards, so every
     * caller shares one set of instance fields.
     */
    public static DataManager Instance() {

        if (instance == null) {
            instance = new DataManager();

        }
        return instance;
    }
}
