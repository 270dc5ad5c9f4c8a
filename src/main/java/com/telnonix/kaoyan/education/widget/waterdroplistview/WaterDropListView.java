/*
 * Adds a text header and an optional text footer to a ListView and turns two gestures into
 * listener calls: a downward drag released at the top calls onRefresh, and a tap on the footer
 * calls onLoadMore. The refreshing and loading flags keep each call from repeating until the
 * caller ends it with stopRefresh or stopLoadMore, which also reset the row's text. Touches always
 * go on to ListView, so normal scrolling is unchanged.
 */
package com.telnonix.kaoyan.education.widget.waterdroplistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that reloads when pulled down at its top and loads more from its footer.
 */
public class WaterDropListView extends ListView {

    public interface IWaterDropListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView header;
    private final TextView footer;
    private IWaterDropListViewListener listener;
    /**
     * -1 means no down recorded; the raw screen Y is used so the list's own scrolling doesn't
     * shift it.
     */
    private float downY = -1;
    private boolean refreshing, loading;

    public WaterDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = row(context, "下拉刷新");
        footer = row(context, "加载更多");
        // Not selectable, so the header takes no item clicks; it still counts as list position 0,
        // so item-click positions are one higher than adapter positions.
        addHeaderView(header, null, false);
        // Set once here; the footer only shows while setPullLoadEnable(true) has attached it.
        footer.setOnClickListener(v -> loadMore());
    }

    private static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    public void setWaterDropListViewListener(IWaterDropListViewListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the footer that loads more rows. */
    public void setPullLoadEnable(boolean enable) {
        // Removed first so enabling twice never adds the footer twice; removing a footer that
        // isn't attached does nothing.
        removeFooterView(footer);
        if (enable) {
            addFooterView(footer, null, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A pull counts only if the finger moved down more than twice the header's height
            // while the first visible row is the header: with a 60 px header the drag must pass
            // 120 px.
            if (downY >= 0 && ev.getRawY() - downY > header.getHeight() * 2 && getFirstVisiblePosition() == 0) {
                refresh();
            }
            downY = -1;
        }
        return super.onTouchEvent(ev);
    }

    private void refresh() {
        // Ignored while a refresh runs or with no listener; until stopRefresh is called, further
        // pulls do nothing.
        if (!refreshing && listener != null) {
            refreshing = true;
            header.setText("正在刷新...");
            listener.onRefresh();
        }
    }

    private void loadMore() {
        // Same guard for loading: until stopLoadMore is called, further footer taps do nothing.
        if (!loading && listener != null) {
            loading = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        header.setText("下拉刷新");
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("加载更多");
    }
}
