/*
 * Binds the notification settings screen by finding a switch, five check boxes, a loader layout
 * and a save button in the source view and writing them into NotificationSettingFragment's fields.
 * unbind later sets all of these back to null. The same five check boxes are also collected into
 * the checkBoxes list, so the fragment can reach them one at a time or as a group. Each binding
 * instance allows a single unbind call, and its target reference is what marks it as still live.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class NotificationSettingFragment_ViewBinding implements Unbinder {
  private NotificationSettingFragment target;

  public NotificationSettingFragment_ViewBinding(NotificationSettingFragment target,
      View source) {
    this.target = target;

    target.mSwitchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'mSwitchNotification'", Switch.class);
    target.mCheckBoxAllOffer = Utils.findRequiredViewAsType(source, R.id.checkBox_allOffer, "field 'mCheckBoxAllOffer'", CheckBox.class);
    target.mCheckBoxFavorite = Utils.findRequiredViewAsType(source, R.id.checkBox_favorite, "field 'mCheckBoxFavorite'", CheckBox.class);
    target.mCheckBoxNear = Utils.findRequiredViewAsType(source, R.id.checkBox_near, "field 'mCheckBoxNear'", CheckBox.class);
    target.mCheckBoxTrialReminder = Utils.findRequiredViewAsType(source, R.id.checkBox_reminder, "field 'mCheckBoxTrialReminder'", CheckBox.class);
    target.mCheckBoxMembership = Utils.findRequiredViewAsType(source, R.id.checkBox_membership, "field 'mCheckBoxMembership'", CheckBox.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mButtonSave'", Button.class);
    // These ids match the ones bound to the single fields above, so the list holds the same view
    // objects in the order allOffer, favorite, near, reminder, membership. listFilteringNull drops
    // null entries, but findRequiredViewAsType throws instead of returning null, so a completed
    // binding always yields five items.
    target.checkBoxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.checkBox_allOffer, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_favorite, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_near, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_reminder, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_membership, "field 'checkBoxes'", CheckBox.class)
    );
  }

  @Override
  public void unbind() {
    NotificationSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchNotification = null;
    target.mCheckBoxAllOffer = null;
    target.mCheckBoxFavorite = null;
    target.mCheckBoxNear = null;
    target.mCheckBoxTrialReminder = null;
    target.mCheckBoxMembership = null;
    target.loader = null;
    target.mButtonSave = null;
    target.checkBoxes = null;
  }
}
