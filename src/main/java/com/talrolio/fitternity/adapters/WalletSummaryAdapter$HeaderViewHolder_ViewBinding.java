/*
 * Fills the wallet header holder's view fields from its row view and clears them again on unbind.
 * The constructor looks up each view by id in source and assigns it to the matching field of the
 * holder. unbind drops the holder reference first and then nulls every field, so the holder no
 * longer keeps its views.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class WalletSummaryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private WalletSummaryAdapter.HeaderViewHolder target;

  public WalletSummaryAdapter$HeaderViewHolder_ViewBinding(WalletSummaryAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; if it does not, the lookup fails
    // with an exception that names the field using the given description string.
    target.fitcashPlusBalance = Utils.findRequiredViewAsType(source, R.id.fitcash_plus_balance, "field 'fitcashPlusBalance'", TextView.class);
    target.addFitCash = Utils.findRequiredViewAsType(source, R.id.addFitCash, "field 'addFitCash'", Button.class);
    target.fitcashPlusArrow = Utils.findRequiredViewAsType(source, R.id.fitcash_plus_arrow, "field 'fitcashPlusArrow'", ImageView.class);
    target.walletImageview = Utils.findRequiredViewAsType(source, R.id.wallet_imageview, "field 'walletImageview'", ImageView.class);
    target.tvYourWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_yourWalletBalance, "field 'tvYourWalletBalance'", TextView.class);
    target.rlWalletAmount = Utils.findRequiredViewAsType(source, R.id.rl_walletAmount, "field 'rlWalletAmount'", RelativeLayout.class);
    target.tvTransactionHistory = Utils.findRequiredViewAsType(source, R.id.tv_transactionHistory, "field 'tvTransactionHistory'", TextView.class);
    target.fitCashPlusDescription = Utils.findRequiredViewAsType(source, R.id.fitcashplus_description, "field 'fitCashPlusDescription'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.tv_walletAmount, "field 'balance'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletSummaryAdapter.HeaderViewHolder target = this.target;
    // Only one unbind per binding is allowed: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fitcashPlusBalance = null;
    target.addFitCash = null;
    target.fitcashPlusArrow = null;
    target.walletImageview = null;
    target.tvYourWalletBalance = null;
    target.rlWalletAmount = null;
    target.tvTransactionHistory = null;
    target.fitCashPlusDescription = null;
    target.balance = null;
  }
}
