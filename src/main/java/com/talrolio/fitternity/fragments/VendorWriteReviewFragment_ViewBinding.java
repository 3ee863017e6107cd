/*
 * Connects VendorWriteReviewFragment to its layout. The constructor finds each required view in
 * the source view by id, casts it to the field's type, assigns it to the fragment and wires the
 * submit button to onSubmitButtonClick. unbind reverses this only once: it nulls every field and
 * removes the click listener.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class VendorWriteReviewFragment_ViewBinding implements Unbinder {
    private VendorWriteReviewFragment target;

    /**
     * Keeps the submit button so that unbind can remove its click listener after the fragment
     * fields are cleared.
     */
    private View view2131365628;

    public VendorWriteReviewFragment_ViewBinding(final VendorWriteReviewFragment target, View source) {
        this.target = target;

        View view;
        target.mDetailRatingView = Utils.findRequiredViewAsType(source, R.id.llRatings, "field 'mDetailRatingView'", LinearLayout.class);
        target.mOverallRating = Utils.findRequiredViewAsType(source, R.id.rbOverAllRating, "field 'mOverallRating'", RatingBar.class);
        target.mFeedBack = Utils.findRequiredViewAsType(source, R.id.etPleaseReview, "field 'mFeedBack'", EditText.class);
        // The submit view is first looked up untyped because it serves both the mSubmitReview
        // field and the click handler.
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitReview' and method 'onSubmitButtonClick'");
        target.mSubmitReview = Utils.castView(view, R.id.submit_button, "field 'mSubmitReview'", Button.class);
        view2131365628 = view;
        // The debouncing listener filters out rapid repeated clicks, so a single tap leads to one
        // validation and at most one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubmitButtonClick();
            }
        });
        target.vendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_detail_name, "field 'vendorName'", TextView.class);
        target.vendorAddress = Utils.findRequiredViewAsType(source, R.id.tv_vendor_detail_address, "field 'vendorAddress'", TextView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VendorWriteReviewFragment target = this.target;
        // A second call to unbind throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDetailRatingView = null;
        target.mOverallRating = null;
        target.mFeedBack = null;
        target.mSubmitReview = null;
        target.vendorName = null;
        target.vendorAddress = null;
        target.loader = null;

        view2131365628.setOnClickListener(null);
        view2131365628 = null;
    }
}
