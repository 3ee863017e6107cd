package com.talrolio.fitternity.models.CustomFont;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font of assets/fonts once, so every view of this package that shows the same font
 * shares one {@link Typeface} instead of reading the asset again.
 */
final class FontCache {
    private static final Map<String, Typeface> sTypefaces = new HashMap<>();

    private FontCache() {
    }

    static synchronized Typeface get(Context context, String fontName) {
        Typeface typeface = sTypefaces.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + fontName);
            sTypefaces.put(fontName, typeface);
        }
        return typeface;
    }

    /** Sets the font on the view and keeps a text style (bold, italic) the layout gave it. */
    static void apply(TextView view, String fontName) {
        Typeface current = view.getTypeface();
        view.setTypeface(get(view.getContext(), fontName), current == null ? Typeface.NORMAL : current.getStyle());
    }
}
