/*
 * Binds the location list and the filter text field of a SelectLocationDialogFragment from its
 * inflated layout, then clears them on unbind. Construction must come first, and a second unbind
 * throws because the nulled target marks the binder as cleared.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class SelectLocationDialogFragment_ViewBinding implements Unbinder {
  private SelectLocationDialogFragment target;

  public SelectLocationDialogFragment_ViewBinding(SelectLocationDialogFragment target,
      View source) {
    this.target = target;

    target.locationRecycler = Utils.findRequiredViewAsType(source, R.id.locationRecycler, "field 'locationRecycler'", RecyclerView.class);
    // filterLocation reads the edit_query id, not an id named after the field.
    target.filterLocation = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'filterLocation'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectLocationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationRecycler = null;
    target.filterLocation = null;
  }
}
