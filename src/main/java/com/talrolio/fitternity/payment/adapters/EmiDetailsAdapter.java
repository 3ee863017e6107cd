/*
 * Lists EMI plans, each titled with its months and annual rate, with a collapsible panel showing
 * the EMI, the amount payable to the bank and the order amount. One row at a time is checked and
 * expanded. selectedPosition drives binding, while selectedRadio and previouslyExpandedView let a
 * tap collapse and uncheck the old row without rebinding. Tapping a row or its radio reports that
 * plan's bank code. The order amount comes from setServiceAmount and is shown in every row; if it
 * is never set, string concatenation prints "₹null".
 */
package com.talrolio.fitternity.payment.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.payment.models.emi.EmiDatum;

import java.util.ArrayList;
import java.util.List;

public class EmiDetailsAdapter extends RecyclerView.Adapter<EmiDetailsAdapter.ViewHolder> {

    List<EmiDatum> emiData = new ArrayList<>();
    /**
     * Panel of the last selected row; being null before any selection is what allows the default
     * selection in onBindViewHolder.
     */
    View previouslyExpandedView;
    String serviceAmount;
    EMIOptionSelectedListener listener;
    RadioButton selectedRadio;
    /**
     * NO_POSITION equals no adapter position, so before any tap every row binds collapsed and
     * unchecked.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * The list is kept by reference, not copied. clear() empties the previously held list, unless
     * it is the same list, before it is replaced.
     */
    public void setEmiData(List<EmiDatum> emiData) {
        if (this.emiData != emiData)
            this.emiData.clear();
        this.emiData = emiData;
        notifyDataSetChanged();
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setListener(EMIOptionSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public EmiDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emi_detail_item, parent, false);
        EmiDetailsAdapter.ViewHolder viewHolder = new EmiDetailsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EmiDetailsAdapter.ViewHolder holder, int position) {
        // For example, 12 months at rate 13 reads "12 months @ 13% pa".
        holder.emiTitle.setText(emiData.get(position).getMonths() + " months" + " @ " + emiData.get(position).getRate() + "% pa");

        // Expanded and checked state follow the position last clicked. Holders are recycled,
        // so the state is reset explicitly in both branches.
        if (position == selectedPosition) {
            holder.expandedView.setVisibility(View.VISIBLE);
            previouslyExpandedView = holder.expandedView;
        } else {
            holder.expandedView.setVisibility(View.GONE);
        }
        if (position == selectedPosition) {
            holder.emiDurationRb.setChecked(true);
            selectedRadio = holder.emiDurationRb;
        } else {
            holder.emiDurationRb.setChecked(false);
        }

        holder.emiAmountLable.setText("EMI");
        // The getter values are joined to the rupee sign as they are, with no number formatting.
        holder.emiAmount.setText("₹" + emiData.get(position).getEmi());

        holder.totalAmountLabel.setText("Amount Payable to bank");
        holder.totalAmount.setText("₹" + emiData.get(position).getTotalAmount());

        holder.totalServiceAmountLabel.setText("Order Amount");
        holder.totalServiceAmount.setText("₹" + serviceAmount);

        // Steps: uncheck the old radio, check this one, collapse the old panel, expand this one,
        // store the position, then send the plan's bank code. With no listener the tap only logs.
        holder.itemView.setOnClickListener(v -> {
            if (selectedRadio != null)
                selectedRadio.setChecked(false);
            holder.emiDurationRb.setChecked(true);
            selectedRadio = holder.emiDurationRb;
            if (previouslyExpandedView != null)
                previouslyExpandedView.setVisibility(View.GONE);
            holder.expandedView.setVisibility(View.VISIBLE);
            previouslyExpandedView = holder.expandedView;
            selectedPosition = position;
            if (listener != null) {
                listener.selectedEmi(emiData.get(position).getBankCode());
            } else Log.d(getClass().getSimpleName(), "onBindViewHolder: Please set a bookListener.");
        });

        // Radio taps run the row's click handler, so the selection and the callback stay in one
        // place.
        holder.emiDurationRb.setOnClickListener(v -> {
            holder.itemView.performClick();
        });

        // Select and expand the first option by default
        if (previouslyExpandedView == null && position == 0)
            holder.itemView.performClick();

    }


    @Override
    public int getItemCount() {
        // The count comes from the list held by reference, so it follows that list as it is when
        // read.
        return emiData.size();
    }

    public interface EMIOptionSelectedListener {
        void selectedEmi(String bankCode);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView emiTitle;
        /**
         * The RadioButton marks the chosen plan; expandedView is the panel shown only for the
         * selected row.
         */
        private final RadioButton emiDurationRb;
        private final View expandedView;
        private final TextView emiAmountLable;
        private final TextView emiAmount;
        private final TextView totalAmountLabel;
        private final TextView totalAmount;
        private final TextView totalServiceAmountLabel;
        private final TextView totalServiceAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            emiTitle = itemView.findViewById(R.id.emi_duration_title);
            emiDurationRb = itemView.findViewById(R.id.emi_duration_rb);
            expandedView = itemView.findViewById(R.id.expanded_view);
            emiAmount = itemView.findViewById(R.id.emi_amount);
            emiAmountLable = itemView.findViewById(R.id.emi_amount_label);
            totalAmount = itemView.findViewById(R.id.total_amount);
            totalAmountLabel = itemView.findViewById(R.id.total_amount_label);
            totalServiceAmount = itemView.findViewById(R.id.emi_service_amount);
            totalServiceAmountLabel = itemView.findViewById(R.id.emi_service_amount_label);

        }
    }
}
