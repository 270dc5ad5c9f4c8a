/*
 * Registers each fragment with its tab title, pairing the two by index in the order given.
 */
package com.telnonix.kaoyan.education.adapter.usercenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telnonix.kaoyan.education.widget.MksTabLayout.MksTabFragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments under a TabLayout; each tab shows the title of the same index.
 */
public class MyFragemntAdapter extends MksTabFragmentPagerAdapter {

    public MyFragemntAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        // Driven by the fragment list, so titles needs at least as many entries; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < list.size(); i++) {
            addFrag(list.get(i), titles[i]);
        }
    }
}
