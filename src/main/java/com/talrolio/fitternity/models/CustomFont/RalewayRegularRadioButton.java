/*
 * A radio button whose constructors let the superclass build it and then apply the font through
 * FontCache. FontCache reads the asset once and shares it, keeping any bold or italic style from
 * the layout.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button in Raleway Regular (assets/fonts/Raleway-Regular_2.otf).
 */
public class RalewayRegularRadioButton extends AppCompatRadioButton {
    /**
     * File name under assets/fonts, which FontCache also uses as the key under which it stores the
     * loaded typeface.
     */
    private static final String FONT = "Raleway-Regular_2.otf";

    public RalewayRegularRadioButton(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    public RalewayRegularRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RalewayRegularRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
