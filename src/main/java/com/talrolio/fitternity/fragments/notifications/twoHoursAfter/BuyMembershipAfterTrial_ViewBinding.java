/*
 * Binds the two Buttons and one TextView of a BuyMembershipAfterTrial instance from source by id,
 * and nulls them in a single-use unbind().
 */
package com.talrolio.fitternity.fragments.notifications.twoHoursAfter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class BuyMembershipAfterTrial_ViewBinding implements Unbinder {
  private BuyMembershipAfterTrial target;

  public BuyMembershipAfterTrial_ViewBinding(BuyMembershipAfterTrial target, View source) {
    this.target = target;

    target.notificationPositiveBtn = Utils.findRequiredViewAsType(source, R.id.notification_positive_btn, "field 'notificationPositiveBtn'", Button.class);
    target.notificationNegativeBtn = Utils.findRequiredViewAsType(source, R.id.notification_negative_btn, "field 'notificationNegativeBtn'", Button.class);
    // notInterestedTv is checked as TextView, not Button, so any TextView subclass under this id
    // is accepted.
    target.notInterestedTv = Utils.findRequiredViewAsType(source, R.id.not_interested_tv, "field 'notInterestedTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyMembershipAfterTrial target = this.target;
    // A second call finds target null here and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationPositiveBtn = null;
    target.notificationNegativeBtn = null;
    target.notInterestedTv = null;
  }
}
