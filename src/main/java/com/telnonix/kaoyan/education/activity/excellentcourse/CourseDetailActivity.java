/*
 * Builds a course page from the first source that yields a class. The sources are tried in order:
 * a serialized MyClass, a lookup by class_id in DataManager's loaded classes, then single string
 * extras. It fills the header views, asks ExeProtocol for the class's sections and adds one row
 * per lesson. A lesson tap goes through open, which checks the free flag, sign-in, VIP status and
 * a server purchase check to decide whether to call play. play starts VideoPlayerListActivity with
 * a title, the class image and a video URL.
 */
package com.telnonix.kaoyan.education.activity.excellentcourse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.ClassContent;
import com.telnonix.kaoyan.education.entity.ClassDetail;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.ClassContentRequest;
import com.telnonix.kaoyan.education.protocol.ClassContentResponse;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.setting.SettingConfig;
import com.telnonix.kaoyan.education.utils.DialogThridUtils;
import com.telnonix.kaoyan.education.utils.SPUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A course: handed over as the MyClass "cetLevelInfo", as its string extras (id, title, des,
 * price, org_price, teachers, imgurl, ...), or only as "class_id", looked up among all classes.
 * Its play button plays the video handed over as "videoUrl" and shows only when one is. Below
 * the class's details it lists the class's lessons (ClassContentRequest), each section's title
 * over its first lesson; a lesson plays when it is free, or else for a signed-in phone that
 * bought the class (the server's classpayrecord) or, in a class free for VIPs, for a VIP.
 */
public class CourseDetailActivity extends BasisActivity {

    /**
     * Never null once onCreate's fallbacks have run. Later clicks and the lessons request read its
     * id, title, imgurl and is_free_vip.
     */
    MyClass myClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_detail);
        myClass = (MyClass) getIntent().getSerializableExtra("cetLevelInfo");
        // The lookup runs only when no MyClass was passed. A missing class_id matches nothing,
        // because c.id.equals(null) is false.
        if (myClass == null) {
            myClass = find(getIntent().getStringExtra("class_id"));
        }
        // Last fallback: each field comes from its string extra, or an empty string when the extra
        // is absent, so the text views never show "null" for these fields.
        if (myClass == null) {
            myClass = new MyClass();
            myClass.id = extra("id");
            myClass.title = extra("title");
            myClass.des = extra("des");
            myClass.price = extra("price");
            myClass.org_price = extra("org_price");
            myClass.teachers = extra("teachers");
            myClass.imgurl = extra("imgurl");
        }
        setTitleBar("课程详情");
        ((TextView) findViewById(R.id.tv_title)).setText(myClass.title);
        ((TextView) findViewById(R.id.tv_des)).setText(myClass.des);
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + myClass.price);
        ((TextView) findViewById(R.id.tv_org_price)).setText("原价 ¥" + myClass.org_price);
        ((TextView) findViewById(R.id.tv_teachers)).setText(myClass.teachers);
        // An empty or absent image URL skips Picasso, so the layout's own image stays.
        if (!TextUtils.isEmpty(myClass.imgurl)) {
            Picasso.get().load(myClass.imgurl).into((ImageView) findViewById(R.id.iv_class));
        }
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // Without a videoUrl the button is hidden. Its listener is still set, but a gone view
        // cannot be tapped.
        if (videoUrl == null) {
            findViewById(R.id.btn_play).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_play).setOnClickListener(v -> play(myClass.title, videoUrl));
        // The request key is myClass.id, which is "" in the last fallback when no id extra came.
        // View work is posted with runOnUiThread, and error() leaves the lesson list empty.
        ExeProtocol.exe(new ClassContentRequest(myClass.id), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                runOnUiThread(() -> showLessons(((ClassContentResponse) bhr).listClassDetail));
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * Each lesson becomes a simple_list_item_2 row. text2 always shows the lesson's subtitle.
     * text1 shows the lesson's title only on the first lesson of its section. A section with
     * lessons A, B, C gives rows "A / subA", "subB", "subC".
     */
    private void showLessons(Iterable<ClassDetail> sections) {
        ViewGroup lessons = findViewById(R.id.ll_lessons);
        for (ClassDetail section : sections) {
            for (ClassContent lesson : section.classContentList) {
                View row = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, lessons, false);
                TextView title = row.findViewById(android.R.id.text1);
                title.setText(lesson.title);
                // The comparison is by identity with the section's first element. A section with
                // no lessons adds no rows.
                title.setVisibility(lesson == section.classContentList.get(0) ? View.VISIBLE : View.GONE);
                ((TextView) row.findViewById(android.R.id.text2)).setText(lesson.subtitle);
                row.setOnClickListener(v -> open(lesson));
                lessons.addView(row);
            }
        }
    }

    /**
     * Plays a free lesson. Any other asks a signed-out user to sign in; it plays for a VIP in a
     * class free for VIPs, or when the server says this phone bought the class; else VIP is offered.
     */
    private void open(ClassContent lesson) {
        AccountManager account = AccountManager.Instace(this);
        if ("1".equals(lesson.is_free)) {
            play(lesson.title, lesson.url);
        } else if (!account.checkUserLogin()) {
            account.Login(this);
        } else if ("1".equals(myClass.is_free_vip) && SettingConfig.Instance(this).isVip() == 1) {
            play(lesson.title, lesson.url);
        } else {
            // The server is asked, with the stored phone (empty when none), whether this class was
            // bought. Only result 200 with is_buy "1" plays; any other answer opens the VIP
            // dialog. A network error does nothing.
            ServiceFactory.createService("https://www.courses.example/", ReviewsService.class)
                    .classpayrecord(SPUtils.getPhone("phone", ""), myClass.id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getResult_code() == 200 && "1".equals(response.getInfo().getIs_buy())) {
                            play(lesson.title, lesson.url);
                        } else {
                            DialogThridUtils.showVipWindowDialog("CourseDetailActivity", "课程详情", this, true, true);
                        }
                    }, e -> {
                    });
        }
    }

    /**
     * Every play path ends here, and the class image goes along as the video's picture whichever
     * lesson plays.
     */
    private void play(String title, String videoUrl) {
        Intent intent = new Intent(this, VideoPlayerListActivity.class);
        intent.putExtra("videotitle", title);
        intent.putExtra("videoimageurl", myClass.imgurl);
        intent.putExtra("videoInfo", videoUrl);
        startActivity(intent);
    }

    /**
     * Missing extras become "", so setText and string joins in onCreate never see null.
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /** The class of that id among all classes, or null. */
    private static MyClass find(String classId) {
        // A linear scan of the shared list: the first class with an equal id wins, and an empty
        // list gives null.
        for (MyClass c : DataManager.Instance().myAllClassList) {
            if (c.id.equals(classId)) {
                return c;
            }
        }
        return null;
    }
}
