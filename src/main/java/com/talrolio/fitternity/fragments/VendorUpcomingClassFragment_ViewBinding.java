/*
 * Binds VendorUpcomingClassFragment's list, progress bar and empty-state text view from its
 * inflated layout, and nulls all three on unbind. The constructor must run on the fragment's
 * layout root before these fields are used.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class VendorUpcomingClassFragment_ViewBinding implements Unbinder {
  private VendorUpcomingClassFragment target;

  public VendorUpcomingClassFragment_ViewBinding(VendorUpcomingClassFragment target, View source) {
    this.target = target;

    // Lookups run in order, so a missing ID here leaves the progress bar and text fields unset.
    target.mUpcomingView = Utils.findRequiredViewAsType(source, R.id.upcoming_class_view, "field 'mUpcomingView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_upcoming, "field 'mProgressBar'", ProgressBar.class);
    // Required like the others, so the layout must contain text_view_for_no_data even when there
    // is data to show.
    target.mNoClassView = Utils.findRequiredViewAsType(source, R.id.text_view_for_no_data, "field 'mNoClassView'", TextView.class);
  }

  @Override
  public void unbind() {
    VendorUpcomingClassFragment target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpcomingView = null;
    target.mProgressBar = null;
    target.mNoClassView = null;
  }
}
