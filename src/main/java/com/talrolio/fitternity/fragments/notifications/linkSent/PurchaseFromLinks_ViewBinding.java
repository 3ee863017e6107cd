/*
 * Attaches fourteen views of a PurchaseFromLinks instance, texts, icons and a container, by
 * resource id, and releases them in unbind(). Construction and unbind() share one piece of state,
 * the target reference: it is set in the constructor, read once by unbind(), then nulled so the
 * object cannot unbind again. Every id listed must exist under source with a compatible type, or
 * construction stops with IllegalStateException.
 */
package com.talrolio.fitternity.fragments.notifications.linkSent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class PurchaseFromLinks_ViewBinding implements Unbinder {
  private PurchaseFromLinks target;

  public PurchaseFromLinks_ViewBinding(PurchaseFromLinks target, View source) {
    this.target = target;

    target.notificationIconIv = Utils.findRequiredViewAsType(source, R.id.notification_icon_iv, "field 'notificationIconIv'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    target.finderName = Utils.findRequiredViewAsType(source, R.id.finder_name, "field 'finderName'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.finderAddress = Utils.findRequiredViewAsType(source, R.id.finder_address, "field 'finderAddress'", TextView.class);
    target.durationIcon = Utils.findRequiredViewAsType(source, R.id.duration_icon, "field 'durationIcon'", ImageView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
    target.priceIcon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'priceIcon'", ImageView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.ralewayBold = Utils.findRequiredViewAsType(source, R.id.ralewayBold, "field 'ralewayBold'", TextView.class);
    target.fitcashText = Utils.findRequiredViewAsType(source, R.id.fitcash_text, "field 'fitcashText'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
    // Unlike the Button type used for this id in the other bindings here, the positive button is
    // checked only as TextView, so any TextView subclass, a Button included, passes the cast.
    target.notificationPositiveBtn = Utils.findRequiredViewAsType(source, R.id.notification_positive_btn, "field 'notificationPositiveBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseFromLinks target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; the order itself does not matter, but every
    // bound field must appear here or the target keeps a view reference after unbind().
    target.notificationIconIv = null;
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.finderName = null;
    target.imageView7 = null;
    target.finderAddress = null;
    target.durationIcon = null;
    target.durationText = null;
    target.priceIcon = null;
    target.priceText = null;
    target.ralewayBold = null;
    target.fitcashText = null;
    target.mainContent = null;
    target.notificationPositiveBtn = null;
  }
}
