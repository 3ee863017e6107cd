/*
 * Draws a stroked chevron in a square box that is 24 dp by default, and shows expanded or
 * collapsed by rotating the whole view by 0 or 180 degrees. Whenever the size changes,
 * onSizeChanged rebuilds the path from the new size, and onDraw only strokes that cached path. The
 * paint is set up once in the constructor.
 */
package com.talrolio.fitternity.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The arrow of an expandable list group: it points down while the group is collapsed and turns
 * to point up once the group is expanded.
 */
public class ExpandableItemIndicator extends View {
    private static final long ROTATE_MS = 200;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mArrow = new Path();

    public ExpandableItemIndicator(Context context) {
        this(context, null);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFF757575);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setExpandedState(boolean isExpanded, boolean animate) {
        float rotation = isExpanded ? 180f : 0f;
        // Cancelling first stops a running turn from finishing later and overriding the state just
        // set, e.g. when a non-animated call follows an animated one.
        animate().cancel();
        if (animate) {
            animate().rotation(rotation).setDuration(ROTATE_MS);
        } else {
            setRotation(rotation);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 24 dp preference unless the parent's spec is exact or allows less.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arrow spans half the shorter side; on a 48 px square, half is 12, so the points are
        // (12,18), (24,30) and (36,18), a V that opens upward and points down.
        float half = Math.min(w, h) / 4f;
        float cx = w / 2f;
        float cy = h / 2f;
        mArrow.reset();
        mArrow.moveTo(cx - half, cy - half / 2);
        mArrow.lineTo(cx, cy + half / 2);
        mArrow.lineTo(cx + half, cy - half / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mArrow, mPaint);
    }
}
