/*
 * Copies four views of a BookedTrialAlertFragment layout into the target's fields when the binding
 * is built: two text views and two buttons. Unbind sets all four to null and detaches the target.
 */
package com.talrolio.fitternity.fragments.phonenumberverification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class BookedTrialAlertFragment_ViewBinding implements Unbinder {
  private BookedTrialAlertFragment target;

  public BookedTrialAlertFragment_ViewBinding(BookedTrialAlertFragment target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is absent or the view is not the given type, and
    // the string names the field in that error.
    target.bookedAlertMessage = Utils.findRequiredViewAsType(source, R.id.bookedAlertText, "field 'bookedAlertMessage'", TextView.class);
    target.costHintMessage = Utils.findRequiredViewAsType(source, R.id.cost_hint_text, "field 'costHintMessage'", TextView.class);
    target.explore = Utils.findRequiredViewAsType(source, R.id.explore, "field 'explore'", Button.class);
    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", Button.class);
  }

  @Override
  public void unbind() {
    BookedTrialAlertFragment target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookedAlertMessage = null;
    target.costHintMessage = null;
    target.explore = null;
    target.proceed = null;
  }
}
