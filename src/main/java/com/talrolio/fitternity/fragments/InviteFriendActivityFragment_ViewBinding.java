/*
 * Binds InviteFriendActivityFragment's contact list RecyclerView from contacts_list_rv and
 * releases it on unbind. It throws at bind time if the view is missing, and on a second unbind.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class InviteFriendActivityFragment_ViewBinding implements Unbinder {
  private InviteFriendActivityFragment target;

  public InviteFriendActivityFragment_ViewBinding(InviteFriendActivityFragment target,
      View source) {
    this.target = target;

    target.contactListRv = Utils.findRequiredViewAsType(source, R.id.contacts_list_rv, "field 'contactListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment has no contactListRv until it is bound again.
    target.contactListRv = null;
  }
}
