/*
 * Binds chatButton on MyMembershipActivity from the window's decor view or a given source view,
 * and sets it to null on unbind. A second unbind throws IllegalStateException, because the first
 * call clears the target reference.
 */
package com.talrolio.fitternity.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyMembershipActivity_ViewBinding implements Unbinder {
  private MyMembershipActivity target;

  public MyMembershipActivity_ViewBinding(MyMembershipActivity target) {
    // Defaults to the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyMembershipActivity_ViewBinding(MyMembershipActivity target, View source) {
    this.target = target;

    target.chatButton = Utils.findRequiredViewAsType(source, R.id.chatButton, "field 'chatButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MyMembershipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatButton = null;
  }
}
