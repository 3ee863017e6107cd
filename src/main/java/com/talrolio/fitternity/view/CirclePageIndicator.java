/*
 * Draws one dot per page of a ViewPager and a filled dot for the current page, with radius and
 * colours read from XML attributes. setViewPager registers the view as the pager's page-change
 * listener. The scroll callbacks then update the shared page index and offset, and onDraw turns
 * them into the filled dot's position. The page count is read from the adapter on every measure
 * and draw, so notifyDataSetChanged must be called when it changes.
 */
package com.talrolio.fitternity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.R;

/**
 * A row of dots, one per page of a {@link ViewPager}. The current page's dot is filled and slides
 * along while the pager is dragged. Colours and size come from {@code app:cpiFillColor},
 * {@code app:cpiPageColor} and {@code app:cpiRadius}.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    /**
     * Written by the pager callbacks and read by onDraw; mPageOffset is the fraction, 0 to 1, of
     * the way toward the next page.
     */
    private int mCurrentPage;
    private float mPageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyleAttr, 0);
        // Without the attribute the radius is 4dp converted to pixels.
        mRadius = a.getDimension(R.styleable.CirclePageIndicator_cpiRadius, 4 * getResources().getDisplayMetrics().density);
        mFillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_cpiFillColor, 0xFF555555));
        mPagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_cpiPageColor, 0xFFCCCCCC));
        a.recycle();
    }

    /** Follows this pager: one dot per page of its adapter, the current item filled. */
    public void setViewPager(ViewPager viewPager) {
        // Unregisters from the previous pager so that its scrolling no longer moves these dots.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        // Clears any leftover drag offset so the filled dot sits exactly on the current item.
        mPageOffset = 0;
        requestLayout();
        invalidate();
    }

    /** Redraws the dots after the pager's adapter changed its page count. */
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        // With no pager or no adapter the count is 0, so only the padding is measured and nothing
        // is drawn.
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Dots are 2 radii wide with one radius between them.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + (count == 0 ? 0 : (3 * count - 1) * mRadius));
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius);
        // resolveSize lets an exact or at-most size from the parent override the wanted size; e.g.
        // 3 dots of radius 4 want 32px plus padding.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float step = 3 * mRadius;
        float rowWidth = (3 * count - 1) * mRadius;
        // Centres the row in the padded area and adds one radius because circles are drawn from
        // their centre; e.g. width 100, no padding, 3 dots of radius 4: row 32, first centre 38,
        // then 50 and 62.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, mRadius, mPagePaint);
        }
        // Slides between dots by the offset; page 1 at offset 0.5 puts the centre at left + 1.5
        // steps.
        canvas.drawCircle(left + (mCurrentPage + mPageOffset) * step, cy, mRadius, mFillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left edge of the visible area, so the pair gives the dot's
        // place during a drag.
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While an offset is nonzero the filled dot is left to onPageScrolled, so a selection
        // mid-drag does not make it jump.
        if (mPageOffset == 0) {
            mCurrentPage = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
