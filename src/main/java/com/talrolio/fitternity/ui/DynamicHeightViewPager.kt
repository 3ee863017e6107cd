/*
 * ViewPager whose height follows the page at currentItem instead of filling its parent. It
 * remeasures that child after the normal pass and derives the height from it.
 */
package com.talrolio.fitternity.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class DynamicHeightViewPager : ViewPager {
    private var mCurrentView: View? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // getChildAt takes the child at index currentItem, which is null when fewer children
        // exist; then the height falls back to 0 unless the spec is EXACTLY.
        val currentView = this.getChildAt(currentItem)
        currentView?.measure(widthMeasureSpec, heightMeasureSpec)
        val height = measureHeight(heightMeasureSpec, currentView)
        setMeasuredDimension(measuredWidth, height)
    }

    /**
     * For example, EXACTLY 400 gives 400; AT_MOST 300 with a 500-high child gives 300; UNSPECIFIED
     * gives the child's 500.
     */
    private fun measureHeight(measureSpec: Int, view: View?): Int {
        var result = 0
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)

        if (specMode == View.MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize
        } else {
            // Measure the height
            result = view?.measuredHeight ?: 0
            // Respect AT_MOST value if that was what is called for by
            // measureSpec
            if (specMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        return result
    }
}
