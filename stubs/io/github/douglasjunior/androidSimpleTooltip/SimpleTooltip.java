// Stand-in for android-simple-tooltip's SimpleTooltip (not served).
// A popup next to the anchor view (below it for Gravity.BOTTOM, else above) holding the given
// content layout with the text set on its text view, or a plain TextView; a touch outside closes
// it. It draws no arrow and no overlay, and does not animate.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final PopupWindow popup;
    private final View anchor;
    private final int gravity;

    private SimpleTooltip(Builder builder) {
        View content;
        TextView text;
        if (builder.contentLayout != 0) {
            content = LayoutInflater.from(builder.context).inflate(builder.contentLayout, null);
            text = content.findViewById(builder.textViewId);
        } else {
            text = new TextView(builder.context);
            text.setBackgroundColor(Color.WHITE);
            content = text;
        }
        if (text != null) {
            text.setText(builder.text);
            if (builder.textColor != null) {
                text.setTextColor(builder.textColor);
            }
        }
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        anchor = builder.anchorView;
        gravity = builder.gravity;
    }

    public void show() {
        if (gravity == Gravity.BOTTOM) {
            popup.showAsDropDown(anchor);
        } else {
            View content = popup.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
        }
    }

    public static class Builder {

        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private Integer textColor;
        private int contentLayout;
        private int textViewId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            return this;
        }

        public Builder contentView(int layoutRes, int textViewId) {
            this.contentLayout = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        /**
         * No check is made for a missing anchor view, unlike the real library, whose build throws
         * IllegalArgumentException when none was set.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
