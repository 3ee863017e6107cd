// Stand-in for androidx.percentlayout's PercentRelativeLayout (percentlayout is not served).
// A RelativeLayout whose children may size themselves and their margins as a fraction of this
// layout's size, through the app:layout_*Percent attributes declared in stubs/res/values/attrs.xml.
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Arrays;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified size (e.g. inside a scroll view) has no fraction to take: -1 skips it.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? -1
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified mode, androidx still takes the spec's size less the padding. This
        // stub skips the percent instead.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? -1
                : MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams) {
                ((LayoutParams) params).percents.apply((MarginLayoutParams) params, width, height);
            }
        }
        // Once measured, the percent sizes and margins stay written into each child's params. The
        // androidx PercentRelativeLayout puts the original params back in onLayout and measures
        // again any child that came out too small; this stub does neither.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {

        final PercentInfo percents;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            percents = PercentInfo.read(context, attrs);
        }
    }

    /** The fractions a child asked for; a negative value means "not set". */
    static final class PercentInfo {

        private static final String[] NAMES = {
                "layout_widthPercent", "layout_heightPercent", "layout_marginPercent",
                "layout_marginLeftPercent", "layout_marginTopPercent", "layout_marginRightPercent",
                "layout_marginBottomPercent", "layout_marginStartPercent", "layout_marginEndPercent",
                "layout_aspectRatio"};

        /** Indexed like NAMES. */
        private final float[] values = new float[NAMES.length];

        static PercentInfo read(Context context, AttributeSet attrs) {
            PercentInfo info = new PercentInfo();
            Arrays.fill(info.values, -1f);
            // The attrs live in the app's resources; obtainStyledAttributes needs their ids sorted.
            long[] idAndIndex = new long[NAMES.length];
            int found = 0;
            for (int i = 0; i < NAMES.length; i++) {
                int id = context.getResources().getIdentifier(NAMES[i], "attr", context.getPackageName());
                if (id != 0) {
                    idAndIndex[found++] = ((long) id << 8) | i;
                }
            }
            Arrays.sort(idAndIndex, 0, found);
            int[] ids = new int[found];
            for (int i = 0; i < found; i++) {
                ids[i] = (int) (idAndIndex[i] >> 8);
            }
            TypedArray array = context.obtainStyledAttributes(attrs, ids);
            for (int i = 0; i < found; i++) {
                info.values[(int) (idAndIndex[i] & 0xff)] = array.getFraction(i, 1, 1, -1f);
            }
            array.recycle();
            return info;
        }

        void apply(MarginLayoutParams params, int width, int height) {
            float margin = values[2];
            if (values[0] >= 0 && width >= 0) {
                params.width = Math.round(width * values[0]);
            }
            if (values[1] >= 0 && height >= 0) {
                params.height = Math.round(height * values[1]);
            }
            if (values[9] >= 0) {
                // Here the aspect ratio fills in the missing side only when the other side is
                // itself a percent. androidx also works the missing side out from a fixed width or
                // height.
                if (values[0] >= 0 && values[1] < 0 && width >= 0) {
                    params.height = Math.round(params.width / values[9]);
                } else if (values[1] >= 0 && values[0] < 0 && height >= 0) {
                    params.width = Math.round(params.height * values[9]);
                }
            }
            params.leftMargin = margin(values[3], margin, width, params.leftMargin);
            params.topMargin = margin(values[4], margin, height, params.topMargin);
            params.rightMargin = margin(values[5], margin, width, params.rightMargin);
            params.bottomMargin = margin(values[6], margin, height, params.bottomMargin);
            if (values[7] >= 0 || margin >= 0) {
                params.setMarginStart(margin(values[7], margin, width, params.getMarginStart()));
            }
            if (values[8] >= 0 || margin >= 0) {
                params.setMarginEnd(margin(values[8], margin, width, params.getMarginEnd()));
            }
        }

        private static int margin(float own, float all, int size, int current) {
            float fraction = own >= 0 ? own : all;
            return fraction >= 0 && size >= 0 ? Math.round(size * fraction) : current;
        }
    }
}
