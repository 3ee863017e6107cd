/*
 * Fills the five @BindView fields of ListFavouritesFragment from the inflated layout: the list,
 * the empty-state text and container, the buy button and the shimmer placeholder. It nulls them
 * all on unbind.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ListFavouritesFragment_ViewBinding implements Unbinder {
  private ListFavouritesFragment target;

  public ListFavouritesFragment_ViewBinding(ListFavouritesFragment target, View source) {
    this.target = target;

    // Each id matches the @BindView annotation on its field. A missing view or a wrong type throws
    // IllegalStateException during ButterKnife.bind, before onCreateView sets the buy button's
    // listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvFavorites, "field 'recyclerView'", RecyclerView.class);
    target.noFavAddedText = Utils.findRequiredViewAsType(source, R.id.no_fav_added_text, "field 'noFavAddedText'", TextView.class);
    target.noSearchDataContainer = Utils.findRequiredViewAsType(source, R.id.no_search_data_container, "field 'noSearchDataContainer'", LinearLayout.class);
    target.mBuyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'mBuyButton'", Button.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout_fav, "field 'shimmerLayout'", ShimmerLayout.class);
  }

  @Override
  public void unbind() {
    ListFavouritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.noFavAddedText = null;
    target.noSearchDataContainer = null;
    target.mBuyButton = null;
    // shimmerLayout is only nulled here; its animation is stopped by the fragment's hideLoader,
    // not by unbind.
    target.shimmerLayout = null;
  }
}
