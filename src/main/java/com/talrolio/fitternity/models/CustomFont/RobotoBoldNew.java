/*
 * Each constructor lets the superclass build the view, then applies the typeface through
 * FontCache. FontCache loads the file only once and keeps any bold or italic style already set.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Roboto Bold (assets/fonts/Roboto-Bold.ttf).
 */
public class RobotoBoldNew extends AppCompatTextView {
    /**
     * File name under assets/fonts, which is also the FontCache key.
     */
    private static final String FONT = "Roboto-Bold.ttf";

    public RobotoBoldNew(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public RobotoBoldNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RobotoBoldNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
