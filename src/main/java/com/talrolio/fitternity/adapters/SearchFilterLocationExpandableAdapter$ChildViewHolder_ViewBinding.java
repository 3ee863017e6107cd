/*
 * Connects ChildViewHolder's checkbox field to its view and later detaches it: the constructor
 * keeps the holder and looks the checkbox up in the row by id, and unbind nulls both the stored
 * holder and that field.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class SearchFilterLocationExpandableAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private SearchFilterLocationExpandableAdapter.ChildViewHolder target;

  public SearchFilterLocationExpandableAdapter$ChildViewHolder_ViewBinding(
      SearchFilterLocationExpandableAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.regionCB = Utils.findRequiredViewAsType(source, R.id.rb_region, "field 'regionCB'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SearchFilterLocationExpandableAdapter.ChildViewHolder target = this.target;
    // A second unbind throws because the holder reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionCB = null;
  }
}
