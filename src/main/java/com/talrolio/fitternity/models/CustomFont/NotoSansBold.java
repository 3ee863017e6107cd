/*
 * Each constructor first lets the superclass build the view, then sets the typeface through
 * FontCache. FontCache loads the file only once and keeps any bold or italic style the view
 * already has.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Noto Sans Bold (assets/fonts/NotoSans-Bold.ttf).
 */
public class NotoSansBold extends AppCompatTextView {
    /**
     * File name under assets/fonts, also used as the FontCache key.
     */
    private static final String FONT = "NotoSans-Bold.ttf";

    public NotoSansBold(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public NotoSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public NotoSansBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
