/*
 * Each of the three constructors applies the font through FontCache after super returns, since the
 * current typeface must exist to keep its bold or italic style.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Noto Sans Regular (assets/fonts/NotoSans-Regular.ttf).
 */
public class NotoSansRegular extends AppCompatTextView {
    /**
     * File name under assets/fonts, which is also the key FontCache caches it by.
     */
    private static final String FONT = "NotoSans-Regular.ttf";

    public NotoSansRegular(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public NotoSansRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public NotoSansRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
