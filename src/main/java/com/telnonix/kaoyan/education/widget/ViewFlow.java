/*
 * Keeps a window of child views for positions firstLoaded up to current + mSideBuffer, clipped to
 * the adapter, laid side by side one width apart, and shows the current one by scrolling the whole
 * group to (current − firstLoaded) × width. A drag moves that scroll directly; on release snapTo
 * animates to the nearest loaded page, and switchTo then commits current, rebuilding the window
 * only when it has to shift. reload makes every child anew from the adapter and also runs on data
 * changes, side-buffer changes and setSelection. notifySwitched passes the same view and position
 * to the listener and the indicator.
 */
package com.telnonix.kaoyan.education.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A horizontal pager over an Adapter: one full-width view at a time, swiped sideways. The views
 * of mSideBuffer positions on each side of the current one stay loaded. A tap on a view that
 * doesn't take it itself is an item click. Optionally an auto-flow timer moves on to the next
 * view (after the last, back to the first), a CircleFlowIndicator shows the position, and a
 * ViewSwitchListener hears of the view shown when it is set, on a new adapter and at each switch.
 */
public class ViewFlow extends AdapterView<Adapter> {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private static final long FLOW_INTERVAL = 3000;

    private Adapter adapter;
    /**
     * Views kept on each side of the current one; 2 loads up to five views.
     */
    private int mSideBuffer = 2;
    private int current;
    /**
     * Adapter position of child 0, so everywhere a child index is position − firstLoaded.
     */
    private int firstLoaded;
    /**
     * Non-null only while a snap animation runs; onLayout and onTouchEvent test it.
     */
    private ValueAnimator animator;
    private final int touchSlop;
    private float downX;
    private float lastX;
    /**
     * True once a gesture has moved more than touchSlop from downX; from then on this view owns
     * the gesture.
     */
    private boolean dragging;
    private boolean autoFlow;
    private ViewSwitchListener switchListener;
    private CircleFlowIndicator indicator;

