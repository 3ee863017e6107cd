/*
 * Shows bank names as single-choice radio rows and reports the tapped bank to a listener. The
 * choice is stored as the bank name, so a recycled row rebinds with the right checked state. The
 * last checked RadioButton is also kept, so a tap can uncheck it directly without rebinding the
 * list.
 */
package com.talrolio.fitternity.payment.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;

import java.util.ArrayList;
import java.util.List;

public class EmiAdapter extends RecyclerView.Adapter<EmiAdapter.ViewHolder> {

    List<String> bankList = new ArrayList<>();
    EMIBankSelectedListener listener;
    /**
     * The RadioButton currently showing the selected bank; the selection itself is kept by bank name.
     */
    private RadioButton previouslySelectedRadio;
    /**
     * Null until the first tap, so no row starts checked; rows are matched by equals, so duplicate
     * names would all show as checked.
     */
    private String selectedBank;

    /**
     * The given list is kept by reference, not copied. clear() empties the list held before it,
     * unless it is the same list, and then every row is rebound.
     */
    public void setBankList(List<String> bankList) {
        if (this.bankList != bankList)
            this.bankList.clear();
        this.bankList = bankList;
        notifyDataSetChanged();
    }

    public void setListener(EMIBankSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public EmiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emi_item, parent, false);
        EmiAdapter.ViewHolder viewHolder = new EmiAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EmiAdapter.ViewHolder holder, int position) {
        holder.bankName.setText(bankList.get(position));
        // equals is called on the list entry, so a null selectedBank simply matches nothing.
        if (bankList.get(position).equals(selectedBank)) {
            holder.bankName.setChecked(true);
            previouslySelectedRadio = holder.bankName;
        } else
            holder.bankName.setChecked(false);

        // Unchecks the old radio, checks this one, stores the name and then notifies the listener,
        // which may be unset.
        holder.itemView.setOnClickListener(v -> {
            if (previouslySelectedRadio != null)
                previouslySelectedRadio.setChecked(false);
            holder.bankName.setChecked(true);
            previouslySelectedRadio = holder.bankName;
            selectedBank = bankList.get(position);
            if (listener != null)
                listener.onBankSelected(bankList.get(position));
        });

        // Sends radio taps to the row's click handler, so both paths run the same selection steps.
        holder.bankName.setOnClickListener(v -> {
            holder.itemView.performClick();
        });

    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    public interface EMIBankSelectedListener {
        void onBankSelected(String bankName);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The RadioButton also carries the bank name as its text.
         */
        RadioButton bankName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bankName = itemView.findViewById(R.id.emi_bank_name_tv);
        }
    }
}
