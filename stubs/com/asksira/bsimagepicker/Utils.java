// Stand-in for BSImagePicker's Utils (BSImagePicker is not served).
package com.asksira.bsimagepicker;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
