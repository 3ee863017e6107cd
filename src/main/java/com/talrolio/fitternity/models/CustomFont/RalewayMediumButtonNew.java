/*
 * A button whose constructors let the superclass build it and then set the typeface through
 * FontCache. The asset is loaded once and shared with the other views that use it, and a bold or
 * italic style is kept.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button in Raleway Medium (assets/fonts/Raleway-Medium_2.otf).
 */
public class RalewayMediumButtonNew extends AppCompatButton {
    /**
     * File name under assets/fonts, which FontCache uses both to load the font and as its cache
     * key.
     */
    private static final String FONT = "Raleway-Medium_2.otf";

    public RalewayMediumButtonNew(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public RalewayMediumButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RalewayMediumButtonNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
