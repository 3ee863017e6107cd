/*
 * Each constructor sets this typeface through FontCache once super has built the view. The asset
 * is loaded on first use only, and a bold or italic style from the layout is kept.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Raleway Bold (assets/fonts/Raleway-Bold_2.otf).
 */
public class RalewayBoldNew extends AppCompatTextView {
    /**
     * File name under assets/fonts, which is also the FontCache key for this typeface.
     */
    private static final String FONT = "Raleway-Bold_2.otf";

    public RalewayBoldNew(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public RalewayBoldNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RalewayBoldNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
