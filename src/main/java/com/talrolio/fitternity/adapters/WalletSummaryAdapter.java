/*
 * Lists wallet activity as one header row followed by one row per transaction. Position 0 is
 * always the header, showing the wallet balance, the FitCash-plus balance and description, and a
 * button that calls AddMoreMoney. Positions from 1 on map to mWalletDataList at the position minus
 * one. The header is bound with ButterKnife, while transaction rows use WalletSummaryHolder and
 * show a signed, coloured amount, the description, order id, type and creation time. The balance
 * and FitCash-plus data come in through setters rather than through the list.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.holders.WalletSummaryHolder;
import com.talrolio.fitternity.models.WalletSummary;
import com.talrolio.fitternity.models.WalletSummaryDataModel;

import java.util.ArrayList;

public class WalletSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The transaction type that gets a minus sign and red text. It is compared ignoring case, and
     * any other type is shown as a credit.
     */
    public static final String DEBIT = "DEBIT";
    private ArrayList<WalletSummaryDataModel> mWalletDataList;
    WalletSummaryDataModel walletSummaryDataModel;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int HEADER = 1;
    public static final int TRANSACTIONS = 2;
    /**
     * Shown in the header. setBalance does not refresh, so set it before the header binds or
     * refresh afterwards; a null value prints as "null" after the currency text.
     */
    private String balance;
    private WalletSummary.FitCash fitCashPlus;
    String walletAmount;
    View view;
    private Context context;
    AddMoreMoney addMoreMoneyListener;

    public interface AddMoreMoney {
        void addMoney();
    }

    public void setAddMoreMoneyListener(AddMoreMoney addMoreMoneyListener) {
        this.addMoreMoneyListener = addMoreMoneyListener;
    }

    /**
     * Must be set to a non-null value before the header binds, since binding reads its balance and
     * info; this setter refreshes the whole list.
     */
    public void setFitCashPlus(WalletSummary.FitCash fitCashPlus) {
        this.fitCashPlus = fitCashPlus;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so addData and getWalletDataList act on that same
     * object.
     */
    public WalletSummaryAdapter(Context context, ArrayList<WalletSummaryDataModel> mWalletDataList, String walletAmount) {
        this.mContext = context;
        this.mWalletDataList = mWalletDataList;
        this.walletAmount = walletAmount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_summary_view, parent, false);
            return new WalletSummaryHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The row's context is saved for reading the currency string.
        context = holder.itemView.getContext();
        if (getItemViewType(position) == HEADER) {
            HeaderViewHolder myViewHolder = (HeaderViewHolder) holder;
            // Both amounts read, for example, "<rupee string> 1200", with the currency text and
            // the value joined by a space.
            myViewHolder.balance.setText(String.format("%s %s", context.getResources().getString(R.string.Rs), balance));
            myViewHolder.fitcashPlusBalance.setText(String.format("%s %s", context.getResources().getString(R.string.Rs), fitCashPlus.getBalance()));
            myViewHolder.fitCashPlusDescription.setText(fitCashPlus.getInfo().getDescription());
            // The history heading shows only when there is at least one transaction.
            if (mWalletDataList.size() == 0) {
                myViewHolder.tvTransactionHistory.setVisibility(View.GONE);
            } else {
                myViewHolder.tvTransactionHistory.setVisibility(View.VISIBLE);
            }
            // The click handler is attached only if a listener is already set; a listener set
            // later takes effect when the header binds again.
            if (addMoreMoneyListener != null) {

                myViewHolder.addFitCash.setOnClickListener(view -> {

                    addMoreMoneyListener.addMoney();
                });
            }
        } else {
            // list items are offset by one for the header row
            WalletSummaryHolder walletSummaryHolder = (WalletSummaryHolder) holder;
            // For example, position 1 reads the first transaction.
            walletSummaryDataModel = mWalletDataList.get(position - 1);
            if (walletSummaryDataModel.getType().equalsIgnoreCase(DEBIT)) {
                // A DEBIT of 250 reads "-<rupee string> 250" in red, and a credit of 250 reads
                // "+<rupee string> 250" in green.
                walletSummaryHolder.transactionAmount.setText(String.format("-%s %d",
                        context.getResources().getString(R.string.Rs), walletSummaryDataModel.getAmount()));
                walletSummaryHolder.transactionAmount.setTextColor(Color.RED);
            } else {
                walletSummaryHolder.transactionAmount.setText(String.format("+%s %d",
                        context.getResources().getString(R.string.Rs), walletSummaryDataModel.getAmount()));
                walletSummaryHolder.transactionAmount.setTextColor(Color.GREEN);
            }
            walletSummaryHolder.transactionOrderDesc.setText(walletSummaryDataModel.getDescription());
            // Only positive order IDs are written; a null or zero ID clears the field.
            if (walletSummaryDataModel.getOrderId() != null && walletSummaryDataModel.getOrderId() > 0) {
                walletSummaryHolder.transactionOrderId.setText("Order Id : " + "" + walletSummaryDataModel.getOrderId());
            } else {
                walletSummaryHolder.transactionOrderId.setText("");
            }
            walletSummaryHolder.transactionType.setText(walletSummaryDataModel.getType());
            walletSummaryHolder.transactionDate.setText(walletSummaryDataModel.getCreatedAt());

        }
    }

    @Override
    public int getItemCount() {
        // Both branches equal one plus the list size, so an empty list still shows the header
        // alone.
        if (mWalletDataList.size() == 0) {
            return 1;
        } else {
            return 1 + mWalletDataList.size();
        }
    }

    /**
     * Clears before copying, so passing the list from getWalletDataList, which is the same object,
     * would leave it empty.
     */
    public void addData(ArrayList<WalletSummaryDataModel> mWalletDataList) {
        this.mWalletDataList.clear();
        this.mWalletDataList.addAll(mWalletDataList);
        notifyDataSetChanged();
    }

    public ArrayList<WalletSummaryDataModel> getWalletDataList() {
        return this.mWalletDataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a transaction.
        if (position == 0) {
            return HEADER;
        } else {
            return TRANSACTIONS;
        }
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fitcash_plus_balance)
        TextView fitcashPlusBalance;
        @BindView(R.id.addFitCash)
        Button addFitCash;
        @BindView(R.id.fitcash_plus_arrow)
        ImageView fitcashPlusArrow;
        @BindView(R.id.wallet_imageview)
        ImageView walletImageview;
        @BindView(R.id.tv_yourWalletBalance)
        TextView tvYourWalletBalance;
        @BindView(R.id.rl_walletAmount)
        RelativeLayout rlWalletAmount;
        @BindView(R.id.tv_transactionHistory)
        TextView tvTransactionHistory;
        @BindView(R.id.fitcashplus_description)
        TextView fitCashPlusDescription;
        @BindView(R.id.tv_walletAmount)
        TextView balance;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class, which fails if any of
            // these views is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
