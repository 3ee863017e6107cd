/*
 * Sets QuickBookFilterDetailsFragment's filter details recycler from the inflated layout and
 * clears it on unbind. The lookup is required, so a layout without that id fails at bind time.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class QuickBookFilterDetailsFragment_ViewBinding implements Unbinder {
  private QuickBookFilterDetailsFragment target;

  public QuickBookFilterDetailsFragment_ViewBinding(QuickBookFilterDetailsFragment target,
      View source) {
    this.target = target;

    target.filterDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.filter_details_recycler, "field 'filterDetailsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickBookFilterDetailsFragment target = this.target;
    // Because the first unbind sets target to null, a second call throws rather than touching a
    // cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterDetailsRecycler = null;
  }
}
