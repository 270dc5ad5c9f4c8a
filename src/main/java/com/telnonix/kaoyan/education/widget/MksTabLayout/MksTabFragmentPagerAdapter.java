/*
 * Holds two parallel lists, fragments and titles, which stay the same length because addFrag and
 * cleanFrag always change both; position i means fragment i shown under title i.
 */
package com.telnonix.kaoyan.education.widget.MksTabLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of an MksTabLayout: fragments with their tab titles, added one by one.
 */
public class MksTabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MksTabFragmentPagerAdapter(FragmentManager fm) {
        // With this behaviour only the shown fragment reaches RESUMED and the others stop at
        // STARTED, so a page should start its work in onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFrag(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Empties both lists together; the pager sees the new count only after notifyDataSetChanged,
     * which this method doesn't call.
     */
    public void cleanFrag() {
        fragments.clear();
        titles.clear();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
