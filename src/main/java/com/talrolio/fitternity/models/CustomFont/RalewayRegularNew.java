/*
 * After the superclass has built the view, each constructor sets the font through FontCache.
 * FontCache reads the asset once and keeps any bold or italic style already on the view.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Raleway Regular (assets/fonts/Raleway-Regular_2.otf).
 */
public class RalewayRegularNew extends AppCompatTextView {
    /**
     * File name under assets/fonts, also the key FontCache keeps the loaded typeface under.
     */
    private static final String FONT = "Raleway-Regular_2.otf";

    public RalewayRegularNew(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public RalewayRegularNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RalewayRegularNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
