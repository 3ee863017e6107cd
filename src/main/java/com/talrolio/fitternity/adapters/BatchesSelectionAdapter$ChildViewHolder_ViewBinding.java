/*
 * Binds the batch text view of a BatchesSelectionAdapter child holder by id at construction and
 * nulls it in unbind(). The first unbind() clears the target reference, so a second unbind()
 * throws IllegalStateException.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class BatchesSelectionAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private BatchesSelectionAdapter.ChildViewHolder target;

  public BatchesSelectionAdapter$ChildViewHolder_ViewBinding(
      BatchesSelectionAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Fails at construction if batch_text is missing or not a TextView.
    target.batchText = Utils.findRequiredViewAsType(source, R.id.batch_text, "field 'batchText'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchesSelectionAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batchText = null;
  }
}
