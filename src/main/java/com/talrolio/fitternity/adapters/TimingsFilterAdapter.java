/*
 * Shows a single-choice list of time-of-day checkboxes that starts with three fixed entries, and
 * tracks which entry the user picked. onBindViewHolder sets each row's label and checked state
 * from selectedWorkout, then installs a listener that keeps at most one box checked by unchecking
 * the box held in previouslySelectedCb. The choice is read back through getSelectedWorkout as the
 * entry's string, not its position.
 */
package com.talrolio.fitternity.adapters;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimingsFilterAdapter extends RecyclerView.Adapter<TimingsFilterAdapter.ViewHolder> {
    /**
     * The three entries are always present; setWorkouts appends to them rather than replacing
     * them, so after setWorkouts(["Night"]) there are four rows.
     */
    List<String> timeRanges = new ArrayList<>(Arrays.asList("Morning", "Afternoon", "Evening"));

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_item, parent, false);
        return new ViewHolder(view);
    }

    CheckBox previouslySelectedCb;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.checkBox.setText(String.format("%s", Utilities.getNameCase(getKey(position))));
        // The old listener is removed before setChecked, so restoring a recycled row's checked
        // state cannot fire a listener and change the selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(alreadySelected(getItem(position)));

        // Checking this box unchecks the last touched box and records this row's item as the
        // selection. Unchecking it clears the selection if this row's item was selected.
        holder.checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (!isChecked) {
                if (alreadySelected(getItem(position)))
                    selectedWorkout = null;
                if (previouslySelectedCb == holder.checkBox)
                    previouslySelectedCb = null;
                return;
            }
            // The old box is unchecked before selectedWorkout is reassigned. Its listener then
            // still sees its own item as selected and nulls both fields, and the next two lines
            // set the new values. In the other order, that listener would clear the new selection.
            if (previouslySelectedCb != null && previouslySelectedCb != holder.checkBox)
                previouslySelectedCb.setChecked(false);
            previouslySelectedCb = holder.checkBox;
            selectedWorkout = getItem(position);
        });
    }


    String selectedWorkout;

    /**
     * Matching ignores case, so a selection of "morning" checks the "Morning" row; with no
     * selection, every row is unchecked.
     */
    private boolean alreadySelected(String item) {
        if (selectedWorkout != null) {
            return selectedWorkout.equalsIgnoreCase(item);
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return timeRanges.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Typeface face = Typeface.createFromAsset(itemView.getContext().getAssets(),
                    "fonts/Raleway-Regular_2.otf");
            checkBox.setTypeface(face);
        }
    }

    private String getItem(int position) {
        return this.timeRanges.get(position);
    }

    private String getKey(int position) {
        return getItem(position);
    }

    public void setWorkouts(List<String> items) {
        this.timeRanges.addAll(items);
        notifyDataSetChanged();
    }

    public String getSelectedWorkout() {
        return selectedWorkout;
    }

}
