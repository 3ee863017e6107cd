/*
 * Binds SearchFilterDetailsFragment's filter list field to the RecyclerView found by id, and fails
 * when that view is missing or is not a RecyclerView. unbind nulls the field and throws on a
 * second call.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class SearchFilterDetailsFragment_ViewBinding implements Unbinder {
  private SearchFilterDetailsFragment target;

  public SearchFilterDetailsFragment_ViewBinding(SearchFilterDetailsFragment target, View source) {
    this.target = target;

    target.filterDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.filter_details_recycler, "field 'filterDetailsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFilterDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterDetailsRecycler = null;
  }
}
