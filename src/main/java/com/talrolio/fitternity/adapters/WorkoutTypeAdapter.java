/*
 * Shows a list of Workout entries as checkboxes in a RecyclerView, each labelled with its key and
 * count, and tracks which entries are ticked. setWorkouts appends entries and triggers a full
 * rebind. onBindViewHolder restores each box's checked state from selectedWorkout, then installs a
 * listener that adds or removes that row's Workout as the box changes. getSelectedWorkout hands
 * out the list field itself, and setSelectedWorkout swaps in the caller's list, so later ticks add
 * to and remove from that same list.
 */
package com.talrolio.fitternity.adapters;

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
import com.talrolio.fitternity.models.guavapass.result.Workout;
import com.talrolio.fitternity.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class WorkoutTypeAdapter extends RecyclerView.Adapter<WorkoutTypeAdapter.ViewHolder> {

    /**
     * Rows shown. The list only grows, because setWorkouts appends rather than replaces.
     */
    List<Workout> workouts = new ArrayList<>();
    List<Workout> selectedWorkout = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The label is the key passed through Utilities.getNameCase, followed by the count in
        // parentheses, for example a count of 12 gives "... (12)".
        holder.checkBox.setText(String.format("%s (%d)", Utilities.getNameCase(getKey(position)), getCount(position)));
        // Detach the listener so restoring the checked state doesn't alter the selection
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(alreadySelected(getItem(position)));

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the box changes, not taken from the bound position,
                // because the row may have moved since binding. NO_POSITION means the holder is
                // not currently placed in the list, so the change is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Workout w = getItem(pos);
                if (isChecked) {
                    // The contains check keeps at most one entry per Workout, as judged by equals.
                    if (w != null && !alreadySelected(w)) selectedWorkout.add(w);
                } else
                    selectedWorkout.remove(w);
            }


        });
    }

    private boolean alreadySelected(Workout w) {
        return selectedWorkout.contains(w);
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The font is loaded from assets again for every holder created.
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Raleway-Regular_2.otf");
            checkBox.setTypeface(font);
        }
    }

    private Workout getItem(int position) {
        return workouts.get(position);
    }

    private String getKey(int position) {
        return getItem(position).getKey();
    }

    private int getCount(int position) {
        return getItem(position).getCount();
    }

    public void setWorkouts(List<Workout> workoutList) {
        this.workouts.addAll(workoutList);
        notifyDataSetChanged();
    }

    public List<Workout> getSelectedWorkout() {
        return selectedWorkout;
    }

    public void setSelectedWorkout(List<Workout> selectedWorkout) {
        this.selectedWorkout = selectedWorkout;
    }

}
