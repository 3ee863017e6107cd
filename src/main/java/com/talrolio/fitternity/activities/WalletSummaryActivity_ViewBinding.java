/*
 * Binds the wallet screen's toolbar from the window's view tree into the activity's toolbar field
 * and sets that field back to null on unbind. A missing view with that id, or one that is not a
 * Toolbar, throws at bind time.
 */
package com.talrolio.fitternity.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class WalletSummaryActivity_ViewBinding implements Unbinder {
  private WalletSummaryActivity target;

  public WalletSummaryActivity_ViewBinding(WalletSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletSummaryActivity_ViewBinding(WalletSummaryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_wallet, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WalletSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
