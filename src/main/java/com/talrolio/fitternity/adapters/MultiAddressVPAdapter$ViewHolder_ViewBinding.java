/*
 * Wires the four views of a multi-address row into a MultiAddressVPAdapter.ViewHolder by looking
 * each up by id in the row's root view, and clears them on unbind. Binding happens once, in the
 * constructor.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class MultiAddressVPAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiAddressVPAdapter.ViewHolder target;

  @UiThread
  public MultiAddressVPAdapter$ViewHolder_ViewBinding(MultiAddressVPAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so the row layout must keep these ids and types.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.distanceInfo = Utils.findRequiredViewAsType(source, R.id.distanceInfo, "field 'distanceInfo'", TextView.class);
    target.tvAreaLayout = Utils.findRequiredViewAsType(source, R.id.tvAreaLayout, "field 'tvAreaLayout'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiAddressVPAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.distanceInfo = null;
    target.tvAreaLayout = null;
    target.address = null;
  }
}
