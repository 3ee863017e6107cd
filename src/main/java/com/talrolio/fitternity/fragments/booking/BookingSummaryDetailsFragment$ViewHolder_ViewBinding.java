/*
 * Binds the label and value text views of a BookingSummaryDetailsFragment.ViewHolder to the views
 * with those ids inside one row view, and clears both on unbind.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class BookingSummaryDetailsFragment$ViewHolder_ViewBinding implements Unbinder {
  private BookingSummaryDetailsFragment.ViewHolder target;

  public BookingSummaryDetailsFragment$ViewHolder_ViewBinding(BookingSummaryDetailsFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups search only within source, so the ids need to be unique only within that row.
    target.fieldName = Utils.findRequiredViewAsType(source, R.id.field_name, "field 'fieldName'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingSummaryDetailsFragment.ViewHolder target = this.target;
    // Throws on a second unbind, since the first one drops the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldName = null;
    target.value = null;
  }
}
