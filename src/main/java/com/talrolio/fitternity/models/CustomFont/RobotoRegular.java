/*
 * An AppCompatTextView whose three constructors each run the superclass setup and then hand the
 * view and the Roboto-Regular.ttf asset name to FontCache.apply.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Roboto Regular (assets/fonts/Roboto-Regular.ttf).
 */
public class RobotoRegular extends AppCompatTextView {
    private static final String FONT = "Roboto-Regular.ttf";

    public RobotoRegular(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    /**
     * Inflating from XML goes through this AttributeSet constructor, which is why it needs its own
     * FontCache.apply call instead of relying on the one-argument constructor.
     */
    public RobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RobotoRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
