/*
 * Uses the same asset name and the same constructor pattern as RobotoMedium: each constructor runs
 * the superclass setup, then calls FontCache.apply on this view.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Roboto Medium (assets/fonts/Roboto-Medium.ttf).
 */
public class RobotoMediumNew extends AppCompatTextView {
    /**
     * Every constructor here passes this name unchanged, so editing it changes the font argument
     * for all three construction paths at once.
     */
    private static final String FONT = "Roboto-Medium.ttf";

    public RobotoMediumNew(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public RobotoMediumNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RobotoMediumNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
