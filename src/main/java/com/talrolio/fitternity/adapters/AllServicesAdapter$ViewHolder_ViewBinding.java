/*
 * Binds an AllServicesAdapter row holder's two views by id when constructed and clears them in
 * unbind(). The first unbind() nulls the target reference, so a second call throws
 * IllegalStateException.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class AllServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllServicesAdapter.ViewHolder target;

  public AllServicesAdapter$ViewHolder_ViewBinding(AllServicesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: a missing id or a view of another type fails here, and the quoted text
    // names the field in the error.
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name_all, "field 'serviceName'", TextView.class);
    target.clicker = Utils.findRequiredViewAsType(source, R.id.service_item_click_layout, "field 'clicker'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllServicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceName = null;
    target.clicker = null;
  }
}
