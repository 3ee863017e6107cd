/*
 * Binds the confirm message text of FriendsInvitedFragment and sends clicks on the
 * explore_more_friends view to its explore method. That view is kept in a field so unbind can
 * remove the listener as well as clear the text field.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FriendsInvitedFragment_ViewBinding implements Unbinder {
  private FriendsInvitedFragment target;

  private View view7f0a04b4;

  public FriendsInvitedFragment_ViewBinding(final FriendsInvitedFragment target, View source) {
    this.target = target;

    View view;
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.confirm_message, "field 'subTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.explore_more_friends, "method 'explore'");
    view7f0a04b4 = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled.
    // castParam casts the clicked view to Button and throws if the layout view is another type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.explore(Utils.castParam(clicked, "doClick", 0, "explore", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    FriendsInvitedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitle = null;

    view7f0a04b4.setOnClickListener(null);
    view7f0a04b4 = null;
  }
}
