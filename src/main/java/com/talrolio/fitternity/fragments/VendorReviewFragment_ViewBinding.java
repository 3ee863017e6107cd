/*
 * Binds VendorReviewFragment's single RecyclerView field from the layout's review_listing ID, and
 * nulls it on unbind, throwing if unbind runs twice.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class VendorReviewFragment_ViewBinding implements Unbinder {
  private VendorReviewFragment target;

  public VendorReviewFragment_ViewBinding(VendorReviewFragment target, View source) {
    this.target = target;

    // The view must be an androidx RecyclerView; a missing ID or another class throws.
    target.mReviewListing = Utils.findRequiredViewAsType(source, R.id.review_listing, "field 'mReviewListing'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VendorReviewFragment target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReviewListing = null;
  }
}
