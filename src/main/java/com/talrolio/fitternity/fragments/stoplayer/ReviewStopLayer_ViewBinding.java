/*
 * Binds the views of a ReviewStopLayer review form: a detailed-ratings container, an overall
 * rating bar, a feedback field, a header image and a vendor name. Clicks on a submit button go to
 * the fragment's submit method through a debouncing listener. The constructor must complete before
 * submit can read any of these fields. Unbind nulls the five fields, removes the listener and
 * clears the target, so a second call throws.
 */
package com.talrolio.fitternity.fragments.stoplayer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ReviewStopLayer_ViewBinding implements Unbinder {
    private ReviewStopLayer target;

    /**
     * Kept only so unbind can detach the listener, because the button is not stored on the
     * fragment.
     */
    private View submitButtonView;

    public ReviewStopLayer_ViewBinding(final ReviewStopLayer target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the stated class, and the
        // message names the field.
        target.mDetailRatingView = Utils.findRequiredViewAsType(source, R.id.llRatings, "field 'mDetailRatingView'", LinearLayout.class);
        target.mOverallRating = Utils.findRequiredViewAsType(source, R.id.rbOverAllRating, "field 'mOverallRating'", RatingBar.class);
        target.mFeedBack = Utils.findRequiredViewAsType(source, R.id.etPleaseReview, "field 'mFeedBack'", EditText.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header_category, "field 'header'", ImageView.class);
        // The vendor name is looked up under the id activity, not under a vendor-specific id.
        target.vendorName = Utils.findRequiredViewAsType(source, R.id.activity, "field 'vendorName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_button, "method 'submit'");
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to Button before submit receives it. A different view
                // type throws at click time.
                target.submit(Utils.castParam(p0, "doClick", 0, "submit", 0, Button.class));
            }
        });
    }

    @Override
    public void unbind() {
        ReviewStopLayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailRatingView = null;
        target.mOverallRating = null;
        target.mFeedBack = null;
        target.header = null;
        target.vendorName = null;

        // Detaching the listener means the button no longer holds the fragment through the
        // listener's captured target.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
