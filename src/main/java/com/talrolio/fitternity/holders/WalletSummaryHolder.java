/*
 * Holds the five text views of one wallet transaction row as public fields, bound in the
 * constructor; callers write the amount, type, date, order id and description straight into them.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;

public class WalletSummaryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.transaction_amount)
    public TextView transactionAmount;

    @BindView(R.id.transaction_type)
    public TextView transactionType;

    @BindView(R.id.transaction_date)
    public TextView transactionDate;

    @BindView(R.id.transaction_order_id)
    public TextView transactionOrderId;

    @BindView(R.id.transaction_order_desc)
    public TextView transactionOrderDesc;

    /**
     * Not set here; it defaults to 0 until a caller assigns it.
     */
    public int position;

    public WalletSummaryHolder(View view){
        super(view);
        ButterKnife.bind(this,view);
    }
}
