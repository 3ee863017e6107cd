// Stand-in for jaygoo's RangeSeekBar (not served).
// Two thumbs on a track between a minimum and a maximum, kept at least the minimum interval apart.
// Dragging a thumb reports the new range to the listener (from the user); setting the progress
// reports it too (not from the user).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Only a two-thumb range without steps exists here; the library also has a single-thumb mode and
 * stepped values.
 */
public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final float density = getResources().getDisplayMetrics().density;
    private OnRangeChangedListener listener;
    private float min = 0f;
    private float max = 100f;
    private float minInterval = 0f;
    private float left = min;
    private float right = max;
    /** The thumb being dragged, or null. */
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // The attribute set goes only to View; the library also reads its own XML attributes for
        // the range and the look.
        super(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = Math.max(min, max);
        this.minInterval = Math.max(0f, Math.min(minInterval, this.max - min));
        setValues(left, right, false);
    }

    public void setProgress(float leftValue, float rightValue) {
        setValues(leftValue, rightValue, false);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    private void setValues(float leftValue, float rightValue, boolean fromUser) {
        left = Math.max(min, Math.min(leftValue, max - minInterval));
        right = Math.min(max, Math.max(rightValue, left + minInterval));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, fromUser);
        }
    }

    private float radius() {
        return 10 * density;
    }

    private float textSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - start;
        return max == min ? start : start + width * (value - min) / (max - min);
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - start;
        return width <= 0 ? min : min + (max - min) * (x - start) / width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(textSize() * 2 + radius() * 2 + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                dragging = Math.abs(x - xOf(left)) <= Math.abs(x - xOf(right)) ? leftSeekBar : rightSeekBar;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == leftSeekBar);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == leftSeekBar) {
                    setValues(valueAt(event.getX()), right, true);
                } else if (dragging == rightSeekBar) {
                    setValues(left, valueAt(event.getX()), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && listener != null) {
                    listener.onStopTrackingTouch(this, dragging == leftSeekBar);
                }
                dragging = null;
                return true;
            default:
                return false;
        }
    }

    /**
     * Track and thumb colours are fixed here; the library lets XML attributes and setters choose
     * them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        float y = getHeight() - getPaddingBottom() - radius - 2 * density;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(Color.parseColor("#F8A81B"));
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        drawThumb(canvas, leftSeekBar, left, y);
        drawThumb(canvas, rightSeekBar, right, y);
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float value, float y) {
        float x = xOf(value);
        paint.setColor(Color.parseColor("#F8A81B"));
        canvas.drawCircle(x, y, radius(), paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(textSize());
        paint.setTypeface(seekBar.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(seekBar.indicatorFor(value), x, y - radius() - 4 * density, paint);
    }
}
