/*
 * Binds the eight views a ClaimRewardForPurchase instance reads, among them two EditText inputs
 * and a Spinner, then clears them on unbind(). The constructor fills each target field from source
 * by id and checked type. unbind() may follow at most once, after which the target no longer holds
 * any of these views.
 */
package com.talrolio.fitternity.fragments.notifications.linkSent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ClaimRewardForPurchase_ViewBinding implements Unbinder {
  private ClaimRewardForPurchase target;

  public ClaimRewardForPurchase_ViewBinding(ClaimRewardForPurchase target, View source) {
    this.target = target;

    target.notificationIconIv = Utils.findRequiredViewAsType(source, R.id.notification_icon_iv, "field 'notificationIconIv'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    // studioName and cost are bound as EditText, so the layout must supply editable fields under
    // these ids or binding throws IllegalStateException at this line.
    target.studioName = Utils.findRequiredViewAsType(source, R.id.studio_name, "field 'studioName'", EditText.class);
    target.durationSpinner = Utils.findRequiredViewAsType(source, R.id.duration_spinner, "field 'durationSpinner'", Spinner.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", EditText.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
    target.notificationPositiveBtn = Utils.findRequiredViewAsType(source, R.id.notification_positive_btn, "field 'notificationPositiveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ClaimRewardForPurchase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a second unbind() call fail at the null check
    // above instead of running again.
    this.target = null;

    target.notificationIconIv = null;
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.studioName = null;
    target.durationSpinner = null;
    target.cost = null;
    target.mainContent = null;
    target.notificationPositiveBtn = null;
  }
}
