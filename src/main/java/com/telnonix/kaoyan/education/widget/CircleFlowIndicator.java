/*
 * Draws one dot per adapter item of a ViewFlow and fills the current one. ViewFlow calls
 * setViewFlow when the indicator is attached and onSwitched on each page change; both only store
 * the position and redraw, while the size comes from the adapter's count at measure time.
 */
package com.telnonix.kaoyan.education.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots of a ViewFlow: one circle a view of its adapter, the current one filled white.
 */
public class CircleFlowIndicator extends View {

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewFlow viewFlow;
    private int current;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels; each dot gets a slot 4 radii wide, its 2-radius diameter plus a radius
        // of gap on each side.
        radius = 4 * getResources().getDisplayMetrics().density;
        activePaint.setColor(Color.WHITE);
        inactivePaint.setColor(0x88888888);
    }

    public void setViewFlow(ViewFlow flow) {
        viewFlow = flow;
        current = flow.getSelectedItemPosition();
        // A new flow may have a different item count, so the width is measured again.
        requestLayout();
        invalidate();
    }

    public void onSwitched(View view, int position) {
        current = position;
        invalidate();
    }

    private int count() {
        // No flow or no adapter counts as zero dots, so the view measures to its padding alone.
        return viewFlow == null || viewFlow.getAdapter() == null ? 0 : viewFlow.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 5 items at density 2 (radius 8 px): 5 × 4 × 8 = 160 px, plus padding.
        int width = (int) (count() * 4 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        // Centres the row of slots and moves to the first dot's centre: width 200, 5 items, radius
        // 8 gives (200 − 160) / 2 + 16 = 36, with dots at 36, 68, 100, 132 and 164.
        float left = (getWidth() - count * 4 * radius) / 2 + 2 * radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A current position outside 0..count − 1 leaves every dot unfilled.
            canvas.drawCircle(left + i * 4 * radius, y, radius, i == current ? activePaint : inactivePaint);
        }
    }
}
