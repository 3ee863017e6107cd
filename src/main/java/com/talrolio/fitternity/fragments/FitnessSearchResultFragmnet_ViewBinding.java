/*
 * Binds into FitnessSearchResultFragmnet's fields, by id, the five views it uses for its search
 * results screen, from the empty-result container to the campaign banner. It clears them on
 * unbind, so the fragment holds no views after teardown.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FitnessSearchResultFragmnet_ViewBinding implements Unbinder {
  private FitnessSearchResultFragmnet target;

  public FitnessSearchResultFragmnet_ViewBinding(FitnessSearchResultFragmnet target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException when the id is absent or the
    // view has another type. The message names the field from its description string, so a layout
    // change fails at bind time rather than later.
    target.noResultContainer = Utils.findRequiredViewAsType(source, R.id.no_search_data_container, "field 'noResultContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.tryNewSearch = Utils.findRequiredViewAsType(source, R.id.try_new_search, "field 'tryNewSearch'", TextView.class);
    target.campaignBanner = Utils.findRequiredViewAsType(source, R.id.campaign_banner, "field 'campaignBanner'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    FitnessSearchResultFragmnet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.noResultContainer = null;
    target.mRecyclerView = null;
    target.loader = null;
    target.tryNewSearch = null;
    target.campaignBanner = null;
  }
}
