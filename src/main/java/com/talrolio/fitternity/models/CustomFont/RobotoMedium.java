/*
 * Each of the three constructors first builds the AppCompatTextView, then passes the view itself
 * and the Roboto-Medium.ttf asset name to FontCache.apply.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Roboto Medium (assets/fonts/Roboto-Medium.ttf).
 */
public class RobotoMedium extends AppCompatTextView {
    private static final String FONT = "Roboto-Medium.ttf";

    public RobotoMedium(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    /**
     * Layout inflation calls the AttributeSet constructor, so the font call is repeated in every
     * constructor rather than placed only in the one-argument path.
     */
    public RobotoMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RobotoMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
