/*
 * Screen listing a user's courses as four swipeable tabs. onCreate builds four fragments in the
 * same order as the title array and hands both to the pager adapter. It then links the tab strip
 * to the pager inside a posted runnable, so the link is made after onCreate returns. Before that,
 * the tab indicator color is changed through reflection. The left title button closes the screen.
 */
package com.telnonix.kaoyan.education.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.fragment.CallFragment;
import com.telnonix.kaoyan.education.activity.fragment.MemberFragment;
import com.telnonix.kaoyan.education.activity.fragment.OpenFragment;
import com.telnonix.kaoyan.education.activity.fragment.SysFragment;
import com.telnonix.kaoyan.education.adapter.usercenter.MyFragemntAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MyClassActivity extends AppCompatActivity {

    List<Fragment> list = new ArrayList<>();
    /**
     * Tab labels. Index i labels the fragment at list index i, so this array and the list built in
     * onCreate must keep the same length and order.
     */
    String[] title = new String[]{"全部课程","公开课","全程班","会员课"};
    MyFragemntAdapter adapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    Button btn_title_left;
    Button btn_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class);
        StatusBarUtils.setStatusBarMode(this, true, R.color.ali_feedback_color_white);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        btn_title = (Button) findViewById(R.id.btn_title);
        btn_title.setText("我的课程");

        // Runs before the fragments are added. A reflection failure is caught inside and only
        // logged, so the rest of setup continues.
        changeIndicatorColor(tabLayout);

        list.add(new CallFragment());
        list.add(new OpenFragment());
        list.add(new SysFragment());
        list.add(new MemberFragment());

        adapter = new MyFragemntAdapter(getSupportFragmentManager(),list,title);



        viewPager.setAdapter(adapter);

        // Posting defers setupWithViewPager until the main thread's queue runs it, after onCreate
        // returns. The adapter is set just above, so the tabs are created from that adapter.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //将TabLayout和ViewPager进行关联，让两者联动起来
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        btn_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Depends on TabLayout having a field "slidingTabIndicator" with a
     * setSelectedIndicatorColor(int) method; a library without either throws here and the catch
     * absorbs it.
     */
    private void changeIndicatorColor(TabLayout tabLayout){
         try {
             //通过反射取得slidingTabIndicator，设置选中指示线的颜色
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);

             // Reads the private indicator object from this TabLayout instance. The setAccessible
             // call above is what allows reading a private field.
             Object ll_tab = field.get(tabLayout);

             Method method;
             // getDeclaredMethod searches only the runtime class itself and not its superclasses,
             // so the method must be declared directly on that class.
             method=ll_tab.getClass().getDeclaredMethod("setSelectedIndicatorColor", int.class);
             method.setAccessible(true);
             method.invoke(ll_tab,Color.parseColor("#FF8000"));
         }
         catch (Exception e)
         {
             e.printStackTrace();
         }
    }

}
