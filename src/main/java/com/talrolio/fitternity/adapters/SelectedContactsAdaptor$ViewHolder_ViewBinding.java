package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.view.RoundedImageView;

/**
 * Binds the six row views of contact_item. Each must exist with the given type, or
 * findRequiredViewAsType throws with the field name in its message.
 */
public class SelectedContactsAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private SelectedContactsAdaptor.ViewHolder target;

  public SelectedContactsAdaptor$ViewHolder_ViewBinding(SelectedContactsAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.chkContact = Utils.findRequiredViewAsType(source, R.id.chk_contact, "field 'chkContact'", CheckBox.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", RoundedImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'profileName'", TextView.class);
    target.profilePhone = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'profilePhone'", TextView.class);
    target.undo = Utils.findRequiredViewAsType(source, R.id.undo_button, "field 'undo'", Button.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  /**
   * The target is nulled first so a second unbind throws. Then every view field is cleared so the
   * holder keeps no views.
   */
  @Override
  public void unbind() {
    SelectedContactsAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkContact = null;
    target.profilePic = null;
    target.profileName = null;
    target.profilePhone = null;
    target.undo = null;
    target.dataLayout = null;
  }
}
