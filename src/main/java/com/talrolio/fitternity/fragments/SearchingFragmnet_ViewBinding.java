/*
 * Looks up the search list, the no-data card and its text view in the given view and assigns them
 * to the SearchingFragmnet's fields. Each lookup throws an exception naming the field when its id
 * is absent or holds another view type. unbind clears those fields once.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class SearchingFragmnet_ViewBinding implements Unbinder {
  private SearchingFragmnet target;

  public SearchingFragmnet_ViewBinding(SearchingFragmnet target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataCard = Utils.findRequiredViewAsType(source, R.id.no_search_data_container, "field 'noDataCard'", CardView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_search_data, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchingFragmnet target = this.target;
    // The target reference is nulled before the fields, so a second unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataCard = null;
    target.noDataTv = null;
  }
}
