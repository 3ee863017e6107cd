/*
 * Connects a BatchesSelectionDialog to its recycler view and two buttons by looking each one up by
 * id in the given root view, and clears those fields again on unbind. Every lookup is required, so
 * a layout missing one of the ids fails at construction.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class BatchesSelectionDialog_ViewBinding implements Unbinder {
  private BatchesSelectionDialog target;

  public BatchesSelectionDialog_ViewBinding(BatchesSelectionDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.batchSelectionRV, "field 'recyclerView'", RecyclerView.class);
    target.okay = Utils.findRequiredViewAsType(source, R.id.select_batch_btn, "field 'okay'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel_batch_btn, "field 'cancel'", Button.class);
  }

  @Override
  public void unbind() {
    BatchesSelectionDialog target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.okay = null;
    target.cancel = null;
  }
}
