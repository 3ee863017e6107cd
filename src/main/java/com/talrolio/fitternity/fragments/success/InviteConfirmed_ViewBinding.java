/*
 * Finds the headline, no-thanks and confirmation message texts of an InviteConfirmed screen in its
 * layout and assigns them to its fields; unbind later sets all three back to null and detaches the
 * binding from the screen.
 */
package com.talrolio.fitternity.fragments.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class InviteConfirmed_ViewBinding implements Unbinder {
  private InviteConfirmed target;

  public InviteConfirmed_ViewBinding(InviteConfirmed target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", TextView.class);
    target.noThanks = Utils.findRequiredViewAsType(source, R.id.no_thanks, "field 'noThanks'", TextView.class);
    target.inviteConfirmedMessage = Utils.findRequiredViewAsType(source, R.id.invite_confirmed_message, "field 'inviteConfirmedMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteConfirmed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headline = null;
    target.noThanks = null;
    target.inviteConfirmedMessage = null;
  }
}
