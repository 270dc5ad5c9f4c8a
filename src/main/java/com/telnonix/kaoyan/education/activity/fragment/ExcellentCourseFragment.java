/*
 * Builds a course screen from a tab strip bound to a ViewPager, whose pages are KeFragment
 * instances that each get a type string. It also has a "my classes" entry and a hidden subject
 * entry. initViews first binds an empty MksTabFragmentPagerAdapter to the pager and tab layout.
 * addTabFragmentPager then fills the adapter and binds it again so the tabs match the pages. The
 * "my classes" entry checks a stored phone value to choose between opening MyClassActivity and
 * starting login.
 */
package com.telnonix.kaoyan.education.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.Login.SelectSubjectNewActivity;
import com.telnonix.kaoyan.education.activity.MyClassActivity;
import com.telnonix.kaoyan.education.activity.fragment.ke.KeFragment;
import com.telnonix.kaoyan.education.base.BaseFragment;
import com.telnonix.kaoyan.education.entity.UserCountInfo;
import com.telnonix.kaoyan.education.manager.AccountManager;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.utils.ApplicationUIUtils;
import com.telnonix.kaoyan.education.widget.MksTabLayout.MksTabFragmentPagerAdapter;
import com.telnonix.kaoyan.education.widget.MksTabLayout.MksTabLayout;

import java.util.ArrayList;

public class ExcellentCourseFragment extends BaseFragment
{
    private ArrayList<CharSequence> data;
    LinearLayout ll_myclass;
    LinearLayout ll_subject;
    MksTabLayout mTablayout;
    ViewPager mViewPager;
    MksTabFragmentPagerAdapter mksTabFragmentPagerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ke_fragment, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        mTablayout = (MksTabLayout)view.findViewById(R.id.tabLayout_home_fragment);
        mViewPager = (ViewPager)view.findViewById(R.id.viewPager_home_fragment);
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        mksTabFragmentPagerAdapter =new MksTabFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mksTabFragmentPagerAdapter);
        mTablayout.setViewPager(mViewPager);

        // Selecting a tab moves the tab layout to that position.
        mTablayout.setOnTabLayoutItemSelectListener(new MksTabLayout.OnTabLayoutItemSelectListener() {
            @Override
            public void onTabLayoutItemSelect(int position) {
                mTablayout.setCurrentItem(position);
            }
        });

        mViewPager.setCurrentItem(0);
        ll_myclass = view.findViewById(R.id.ll_myclass);
        ll_myclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty stored "phone" value is taken as signed in. Otherwise AccountManager
                // starts the login flow and no stats record is sent.
                if(!ConfigManager.Instance(getActivity()).loadString("phone").equals("")){
                    // A page-stats record for this click, with the stored channel as vendor, is
                    // sent before MyClassActivity opens.
                    UserCountInfo userCountInfo = new UserCountInfo();
                    userCountInfo.page_code = "MyPaidClassActivity";
                    userCountInfo.page_name = "我的课程";
                    userCountInfo.from_page_code = "UserCenterFragment";
                    userCountInfo.from_page_name = "个人";
                    userCountInfo.from_position_code = "Button_1";
                    userCountInfo.from_position_name = "我的课程";
                    userCountInfo.vendor = ConfigManager.Instance(getActivity()).loadString("channel")+"";
                    userCountInfo.content_type = "action";
                    userCountInfo.ext1 ="我的课程";
                    ApplicationUIUtils.setPageStatslog(userCountInfo);

                    Intent it = new Intent();
                    it.setClass(getActivity(), MyClassActivity.class);
                    startActivity(it);
                }else{
                    AccountManager.Instace(getActivity()).Login(getActivity());
                }
            }
        });

        ll_subject = view.findViewById(R.id.ll_subject);
        // The view is hidden, so its listener only has an effect once the view is shown again.
        ll_subject.setVisibility(View.GONE);
        ll_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(getActivity(), SelectSubjectNewActivity.class);
                startActivity(it);
            }
        });

        addTabFragmentPager();
    }

    /**
     * cleanFrag is called before any addFrag, so each call starts from the adapter's cleared page
     * list.
     */
    public void addTabFragmentPager() {
        mksTabFragmentPagerAdapter.cleanFrag();
        // Tab order follows the addFrag order: position 0 is "cet", then "kaoyan", "ncre" and
        // "abroad". Each KeFragment gets its type field set before it is added.
        KeFragment cet = new KeFragment();
        cet.type = "cet";
        mksTabFragmentPagerAdapter.addFrag(cet, "四六级");
        KeFragment kaoyan = new KeFragment();
        kaoyan.type = "kaoyan";
        mksTabFragmentPagerAdapter.addFrag(kaoyan, "考研");
        KeFragment jishu = new KeFragment();
        jishu.type = "ncre";
        mksTabFragmentPagerAdapter.addFrag(jishu, "等考");
        KeFragment liuxue = new KeFragment();
        liuxue.type = "abroad";
        mksTabFragmentPagerAdapter.addFrag(liuxue, "留学");

        // Setting the adapter again and re-binding the tab layout makes the pager and tabs pick up
        // the four pages added above.
        mksTabFragmentPagerAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mksTabFragmentPagerAdapter);
        mTablayout.setViewPager(mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
