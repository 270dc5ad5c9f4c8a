/*
 * Shows the classes of one tab. Every class in DataManager.myAllClassList whose type contains the
 * "type" extra and whose class_type contains the tab name is gathered. They go into one
 * MyRecoClass block, which RecoExcellentCourseAdapter draws as a single block.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.excellentcourse.RecoExcellentCourseAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.MyClass;
import com.telnonix.kaoyan.education.entity.MyRecoClass;
import com.telnonix.kaoyan.education.manager.DataManager;

import java.util.ArrayList;

/**
 * The class packages of a tab (index 0 全程班, 1 三科联报, 2 一对一): the classes of the type
 * (e.g. "kaoyan") among all classes whose class_type is the tab's; a class opens its detail.
 */
public class SubClassPageActivity extends BasisActivity {

    /**
     * The "index" extra selects the tab by position. Values outside 0 to 2 throw.
     */
    static final String[] TABS = {"全程班", "三科联报", "一对一"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        String type = getIntent().getStringExtra("type");
        MyRecoClass tab = new MyRecoClass();
        tab.cata = TABS[getIntent().getIntExtra("index", 0)];
        for (MyClass myClass : DataManager.Instance().myAllClassList) {
            // Both tests are substring matches. A class_type of "全程班/一对一" belongs to the 全程班 and
            // the 一对一 tabs alike.
            if (myClass.type.contains(type) && myClass.class_type.contains(tab.cata)) {
                tab.recoClasses.add(myClass);
            }
        }
        setTitleBar(tab.cata).setVisibility(View.GONE);
        ArrayList<MyRecoClass> tabs = new ArrayList<>();
        // The adapter takes a list of blocks, so the single tab is wrapped in a list of one.
        tabs.add(tab);
        RecoExcellentCourseAdapter adapter = new RecoExcellentCourseAdapter(this);
        adapter.setBanners(tabs);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
    }
}
