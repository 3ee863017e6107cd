// Stand-in for MaterialRangeBar's RangeBar (not served).
// The project only binds it as a view (QuickBookFilterFragment's binding); it draws a track with
// the chosen range on it, reports the range it is set to and tells its listener of each range set.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a gray track with the chosen range in dark gray between two round pins, and gives pin
 * values as text without a trailing ".0" (2.0 becomes "2"). Unlike MaterialRangeBar, whose pins
 * are dragged by touch and which reads its own XML attributes, this stub handles no touch and
 * reads no attributes.
 */
public class RangeBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tickStart = 0f;
    private float tickEnd = 5f;
    private float left = tickStart;
    private float right = tickEnd;
    private OnRangeBarChangeListener listener;

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        setRangePinsByValue(left, right);
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        setRangePinsByValue(left, right);
    }

    /** Sets the chosen range, kept inside the ticks and in order. */
    public void setRangePinsByValue(float leftValue, float rightValue) {
        left = Math.max(tickStart, Math.min(leftValue, tickEnd));
        right = Math.max(left, Math.min(rightValue, tickEnd));
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, Math.round(left - tickStart), Math.round(right - tickStart),
                    getLeftPinValue(), getRightPinValue());
        }
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public String getLeftPinValue() {
        return format(left);
    }

    public String getRightPinValue() {
        return format(right);
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float start = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingRight() - radius - start;
        float y = getHeight() / 2f;
        float span = tickEnd - tickStart;
        float x1 = start + (span == 0 ? 0 : width * (left - tickStart) / span);
        float x2 = start + (span == 0 ? width : width * (right - tickStart) / span);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(start, y, start + width, y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(x1, y, x2, y, paint);
        canvas.drawCircle(x1, y, radius, paint);
        canvas.drawCircle(x2, y, radius, paint);
    }
}
