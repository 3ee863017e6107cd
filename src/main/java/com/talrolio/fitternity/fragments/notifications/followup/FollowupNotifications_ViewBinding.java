/*
 * Wires the six views of a FollowupNotifications instance from a root view and later releases
 * them. The constructor looks up each id under source with Butter Knife's
 * Utils.findRequiredViewAsType and writes the cast view straight into the target's fields, so
 * those fields must be reachable from this package. unbind() drops the target reference and every
 * view field, and can succeed only once.
 */
package com.talrolio.fitternity.fragments.notifications.followup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FollowupNotifications_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value marks the bindings as already
   * released.
   */
  private FollowupNotifications target;

  public FollowupNotifications_ViewBinding(FollowupNotifications target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class, so binding fails at once instead of leaving a null field; the quoted
    // text names the field in that message.
    target.notificationIconIv = Utils.findRequiredViewAsType(source, R.id.notification_icon_iv, "field 'notificationIconIv'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    target.notificationPositiveBtn = Utils.findRequiredViewAsType(source, R.id.notification_positive_btn, "field 'notificationPositiveBtn'", Button.class);
    target.notificationNegativeBtn = Utils.findRequiredViewAsType(source, R.id.notification_negative_btn, "field 'notificationNegativeBtn'", Button.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FollowupNotifications target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationIconIv = null;
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.notificationPositiveBtn = null;
    target.notificationNegativeBtn = null;
    target.mainContent = null;
  }
}
