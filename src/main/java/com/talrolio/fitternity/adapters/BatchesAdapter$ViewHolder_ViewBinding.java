/*
 * Binds a BatchesAdapter row holder's radio button and batch text by id at construction and nulls
 * both in unbind(). The first unbind() clears the target reference, so any later call throws
 * IllegalStateException.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class BatchesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BatchesAdapter.ViewHolder target;

  public BatchesAdapter$ViewHolder_ViewBinding(BatchesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the inflated layout.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    target.batchText = Utils.findRequiredViewAsType(source, R.id.batch_text, "field 'batchText'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes unbind() one-shot.
    this.target = null;

    target.radio = null;
    target.batchText = null;
  }
}
