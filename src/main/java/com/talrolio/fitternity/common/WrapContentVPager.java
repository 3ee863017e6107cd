package com.talrolio.fitternity.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height is taken from its tallest child instead of from the parent's spec.
 */
public class WrapContentVPager extends ViewPager {
    private int maxHeight = 0;

    public WrapContentVPager(Context context) {
        super(context);
        initPageChangeListener();
    }

    public WrapContentVPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageChangeListener();
    }


    /**
     * Adds a {@link ViewPager.SimpleOnPageChangeListener} that requests a new layout whenever a page is selected.
     */
    private void initPageChangeListener() {
        this.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Forces onMeasure to run again on every page change.
                WrapContentVPager.this.requestLayout();
            }
        });
    }

    /**
     * Measures the pager with the height of its tallest child, computed on every measure pass.
     * @param widthMeasureSpec  widthMeasureSpecDimension
     * @param heightMeasureSpec heightMeasureSpecDimension
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured again on every pass. If there are no children yet, maxHeight
        // stays 0 and is retried on the next pass.
        maxHeight = 0;
        if (maxHeight == 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view != null) {
                    // An UNSPECIFIED height lets each child report its natural height.
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = view.getMeasuredHeight();
                    // h becomes an EXACTLY spec, so maxHeight stores a spec, not pixels. All specs
                    // share the same mode bits, so comparing them compares sizes.
                    h = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
                    if (h > maxHeight)
                        maxHeight = h;
                }
            }
        }
        // While maxHeight is 0, this is an UNSPECIFIED spec of size 0.
        super.onMeasure(widthMeasureSpec, maxHeight);
    }


}
