/*
 * Binds the two TextView fields of a SuccessSummary.ViewHolder to the field_name and value views
 * in an inflated item view, and nulls them again on unbind.
 */
package com.talrolio.fitternity.fragments.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class SuccessSummary$ViewHolder_ViewBinding implements Unbinder {
  private SuccessSummary.ViewHolder target;

  public SuccessSummary$ViewHolder_ViewBinding(SuccessSummary.ViewHolder target, View source) {
    this.target = target;

    target.fieldName = Utils.findRequiredViewAsType(source, R.id.field_name, "field 'fieldName'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessSummary.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldName = null;
    target.value = null;
  }
}
