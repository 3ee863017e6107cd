/*
 * Populates a SuccessConclusion screen's message, email contact and phone texts and its feedback
 * button by finding them by id in the given view, and nulls those four fields on unbind so the
 * screen no longer holds them.
 */
package com.talrolio.fitternity.fragments.success;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class SuccessConclusion_ViewBinding implements Unbinder {
  private SuccessConclusion target;

  public SuccessConclusion_ViewBinding(SuccessConclusion target, View source) {
    this.target = target;

    target.conclusionMessage = Utils.findRequiredViewAsType(source, R.id.conclusion_message, "field 'conclusionMessage'", TextView.class);
    target.emailContact = Utils.findRequiredViewAsType(source, R.id.email_contact, "field 'emailContact'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.feedbackButton = Utils.findRequiredViewAsType(source, R.id.feedback_button, "field 'feedbackButton'", Button.class);
  }

  @Override
  public void unbind() {
    SuccessConclusion target = this.target;
    // Calling unbind twice reaches this check with a null target and throws, since the reference
    // is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conclusionMessage = null;
    target.emailContact = null;
    target.phone = null;
    target.feedbackButton = null;
  }
}
