/*
 * Finds the toolbar, fragment container and title views of an AccountHolderActivity by id, assigns
 * them to its fields, and clears those fields on unbind.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class AccountHolderActivity_ViewBinding implements Unbinder {
  private AccountHolderActivity target;

  public AccountHolderActivity_ViewBinding(AccountHolderActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountHolderActivity_ViewBinding(AccountHolderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_account_holder, "field 'container'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountHolderActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.title = null;
  }
}
