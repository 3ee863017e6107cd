/*
 * Connects the two buttons of ExitAppFragment's layout to its `no` and `yes` fields, and clears
 * them again on unbind, so the fragment stops holding views once its layout is gone.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ExitAppFragment_ViewBinding implements Unbinder {
  private ExitAppFragment target;

  public ExitAppFragment_ViewBinding(ExitAppFragment target, View source) {
    this.target = target;

    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
  }

  @Override
  public void unbind() {
    ExitAppFragment target = this.target;
    // A second unbind call fails here with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no = null;
    target.yes = null;
  }
}
