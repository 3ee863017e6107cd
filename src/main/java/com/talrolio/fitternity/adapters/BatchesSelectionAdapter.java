/*
 * Expandable single-choice list of batches: each group is a BatchList shown as a radio header
 * labelled Batch n, and its children are the Batch entries in it, each shown as weekday and slot
 * time. Choosing a header stores its radio button, tagged with the group position, and the chosen
 * BatchList. It then rebinds everything so that only the header whose position matches the tag
 * shows checked. getBatchName and getSelectedBatch read that choice back, and setBatches replaces
 * the data.
 */
package com.talrolio.fitternity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.BatchList;
import com.talrolio.fitternity.models.vendor.Batch;
import com.talrolio.fitternity.utils.Utilities;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BatchesSelectionAdapter extends AbstractExpandableItemAdapter<BatchesSelectionAdapter.GroupViewHolder, BatchesSelectionAdapter.ChildViewHolder> {

    /**
     * Last tapped header radio; its tag holds the chosen group position, which getBatchName and
     * onBindGroupViewHolder read.
     */
    RadioButton selectedRadioButton;
    BatchList selectedBatch;
    List<BatchList> batches = new ArrayList<>();

    public BatchesSelectionAdapter(RecyclerViewExpandableItemManager expMgr) {
        // Stable ids here are built from positions by getGroupId and getChildId.
        setHasStableIds(true);
    }

    /**
     * The caller's list replaces the current one after the old one, unless it is the same list,
     * has been cleared.
     */
    public void setBatches(List<BatchList> batches) {
        if (this.batches != batches)
            this.batches.clear();
        this.batches = batches;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // One group per BatchList; getChildCount reads that BatchList's size.
        return batches.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return batches.get(groupPosition).size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id, which stays distinct while each group has fewer than
        // 100 children: group 2, child 5 gives 205.
        return groupPosition * 100 + childPosition;
    }

    public BatchList getGroupItem(int index) {
        return batches.get(index);
    }

    public Batch getChildItem(int index, int innerindex) {
        return getGroupItem(index).get(innerindex);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.batch_selection_header, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.batch_selection_body, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
        holder.batchRadio.setText("Batch " + (groupPosition + 1));

        // Compares the stored tag with this group, so a recycled header shows checked only for the
        // chosen position.
        if (selectedRadioButton != null) {
            if ((int) selectedRadioButton.getTag() == groupPosition) {
                holder.batchRadio.setChecked(true);
            } else {
                holder.batchRadio.setChecked(false);
            }
        } else {
            holder.batchRadio.setChecked(false);
        }

        // Unchecks the old view, checks this one and records the choice, then rebinds all rows so
        // every visible header matches the new tag.
        holder.batchRadio.setOnClickListener((v) -> {
            if (selectedRadioButton != null)
                selectedRadioButton.setChecked(false);
            holder.batchRadio.setChecked(true);

            selectedRadioButton = holder.batchRadio;
            selectedRadioButton.setTag(groupPosition);
            selectedBatch = getGroupItem(groupPosition);
            notifyDataSetChanged();
        });
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // Joins the slot's weekday, passed through Utilities.getNameCase, and its slot time with "
        // | ".
        holder.batchText.setText(Utilities.getNameCase(getChildItem(groupPosition, childPosition).getSlots().getWeekday()) + " | " + getChildItem(groupPosition, childPosition).getSlots().getSlotTime());
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false keeps header taps from expanding or collapsing groups.
        return false;
    }

    public String getBatchName() {
        // Tag 2 gives Batch 3; an empty string means nothing has been chosen.
        return selectedRadioButton != null ? "Batch " + ((int) selectedRadioButton.getTag() + 1) : "";
    }

    public BatchList getSelectedBatch() {
        return selectedBatch;
    }

    public static class GroupViewHolder extends AbstractExpandableItemViewHolder {
        @BindView(R.id.batch_radio)
        RadioButton batchRadio;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ChildViewHolder extends AbstractExpandableItemViewHolder {

        @BindView(R.id.batch_text)
        TextView batchText;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
