/*
 * Single-choice list of batches: each row shows a radio labelled by its 1-based position and text
 * from batchStringList. A tap checks that row, unchecks the previous one and passes the BatchList
 * at the same index to the listener. Row count comes from batchStringList while the reported item
 * comes from batchList, so the two lists must line up by index. Selection lives in
 * selectedPosition for rebinding and in selectedRadioButton for unchecking a view still on screen.
 */
package com.talrolio.fitternity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.BatchList;

import java.util.ArrayList;
import java.util.List;

public class BatchesAdapter extends RecyclerView.Adapter<BatchesAdapter.ViewHolder> {

    List<String> batchStringList = new ArrayList<>();
    List<BatchList> batchList = new ArrayList<>();
    private RadioButton selectedRadioButton;
    /**
     * NO_POSITION means nothing has been chosen yet, so every row binds unchecked.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private onBatchClickListener mListener;

    public BatchesAdapter(onBatchClickListener mListener, List<String> batchStringList, List<BatchList> batchList) {
        this.mListener = mListener;
        this.batchStringList = batchStringList;
        this.batchList = batchList;
    }

    @NonNull
    @Override
    public BatchesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.batch_item_list, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchesAdapter.ViewHolder holder, int position) {
        // The selection is tracked by adapter position, so a row shows checked exactly when
        // it is the last one tapped.
        if (position == selectedPosition) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }
        // Position 0 is labelled Batch 1, and position 2 is labelled Batch 3.
        holder.radio.setText("Batch " + (position + 1));
        holder.batchText.setText(getItem(position));
        holder.itemView.setOnClickListener((v) -> {
            holder.radio.setChecked(true);

            // Unchecks the earlier button view at once; this is skipped when it is this same view,
            // as on a repeat tap.
            if (selectedRadioButton != null) if (selectedRadioButton != holder.radio)
                selectedRadioButton.setChecked(false);

            selectedRadioButton = holder.radio;
            // Rebinding the old position also fixes its row when its view was recycled and the
            // stored button no longer shows it.
            if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition != position)
                notifyItemChanged(selectedPosition);
            selectedPosition = position;
            if (mListener != null)
                mListener.onSlotClicked(batchList.get(position));
        });
        // Routes radio taps through the row handler so both paths update the selection the same
        // way.
        holder.radio.setOnClickListener(v -> holder.itemView.performClick());
    }

    @Override
    public int getItemCount() {
        return batchStringList.size();
    }

    private String getItem(int index) {
        return batchStringList.get(index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio)
        RadioButton radio;

        @BindView(R.id.batch_text)
        TextView batchText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface onBatchClickListener {
        void onSlotClicked(BatchList batch);
    }
}
