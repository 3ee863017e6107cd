/*
 * Lists rewards as checkboxes and lets the user tick at most the model's selection limit.
 * setRewardsListOutputModel appends the model's rewards and sets the limit. The check listener
 * keeps selectedReward in step with the boxes and calls OfferSelectionListener each time a
 * selection is accepted. getSelectedReward exposes the chosen rewards, and clearSelection empties
 * them and redraws the list.
 */
package com.talrolio.fitternity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.rewards.Reward;
import com.talrolio.fitternity.models.rewards.RewardsListOutputModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseOffersAdapter extends RecyclerView.Adapter<ChooseOffersAdapter.ViewHolder> {
    List<Reward> rewardsList = new ArrayList<>();
    RewardsListOutputModel rewardsListOutputModel;
    /**
     * Starts at 0, so no box can be checked until setRewardsListOutputModel supplies a limit.
     */
    int limit = 0;
    int selectedItem =0;
    List<Reward> selectedReward = new ArrayList<>();

    OfferSelectionListener offerSelectionListener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.choose_offers_item, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.checkBox.setText(getItem(position).getTitle());
        // Detached before setChecked so restoring a recycled box's state does not fire the
        // previous row's listener and change selectedReward.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(alreadySelected(getItem(position)));
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Reward reward = getItem(position);
                if (reward != null && isChecked && !alreadySelected(reward)) {
                    // With limit 2 and two rewards chosen, a third tick is undone at once; that
                    // setChecked(false) re-enters this listener through the unchecked branch,
                    // where remove finds nothing.
                    if (selectedReward.size()>=limit){
                        buttonView.setChecked(false);
                        return;
                    }
                    // The listener is told before the reward is added, so it still sees the
                    // previous selection list.
                    if (offerSelectionListener != null)
                        offerSelectionListener.offerSelected();
                    selectedReward.add(reward);

                } else if (reward != null && !isChecked)
                    selectedReward.remove(reward);
            }
        });

    }

    @Override
    public int getItemCount() {
        return rewardsList != null ? rewardsList.size() : 0;
    }


    public Reward getItem(int position) {
        return rewardsList.get(position);
    }


    /**
     * Appends rather than replaces, so calling setRewardsListOutputModel twice keeps the earlier
     * rewards too.
     */
    private void add(List<Reward> reward) {
        rewardsList.addAll(reward);
        notifyDataSetChanged();
    }

    public void setRewardsListOutputModel(RewardsListOutputModel rewardsListOutputModel) {
        this.rewardsListOutputModel = rewardsListOutputModel;
        add(rewardsListOutputModel.getRewards());
        limit = rewardsListOutputModel.getSelectionLimit();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        CheckBox checkBox;
        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.choose_offers_item_check);
        }
    }

    private boolean alreadySelected(Reward reward){
        return selectedReward.contains(reward);
    }

    public void setOfferSelectionListener(OfferSelectionListener offerSelectionListener){
        this.offerSelectionListener = offerSelectionListener;
    }

    /**
     * Empties the selection and rebinds every row so all boxes show unchecked; with nothing
     * selected it does nothing.
     */
    public void clearSelection(){
        if (selectedReward.size()>0){
            selectedReward.removeAll(getSelectedReward());
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, so callers see later changes and their own edits affect the
     * adapter.
     */
    public List<Reward> getSelectedReward() {
        return selectedReward;
    }

    public interface OfferSelectionListener{
        void offerSelected();
    }
}
