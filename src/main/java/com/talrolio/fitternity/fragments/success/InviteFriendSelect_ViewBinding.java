/*
 * Ties an InviteFriendSelect screen to seven views of its layout: a bubble text and character
 * image, a skip text, a contact-picking row, the contacts list, the invite button and a loader.
 * The constructor reads each by id from the source view into the screen's fields, and unbind
 * empties them in the same order after detaching the screen, so a second unbind throws.
 */
package com.talrolio.fitternity.fragments.success;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class InviteFriendSelect_ViewBinding implements Unbinder {
  private InviteFriendSelect target;

  public InviteFriendSelect_ViewBinding(InviteFriendSelect target, View source) {
    this.target = target;

    target.bubbleText = Utils.findRequiredViewAsType(source, R.id.bubble_text, "field 'bubbleText'", TextView.class);
    target.character = Utils.findRequiredViewAsType(source, R.id.character, "field 'character'", ImageView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.pickContact = Utils.findRequiredViewAsType(source, R.id.pick_contact, "field 'pickContact'", LinearLayout.class);
    // The field is named contactListRv while its id is contacts_list_rv; the message passed along
    // names the field, so a failed lookup reports contactListRv.
    target.contactListRv = Utils.findRequiredViewAsType(source, R.id.contacts_list_rv, "field 'contactListRv'", RecyclerView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", Button.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviteFriendSelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleText = null;
    target.character = null;
    target.skip = null;
    target.pickContact = null;
    target.contactListRv = null;
    target.invite = null;
    target.loader = null;
  }
}
