package com.telnonix.kaoyan.education.activity.excellentcourse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.manager.DataManager;

/**
 * A course: handed over as the MyClass "cetLevelInfo", as its string extras (id, title, des,
 * price, org_price, teachers, imgurl, ...), or only as "class_id", looked up among all classes.
 * Its play button plays the video handed over as "videoUrl".
 */
public class CourseDetailActivity extends BasisActivity {

    MyClass myClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_detail);
        myClass = (MyClass) getIntent().getSerializableExtra("cetLevelInfo");
        if (myClass == null) {
            myClass = find(getIntent().getStringExtra("class_id"));
        }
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
        if (!TextUtils.isEmpty(myClass.imgurl)) {
            Picasso.get().load(myClass.imgurl).into((ImageView) findViewById(R.id.iv_class));
        }
        findViewById(R.id.btn_play).setOnClickListener(v -> {
            Intent intent = new Intent(this, VideoPlayerListActivity.class);
            intent.putExtra("videotitle", myClass.title);
            intent.putExtra("videoimageurl", myClass.imgurl);
            intent.putExtra("videoInfo", getIntent().getStringExtra("videoUrl"));
            startActivity(intent);
        });
    }

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /** The class of that id among all classes, or null. */
    private static MyClass find(String classId) {
        for (MyClass c : DataManager.Instance().myAllClassList) {
            if (c.id.equals(classId)) {
                return c;
            }
        }
        return null;
    }
}
