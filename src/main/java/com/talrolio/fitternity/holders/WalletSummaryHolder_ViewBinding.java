/*
 * Resolves the five transaction text views of a WalletSummaryHolder by id in the constructor and
 * sets them to null in unbind. The position field is not touched because it is not a view.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class WalletSummaryHolder_ViewBinding implements Unbinder {
  private WalletSummaryHolder target;

  public WalletSummaryHolder_ViewBinding(WalletSummaryHolder target, View source) {
    this.target = target;

    // Each id must name a TextView in the row; a missing or mistyped view stops binding with an
    // error that names the field.
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", TextView.class);
    target.transactionType = Utils.findRequiredViewAsType(source, R.id.transaction_type, "field 'transactionType'", TextView.class);
    target.transactionDate = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDate'", TextView.class);
    target.transactionOrderId = Utils.findRequiredViewAsType(source, R.id.transaction_order_id, "field 'transactionOrderId'", TextView.class);
    target.transactionOrderDesc = Utils.findRequiredViewAsType(source, R.id.transaction_order_desc, "field 'transactionOrderDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletSummaryHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionAmount = null;
    target.transactionType = null;
    target.transactionDate = null;
    target.transactionOrderId = null;
    target.transactionOrderDesc = null;
  }
}
