/*
 * Styles text with a font loaded from the app's fonts asset folder at a fixed 16 dp size. Loaded
 * typefaces are kept in a shared cache keyed by file name. A static application context, set by
 * the constructor and by getStringWithFont, supplies display metrics when the span measures and
 * draws.
 */
package com.talrolio.fitternity.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;
import android.util.TypedValue;

public class TypefaceSpan extends MetricAffectingSpan {
    /** An <code>LruCache</code> for previously loaded typefaces. */
    private static LruCache<String, Typeface> sTypefaceCache =
            new LruCache<String, Typeface>(12);

    private Typeface mTypeface;
    /**
     * Static, so all spans share one application context, and each constructor or
     * getStringWithFont call replaces it.
     */
    private static Context mContext;

    /**
     * Load the {@link Typeface} from the assets, using the cache when possible.
     */
    public TypefaceSpan(Context context, String typefaceName) {
        mContext = context.getApplicationContext();
        // On a cache miss the font is loaded from "fonts/<name>" in assets and stored. At most 12
        // faces stay cached, and the least recently used is evicted first.
        mTypeface = sTypefaceCache.get(typefaceName);
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), String.format("fonts/%s", typefaceName));

            // Cache the loaded Typeface
            sTypefaceCache.put(typefaceName, mTypeface);
        }
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        final float textSizeSp = 16f;
        // 16 is converted with the DIP unit, so at display density 2.0 the text becomes 32 pixels
        // and replaces whatever size the paint had.
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSizeSp, mContext.getResources().getDisplayMetrics());
        p.setTypeface(mTypeface);
        p.setTextSize(textSizePx);
        // OR-ing the flag adds subpixel positioning and keeps the paint's existing flags.
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        final float textSizeSp = 16f;
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSizeSp, mContext.getResources().getDisplayMetrics());
        tp.setTypeface(mTypeface);
        tp.setTextSize(textSizePx);
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    public static SpannableString getStringWithFont(Context context, String text,
                                                    String font) {
        mContext = context.getApplicationContext();
        // A null font falls back to the bundled Raleway SemiBold file, and the span covers the
        // whole text from 0 to its length.
        if (font == null)
            font = "Raleway-SemiBold_2.otf";
        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(new TypefaceSpan(context, font), 0,
                spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    public static SpannableString getStringWithFont(Context context, String text) {
        return getStringWithFont(context, text, null);
    }


}
