/*
 * Binds a RewardInfoDialogFragment.ViewHolder's description and icon views from a row view and
 * clears them on unbind. The icon is bound as a TextView, so item_icon in the row layout must be a
 * TextView or a subclass. A second unbind throws IllegalStateException.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class RewardInfoDialogFragment$ViewHolder_ViewBinding implements Unbinder {
  private RewardInfoDialogFragment.ViewHolder target;

  public RewardInfoDialogFragment$ViewHolder_ViewBinding(RewardInfoDialogFragment.ViewHolder target, View source) {
    this.target = target;

    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescription'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'iconView'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardInfoDialogFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDescription = null;
    target.iconView = null;
  }
}
