/*
 * Binds fourteen widgets of a TwentyMinutesBefore notification screen, including extended and help
 * messages that the three-hour screen does not bind, and clears them on unbind. All lookups are
 * required and typed, so a missing id or an incompatible widget class throws while the binding is
 * built, before the fragment can use any field. No click listeners are set here, so unbind only
 * has to null fields. Calling unbind twice throws.
 */
package com.talrolio.fitternity.fragments.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class TwentyMinutesBefore_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the check in unbind relies on this.
   */
  private TwentyMinutesBefore target;

  @UiThread
  public TwentyMinutesBefore_ViewBinding(TwentyMinutesBefore target, View source) {
    this.target = target;

    // Typed as ImageView, so any ImageView subclass in the layout satisfies the cast for this id.
    target.notificationIconIv = Utils.findRequiredViewAsType(source, R.id.notification_icon_iv, "field 'notificationIconIv'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    target.notificationMessageExtended = Utils.findRequiredViewAsType(source, R.id.notification_message_extended, "field 'notificationMessageExtended'", TextView.class);
    target.notificationPositiveBtn = Utils.findRequiredViewAsType(source, R.id.notification_positive_btn, "field 'notificationPositiveBtn'", Button.class);
    // Unlike the three-hour screen, the negative action must be a Button here, not just a
    // TextView.
    target.notificationNegativeBtn = Utils.findRequiredViewAsType(source, R.id.notification_negative_btn, "field 'notificationNegativeBtn'", Button.class);
    target.notificationNeedHelpMessage = Utils.findRequiredViewAsType(source, R.id.notification_need_help_message, "field 'notificationNeedHelpMessage'", TextView.class);
    target.notificationGetHelpMessage = Utils.findRequiredViewAsType(source, R.id.notification_get_help_message, "field 'notificationGetHelpMessage'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
    target.cantAttend = Utils.findRequiredViewAsType(source, R.id.cant_attend, "field 'cantAttend'", TextView.class);
    target.imageForDialog = Utils.findRequiredViewAsType(source, R.id.imageForDialog, "field 'imageForDialog'", ImageView.class);
    target.textForDialog = Utils.findRequiredViewAsType(source, R.id.textForDialog, "field 'textForDialog'", TextView.class);
    target.messageForDialog = Utils.findRequiredViewAsType(source, R.id.messageForDialog, "field 'messageForDialog'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwentyMinutesBefore target = this.target;
    // The first unbind nulls the reference, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment's widget fields are null, so code that reaches them after the view
    // is gone fails on null instead of touching stale views.
    target.notificationIconIv = null;
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.notificationMessageExtended = null;
    target.notificationPositiveBtn = null;
    target.notificationNegativeBtn = null;
    target.notificationNeedHelpMessage = null;
    target.notificationGetHelpMessage = null;
    target.mainContent = null;
    target.cantAttend = null;
    target.imageForDialog = null;
    target.textForDialog = null;
    target.messageForDialog = null;
    target.progressBar = null;
  }
}
