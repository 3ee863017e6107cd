/*
 * Looks up the eight views of a pass result row and stores them on the holder's fields. unbind
 * nulls each of them. The ids do not all match the field names: the panel comes from
 * explore_panel, the address text from expand_content and the toggle label from expand.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.view.ExpandablePanel;

public class GuavaPassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuavaPassAdapter.ViewHolder target;

  public GuavaPassAdapter$ViewHolder_ViewBinding(GuavaPassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vendorType = Utils.findRequiredViewAsType(source, R.id.guava_pass_vendor_type, "field 'vendorType'", TextView.class);
    target.vendorName = Utils.findRequiredViewAsType(source, R.id.guava_pass_vendor_name, "field 'vendorName'", TextView.class);
    target.timeSlot = Utils.findRequiredViewAsType(source, R.id.guava_pass_time, "field 'timeSlot'", TextView.class);
    target.vendorPrice = Utils.findRequiredViewAsType(source, R.id.guava_pass_price, "field 'vendorPrice'", TextView.class);
    target.bookNow = Utils.findRequiredViewAsType(source, R.id.guava_pass_book_now, "field 'bookNow'", Button.class);
    // The address view is the expand_content child of this same panel, so expanding the panel is
    // what reveals the address.
    target.categoriesPanel = Utils.findRequiredViewAsType(source, R.id.explore_panel, "field 'categoriesPanel'", ExpandablePanel.class);
    target.vendorAddress = Utils.findRequiredViewAsType(source, R.id.expand_content, "field 'vendorAddress'", TextView.class);
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expandButton'", TextView.class);
  }

  @Override
  public void unbind() {
    GuavaPassAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, so a binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vendorType = null;
    target.vendorName = null;
    target.timeSlot = null;
    target.vendorPrice = null;
    target.bookNow = null;
    target.categoriesPanel = null;
    target.vendorAddress = null;
    target.expandButton = null;
  }
}
