/*
 * Binds the radio button of a BatchesSelectionAdapter group header by id at construction and nulls
 * it in unbind(). Once the target reference is cleared, any further unbind() throws
 * IllegalStateException.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class BatchesSelectionAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private BatchesSelectionAdapter.GroupViewHolder target;

  public BatchesSelectionAdapter$GroupViewHolder_ViewBinding(
      BatchesSelectionAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Fails at construction if batch_radio is missing or not a RadioButton.
    target.batchRadio = Utils.findRequiredViewAsType(source, R.id.batch_radio, "field 'batchRadio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BatchesSelectionAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batchRadio = null;
  }
}
