/*
 * Builds a horizontal row of chip-styled TextViews from a list of strings. Each setTagList call
 * drops the earlier children and creates a new background drawable and a new TextView for every
 * tag. Padding, stroke, corner radius and margin are all scaled by the display density, so they
 * keep the same physical size on every screen.
 */
package com.talrolio.fitternity.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tags: each text of {@link #setTagList} becomes a small white rounded chip with grey
 * text, laid out one after another.
 */
public class TagLinearLayoutWhite extends LinearLayout {

    /**
     * Every constructor calls setOrientation after super, so a layout-XML orientation attribute is
     * overridden and the row is always horizontal.
     */
    public TagLinearLayoutWhite(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TagLinearLayoutWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TagLinearLayoutWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the tags shown with these texts, in their order. */
    public void setTagList(List<String> tags) {
        // Removing the children first makes repeated calls replace the row rather than append to
        // it; an empty list leaves the row empty.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels, e.g. density 2.0 gives 16 px horizontal and 4 px vertical
        // padding.
        int padH = Math.round(8 * density);
        int padV = Math.round(2 * density);
        for (String tag : tags) {
            GradientDrawable chip = new GradientDrawable();
            chip.setColor(Color.WHITE);
            // Math.max keeps the outline at least one pixel wide even where rounding the density
            // gives 0, which happens below 0.5.
            chip.setStroke(Math.max(1, Math.round(density)), 0xFFDDDDDD);
            chip.setCornerRadius(10 * density);

            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setTextColor(0xFF555555);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // A long tag is cut with an end ellipsis instead of wrapping, but only once its width
            // is actually limited.
            tagView.setSingleLine(true);
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setBackground(chip);
            tagView.setPadding(padH, padV, padH, padV);

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The 6 dp right margin follows every chip, the last one included.
            params.rightMargin = Math.round(6 * density);
            addView(tagView, params);
        }
    }
}
