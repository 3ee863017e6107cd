/*
 * Binds six views of a MoreInformation instance: an icon, title, message, two Buttons and a
 * ConstraintLayout container. It releases them in unbind() and uses the same id set as the
 * FollowupNotifications binding.
 */
package com.talrolio.fitternity.fragments.notifications.twoHoursAfter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class MoreInformation_ViewBinding implements Unbinder {
  private MoreInformation target;

  public MoreInformation_ViewBinding(MoreInformation target, View source) {
    this.target = target;

    target.notificationIconIv = Utils.findRequiredViewAsType(source, R.id.notification_icon_iv, "field 'notificationIconIv'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    target.notificationPositiveBtn = Utils.findRequiredViewAsType(source, R.id.notification_positive_btn, "field 'notificationPositiveBtn'", Button.class);
    target.notificationNegativeBtn = Utils.findRequiredViewAsType(source, R.id.notification_negative_btn, "field 'notificationNegativeBtn'", Button.class);
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if main_content
    // is missing or is not a ConstraintLayout.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MoreInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means the check above rejects any later unbind() call.
    this.target = null;

    target.notificationIconIv = null;
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.notificationPositiveBtn = null;
    target.notificationNegativeBtn = null;
    target.mainContent = null;
  }
}
