/*
 * Binds GuavaPassFragment's list, loader, no-results panel and no-internet panel by id, and clears
 * them on unbind.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class GuavaPassFragment_ViewBinding implements Unbinder {
  private GuavaPassFragment target;

  public GuavaPassFragment_ViewBinding(GuavaPassFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.guava_pass_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each of the three panels must be a RelativeLayout in the layout; any other container type
    // fails the cast check at bind time.
    target.loader = Utils.findRequiredViewAsType(source, R.id.guava_pass_loader, "field 'loader'", RelativeLayout.class);
    target.noResults = Utils.findRequiredViewAsType(source, R.id.guava_pass_noresult, "field 'noResults'", RelativeLayout.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_container, "field 'noInternetLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuavaPassFragment target = this.target;
    // After a successful unbind target is null, so a repeat call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the old layout.
    target.recyclerView = null;
    target.loader = null;
    target.noResults = null;
    target.noInternetLayout = null;
  }
}
