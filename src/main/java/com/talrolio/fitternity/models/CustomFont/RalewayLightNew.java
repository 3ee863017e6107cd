/*
 * Once the superclass has built the view, each constructor applies the typeface through FontCache.
 * The file is read only on first use, and any bold or italic style already set is kept.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Raleway Light (assets/fonts/Raleway-Light_2.otf).
 */
public class RalewayLightNew extends AppCompatTextView {
    /**
     * File name under assets/fonts, which is also the FontCache key for this font.
     */
    private static final String FONT = "Raleway-Light_2.otf";

    public RalewayLightNew(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public RalewayLightNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RalewayLightNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
