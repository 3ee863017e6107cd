/*
 * An AppCompatEditText whose three constructors each run the superclass setup first and then pass
 * the field itself with the Roboto-Regular.ttf asset name to FontCache.apply.
 */
package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field in Roboto Regular (assets/fonts/Roboto-Regular.ttf).
 */
public class RobotoRegularEditText extends AppCompatEditText {
    private static final String FONT = "Roboto-Regular.ttf";

    public RobotoRegularEditText(Context context) {
        super(context);
        FontCache.apply(this, FONT);
    }

    /**
     * XML inflation reaches this two-argument constructor, so the field gets the font call whether
     * it is created in code or from a layout.
     */
    public RobotoRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.apply(this, FONT);
    }

    public RobotoRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontCache.apply(this, FONT);
    }
}
