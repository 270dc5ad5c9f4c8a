/*
 * Builds one equal-width TextView tab per page of a ViewPager's adapter and keeps the marked tab
 * in step with the pager through a page-change listener. Taps don't move the pager themselves:
 * they go to the OnTabLayoutItemSelectListener, which is expected to call setCurrentItem, and the
 * pager's onPageSelected then recolours the tabs through select.
 */
package com.telnonix.kaoyan.education.widget.MksTabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnonix.kaoyan.education.R;

/**
 * A row of tabs over a ViewPager, titled by its pages, the current one marked. A tap on a tab
 * only tells the listener, which moves the pager with setCurrentItem.
 */
public class MksTabLayout extends LinearLayout {

    public interface OnTabLayoutItemSelectListener {
        void onTabLayoutItemSelect(int position);
    }

    private ViewPager viewPager;
    private OnTabLayoutItemSelectListener listener;
    /**
     * Kept in a field so the same instance can be removed when another pager is bound.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public MksTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a tab per page of the pager's adapter; binding again rebuilds them. */
    public void setViewPager(ViewPager pager) {
        // Without this the old pager would go on recolouring these tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        // Tabs are rebuilt from the adapter as it is now; pages added later need another
        // setViewPager call.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // Each tab captures its own position; with no listener set, a tap does nothing.
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTabLayoutItemSelect(position);
                }
            });
            // Width 0 with weight 1 shares the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the pager's current page at once, since no onPageSelected arrives for a page
        // already shown.
        select(pager.getCurrentItem());
    }

    public void setCurrentItem(int position) {
        // Needs setViewPager first; before it viewPager is null and this throws
        // NullPointerException.
        viewPager.setCurrentItem(position);
    }

    public void setOnTabLayoutItemSelectListener(OnTabLayoutItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Every child is cast to TextView, so only the tabs built in setViewPager may be children; a
     * position outside the tabs leaves every tab unmarked.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.main_color : R.color.text_dark));
        }
    }
}
