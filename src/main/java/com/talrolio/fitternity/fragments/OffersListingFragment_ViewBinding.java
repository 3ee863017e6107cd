/*
 * Stores the offers_listing_view RecyclerView in OffersListingFragment.mOffersRecyclerView.
 * Construction fails if the id is absent or the view is not a RecyclerView. unbind nulls the field
 * once, and a repeated call throws IllegalStateException.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class OffersListingFragment_ViewBinding implements Unbinder {
  private OffersListingFragment target;

  public OffersListingFragment_ViewBinding(OffersListingFragment target, View source) {
    this.target = target;

    target.mOffersRecyclerView = Utils.findRequiredViewAsType(source, R.id.offers_listing_view, "field 'mOffersRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OffersListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOffersRecyclerView = null;
  }
}
