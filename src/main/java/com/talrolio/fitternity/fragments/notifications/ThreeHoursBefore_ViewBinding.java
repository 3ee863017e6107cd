/*
 * Binds the thirteen widgets of a ThreeHoursBefore notification screen into its fields and clears
 * them on unbind. Every lookup is required, so the layout must contain each id with a compatible
 * widget type, or the constructor throws IllegalStateException naming the field. No listeners are
 * attached here, so any click handling lives in the target itself. Unbind can run once, guarded by
 * the nulled target reference.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class ThreeHoursBefore_ViewBinding implements Unbinder {
  private ThreeHoursBefore target;

  @UiThread
  public ThreeHoursBefore_ViewBinding(ThreeHoursBefore target, View source) {
    this.target = target;

    // The icon is bound as a drawee view, so the layout must use that widget class here; the
    // twenty-minute screen binds the same id as a plain ImageView.
    target.notificationIconIv = Utils.findRequiredViewAsType(source, R.id.notification_icon_iv, "field 'notificationIconIv'", SimpleDraweeView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    target.notificationPositiveBtn = Utils.findRequiredViewAsType(source, R.id.notification_positive_btn, "field 'notificationPositiveBtn'", Button.class);
    // The negative action is typed as TextView, so any TextView subclass in the layout passes the
    // cast, a Button included.
    target.notificationNegativeBtn = Utils.findRequiredViewAsType(source, R.id.notification_negative_btn, "field 'notificationNegativeBtn'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
    target.imageForDialog = Utils.findRequiredViewAsType(source, R.id.imageForDialog, "field 'imageForDialog'", ImageView.class);
    target.textForDialog = Utils.findRequiredViewAsType(source, R.id.textForDialog, "field 'textForDialog'", TextView.class);
    target.messageForDialog = Utils.findRequiredViewAsType(source, R.id.messageForDialog, "field 'messageForDialog'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Bound as a plain View with no cast, so any widget type may carry this id.
    target.noInternet = Utils.findRequiredView(source, R.id.no_internet, "field 'noInternet'");
    target.openNavigation = Utils.findRequiredViewAsType(source, R.id.open_navigation, "field 'openNavigation'", TextView.class);
    target.notAttendingText = Utils.findRequiredViewAsType(source, R.id.not_attending_text, "field 'notAttendingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeHoursBefore target = this.target;
    // Rejects a repeated unbind, since the first call has already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields need clearing, because this binding attached no listeners.
    target.notificationIconIv = null;
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.notificationPositiveBtn = null;
    target.notificationNegativeBtn = null;
    target.mainContent = null;
    target.imageForDialog = null;
    target.textForDialog = null;
    target.messageForDialog = null;
    target.progressBar = null;
    target.noInternet = null;
    target.openNavigation = null;
    target.notAttendingText = null;
  }
}
