// Stand-in for ebanx's SwipeButton (not served).
// A track with a knob: dragging the knob to the far end (most of the way) makes the button
// active and fires the listener; letting go earlier sends the knob back. Its inner_text is drawn on
// the track.
package com.ebanx.swipebtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwipeButton extends View {

    /** Share of the track the knob has to cover to count as swiped. */
    private static final float ACTIVATE_AT = 0.85f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnStateChangeListener listener;
    private boolean active;
    /** How far the knob has been dragged, 0 to 1. */
    private float progress;
    private float downX;
    private CharSequence text;

    public SwipeButton(Context context) {
        super(context);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attr lives in the app's resources (stubs/res).
        int id = context.getResources().getIdentifier("inner_text", "attr", context.getPackageName());
        if (id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            text = a.getText(0);
            a.recycle();
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || active) {
            return false;
        }
        float travel = getWidth() - getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                progress = travel <= 0 ? 1f : Math.max(0f, Math.min(1f, (event.getX() - downX) / travel));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (progress >= ACTIVATE_AT) {
                    progress = 1f;
                    active = true;
                    if (listener != null) {
                        listener.onStateChange(true);
                    }
                } else {
                    progress = 0f;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                progress = 0f;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(isEnabled() ? Color.parseColor("#E3E4E8") : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        if (text != null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(radius * 0.6f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text.toString(), getWidth() / 2f, radius - (paint.descent() + paint.ascent()) / 2, paint);
        }
        float knobX = radius + progress * (getWidth() - getHeight());
        paint.setColor(active ? Color.parseColor("#2E7D32") : Color.parseColor("#F8A81B"));
        canvas.drawCircle(knobX, radius, radius, paint);
    }
}
