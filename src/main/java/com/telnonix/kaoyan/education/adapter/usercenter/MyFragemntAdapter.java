package com.telnonix.kaoyan.education.adapter.usercenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments under a TabLayout; each tab shows the title of the same index.
 */
public class MyFragemntAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;
    private final String[] titles;

    public MyFragemntAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
