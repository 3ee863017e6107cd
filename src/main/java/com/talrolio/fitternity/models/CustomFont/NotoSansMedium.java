/*
 * After the superclass has built the view, each constructor swaps in this typeface through
 * FontCache. FontCache reads the asset only on first use and keeps any bold or italic style
 * already set.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Noto Sans Medium (assets/fonts/NotoSans-Medium.ttf).
 */
public class NotoSansMedium extends AppCompatTextView {
    /**
     * File name under assets/fonts, which FontCache also uses as its cache key.
     */
    private static final String FONT = "NotoSans-Medium.ttf";

    public NotoSansMedium(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public NotoSansMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public NotoSansMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
