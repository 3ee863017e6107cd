/*
 * Binds seven views of a PurchaseLinkFinal instance, including a CardView and two Buttons, from a
 * root view and clears them when unbind() is called. The constructor needs a source that contains
 * every id below. unbind() is single-use and throws IllegalStateException on a repeat call.
 */
package com.talrolio.fitternity.fragments.notifications.linkSent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class PurchaseLinkFinal_ViewBinding implements Unbinder {
  private PurchaseLinkFinal target;

  public PurchaseLinkFinal_ViewBinding(PurchaseLinkFinal target, View source) {
    this.target = target;

    target.notificationIconIv = Utils.findRequiredViewAsType(source, R.id.notification_icon_iv, "field 'notificationIconIv'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    // membershipDetailsCard is typed as the androidx CardView, so a layout holding another card
    // class under this id fails the type check at bind time.
    target.membershipDetailsCard = Utils.findRequiredViewAsType(source, R.id.membership_details_card, "field 'membershipDetailsCard'", CardView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
    target.notificationPositiveBtn = Utils.findRequiredViewAsType(source, R.id.notification_positive_btn, "field 'notificationPositiveBtn'", Button.class);
    target.notificationNegativeBtn = Utils.findRequiredViewAsType(source, R.id.notification_negative_btn, "field 'notificationNegativeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PurchaseLinkFinal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the method null this.target first and still reach the target's fields
    // below.
    this.target = null;

    target.notificationIconIv = null;
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.membershipDetailsCard = null;
    target.mainContent = null;
    target.notificationPositiveBtn = null;
    target.notificationNegativeBtn = null;
  }
}
