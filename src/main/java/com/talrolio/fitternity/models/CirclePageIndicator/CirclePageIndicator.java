package com.talrolio.fitternity.models.CirclePageIndicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page dots of the vendor detail pagers: the same view as
 * {@link com.talrolio.fitternity.view.CirclePageIndicator}, under the name its layouts use.
 */
public class CirclePageIndicator extends com.talrolio.fitternity.view.CirclePageIndicator {
    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