    /**
     * Only onChanged is handled; notifyDataSetInvalidated leaves the loaded views as they are.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    private final Runnable flow = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps: with 4 items, current 3 goes to (3 + 1) % 4 = 0, which isn't
            // loaded, so snapTo jumps there without animation. With zero or one item nothing
            // moves, but the runnable still reposts itself.
            if (autoFlow && adapter != null && adapter.getCount() > 1) {
                snapTo((current + 1) % adapter.getCount());
            }
            postDelayed(this, FLOW_INTERVAL);
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * reload rebuilds all children with the new window size at once.
     */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
        reload();
    }

    public void setFlowIndicator(CircleFlowIndicator flowIndicator) {
        indicator = flowIndicator;
        // The indicator takes the current position now; notifySwitched keeps it updated
        // afterwards.
        indicator.setViewFlow(this);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        switchListener = listener;
        // Reports the shown view at once so the listener starts in step; nothing is reported while
        // there are no items.
        notifySwitched();
    }

    public void startAutoFlowTimer() {
        autoFlow = true;
        // Removing first keeps a second start from queueing two runnables, which would switch
        // twice per interval.
        removeCallbacks(flow);
        postDelayed(flow, FLOW_INTERVAL);
    }

    public void stopAutoFlowTimer() {
        autoFlow = false;
        removeCallbacks(flow);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            // Unregistering keeps the old adapter's data changes from rebuilding this flow.
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts at its first item.
        current = 0;
        reload();
        notifySwitched();
    }

    @Override
    public View getSelectedView() {
        // Maps the adapter position to a child index; null when no view for it is loaded.
        int index = current - firstLoaded;
        return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
    }

    @Override
    public int getSelectedItemPosition() {
        return current;
    }

    @Override
    public void setSelection(int position) {
        // reload clamps an out-of-range position into 0..count − 1 before listeners hear of it;
        // they are told even when the position didn't change.
        current = position;
        reload();
        notifySwitched();
    }

    /** Loads the views of the current position and its side buffer, the current one in sight. */
    private void reload() {
        // Every child is discarded and made again with a null convertView, so the adapter gets no
        // views to recycle.
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            // Clamps current, for example after items were removed: current 7 with 5 items becomes
            // 4.
            current = Math.max(0, Math.min(current, count - 1));
            // With 10 items and buffer 2, current 1 loads positions 0 to 3 (four views) and
            // current 5 loads 3 to 7.
            firstLoaded = Math.max(0, current - mSideBuffer);
            int last = Math.min(count - 1, current + mSideBuffer);
            for (int position = firstLoaded; position <= last; position++) {
                View child = adapter.getView(position, null, this);
                LayoutParams params = child.getLayoutParams();
                // addViewInLayout with true skips a layout request per child, leaving one
                // requestLayout below for all; children without params fill the flow.
                addViewInLayout(child, -1, params != null ? params
                        : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), true);
            }
        }
        // Before the first layout getWidth() is 0, so this scrolls to 0 and onLayout sets the real
        // offset later.
        scrollTo((current - firstLoaded) * getWidth(), 0);
        requestLayout();
        invalidate();
    }

    private void notifySwitched() {
        // With no items nothing is reported, so listeners never get a position that doesn't exist.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (switchListener != null) {
            switchListener.onSwitched(getSelectedView(), current);
        }
        if (indicator != null) {
            indicator.onSwitched(getSelectedView(), current);
        }
    }

    /** Scrolls to a loaded position, or jumps to one that isn't loaded. */
    private void snapTo(final int position) {
        // Animates only when the target is already loaded and the view has a width; otherwise
        // switchTo jumps there directly.
        int index = position - firstLoaded;
        if (index < 0 || index >= getChildCount() || getWidth() == 0) {
            switchTo(position);
            return;
        }
        // Scrolls from wherever a drag left off to the target child's offset over 300 ms.
        animator = ValueAnimator.ofInt(getScrollX(), index * getWidth()).setDuration(300);
        animator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before switchTo so the layout pass after a reload may set the scroll
                // again.
                animator = null;
                switchTo(position);
            }
        });
        animator.start();
    }

    private void switchTo(int position) {
        boolean changed = position != current;
        // With 10 items and buffer 2, positions 3 to 7 loaded and a move to 6, the window 4 to 8
        // differs and reload runs; moving from 0 to 1 needs 0 to 3 while 0 to 2 is loaded, so it
        // reloads too.
        int first = Math.max(0, position - mSideBuffer);
        int last = Math.min(adapter.getCount() - 1, position + mSideBuffer);
        current = position;
        if (first == firstLoaded && last - first + 1 == getChildCount()) {
            // the views loaded already are the ones this position needs
            scrollTo((current - firstLoaded) * getWidth(), 0);
        } else {
            reload();
        }
        // Listeners hear only of real changes; a drag released on the same page stays silent.
        if (changed) {
            notifySwitched();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sizes this view, and each child is then measured to exactly that size,
        // so every page fills the flow.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i sits at x = i × width, which is why scrolling by (current − firstLoaded) ×
            // width brings the current one into view.
            getChildAt(i).layout(i * width, 0, (i + 1) * width, bottom - top);
        }
        // Left alone during a drag or an animation, so a layout pass doesn't make the view jump.
        if (animator == null && !dragging) {
            scrollTo((current - firstLoaded) * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The start is recorded here on every down, because when a child takes the down, this
        // view's onTouchEvent never sees it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
        }
        // Returning true takes the gesture from the child once it has moved past the slop; the
        // child then gets ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no children nothing is consumed and the event passes up.
        if (getChildCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a snap stops it where it is; the listeners go first so that
                // onAnimationEnd, which cancel() fires, doesn't call switchTo.
                if (animator != null) {
                    animator.removeAllListeners();
                    animator.cancel();
                    animator = null;
                }
                downX = lastX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    int max = (getChildCount() - 1) * getWidth();
                    // The scroll follows the finger by its movement since the last event, clamped
                    // to the loaded children: 0 to (children − 1) × width.
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - event.getX()))), 0);
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Rounds the scroll to the nearest page: width 1000, scroll 2600 and
                    // firstLoaded 3 give 3 + round(2.6) = 6; Math.max keeps a zero width from
                    // dividing by zero.
                    snapTo(firstLoaded + Math.round((float) getScrollX() / Math.max(1, getWidth())));
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A release with no drag is a click on the current item, passed to the
                    // item-click listener through AdapterView; a cancelled gesture never clicks.
                    performItemClick(getSelectedView(), current, adapter.getItemId(current));
                }
                dragging = false;
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the queued timer runs; nothing restarts them on reattach, so startAutoFlowTimer
        // has to be called again.
        removeCallbacks(flow);
    }
}
