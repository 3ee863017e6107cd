/*
 * An input field whose constructors let the superclass build it and then apply the font through
 * FontCache. FontCache reads the asset once and shares it, keeping any bold or italic style the
 * layout gave.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field in Raleway Medium (assets/fonts/Raleway-Medium_2.otf).
 */
public class RalewayMediumEditText extends AppCompatEditText {
    /**
     * File name under assets/fonts; FontCache uses the same string as the key under which it keeps
     * the loaded font.
     */
    private static final String FONT = "Raleway-Medium_2.otf";

    public RalewayMediumEditText(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public RalewayMediumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RalewayMediumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
