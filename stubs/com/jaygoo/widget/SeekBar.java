// Stand-in for jaygoo RangeSeekBar's SeekBar, one thumb of a RangeSeekBar (not served).
// Its indicator above the thumb shows the text set on it, or else its value in the set format.
package com.jaygoo.widget;

import android.graphics.Typeface;

import java.text.DecimalFormat;

public class SeekBar {

    private final RangeSeekBar owner;
    private String indicatorText;
    private DecimalFormat format = new DecimalFormat("0.##");
    private Typeface typeface = Typeface.DEFAULT;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        owner.invalidate();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        owner.invalidate();
    }

    Typeface getTypeface() {
        return typeface;
    }

    String indicatorFor(float value) {
        return indicatorText != null ? indicatorText : format.format(value);
    }
}
