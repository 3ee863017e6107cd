/*
 * Shows location clusters as expandable groups whose children are checkbox rows, and keeps a
 * single selected location. Callers supply clusters through setData and any prior choice through
 * setSelectedValue. Binding a child reads selectedIds to set its box, and the box's listener
 * rewrites selectedValue and selectedIds together. Groups open and close only through their
 * container's click listener, which asks the expandable item manager to toggle them. Item ids come
 * from the cluster and location ids, which the stable-id setting relies on.
 */
package com.talrolio.fitternity.adapters;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.search.Location;
import com.talrolio.fitternity.models.search.Locationcluster;
import com.talrolio.fitternity.view.widget.ExpandableItemIndicator;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterLocationExpandableAdapter extends
        AbstractExpandableItemAdapter<SearchFilterLocationExpandableAdapter.GroupViewHolder, SearchFilterLocationExpandableAdapter.ChildViewHolder> {
    private final RecyclerViewExpandableItemManager mExpandableItemManager;
    /**
     * Chosen locations, returned live by getSelectedValue; any checkbox change leaves it with zero
     * or one entry.
     */
    List<Location> selectedValue = new ArrayList<>();
    /**
     * Ids that alreadySelected checks to decide each checkbox's state on bind. Filled by
     * setSelectedValue and kept in step with checking or unchecking a box.
     */
    List<Long> selectedIds = new ArrayList<>();
    Location previouslySelectedLocation;
    /**
     * Indexed by group position; each cluster's locations are its children, indexed by child
     * position.
     */
    List<Locationcluster> data = new ArrayList<>();
    /**
     * Checkbox of the row last recorded as selected, unchecked when a different box is checked.
     */
    CheckBox previouslySelected;

    public void setData(List<Locationcluster> data) {
        // Clearing before reassigning empties the list passed in the previous call, since that
        // list was stored as is.
        this.data.clear();
        this.data = data;
        notifyDataSetChanged();
    }

    private interface Expandable extends ExpandableItemConstants {
    }

    public SearchFilterLocationExpandableAdapter(RecyclerViewExpandableItemManager expandableItemManager) {
        mExpandableItemManager = expandableItemManager;

        // ExpandableItemAdapter requires stable IDs
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return data.get(groupPosition).getLocations().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids come from the models' _id values, which must stay unique and fixed
        // for stable ids to hold.
        return data.get(groupPosition).get_id();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return data.get(groupPosition).getLocations().get(childPosition).get_id();
    }

    /**
     * True only when the location's id is among selectedIds. The checkbox state alone does not
     * affect the result.
     */
    public boolean alreadySelected(Location region) {

        // Both prints serialise to JSON on every call, and binding a child calls this twice.
        System.out.println("Selected Item :: " + new Gson().toJson(region));
        System.out.println("Selected Values :: " + new Gson().toJson(selectedValue));
        if (selectedIds.contains(region.get_id()))
            return true;
        else
            return false;

    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_cluster_item, parent, false);
        return new GroupViewHolder(v);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_item, parent, false);
        return new ChildViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
                // set listeners
        holder.container.setOnClickListener(view -> {
            // groupPosition is captured when the row is bound, and each bind replaces the
            // listener.
            if (isGroupExpanded(groupPosition)) {
                mExpandableItemManager.collapseGroup(groupPosition);
            } else {
                mExpandableItemManager.expandGroup(groupPosition);
            }
        });
        // set text
        holder.clusterName.setText(data.get(groupPosition).getName());
        // set expand state
        final int expandState = holder.getExpandStateFlags();

        // The indicator is updated only when the library marks the flags as updated, and it
        // animates only if the expanded state itself changed, as when a click opens the group.
        if ((expandState & ExpandableItemConstants.STATE_FLAG_IS_UPDATED) != 0) {
            final boolean animateIndicator = ((expandState & ExpandableItemConstants.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0);
            final boolean isExpanded = (expandState & ExpandableItemConstants.STATE_FLAG_IS_EXPANDED) != 0;

            holder.mIndicator.setExpandedState(isExpanded, animateIndicator);
        }else{
            Log.d("TAG", "teste");

        }
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {

        final Location location = data.get(groupPosition).getLocations().get(childPosition);
        // set text
        holder.regionCB.setText(location.getName());

        // mark as checked
        holder.regionCB.setOnCheckedChangeListener(null);
        // The old listener was removed just above, so this setChecked on a recycled row cannot run
        // another location's listener and change the selection.
        holder.regionCB.setChecked(alreadySelected(location));
        if (alreadySelected(location)) {
            previouslySelected = holder.regionCB;
        }
        holder.regionCB.setOnCheckedChangeListener((b, isChecked) -> {
            if (isChecked) {
                // Unchecking the old box runs its own listener first, which clears both lists. For
                // example, with A selected, checking B unchecks A, then the lists are cleared
                // again and end as [B] and [B's id].
                if (previouslySelected != null && previouslySelected != holder.regionCB)
                    previouslySelected.setChecked(false);
                selectedValue.clear();
                selectedIds.clear();
                previouslySelected = holder.regionCB;
                selectedValue.add(location);
                selectedIds.add(location.get_id());
            } else {
                // Unchecking the selected box leaves no selection at all.
                selectedValue.clear();
                selectedIds.clear();
                previouslySelectedLocation = null;
                previouslySelected = null;
            }
        });
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false keeps the library from expanding on a row click, leaving the container
        // listener as the only toggle.
        return false;
    }

    private boolean isGroupExpanded(int groupPosition) {
        return mExpandableItemManager.isGroupExpanded(groupPosition);
    }

    static class GroupViewHolder extends AbstractExpandableItemViewHolder {
        @BindView(R.id.container)
        public FrameLayout container;
        @BindView(R.id.cluster_name)
        TextView clusterName;
        @BindView(R.id.expand_state)
        ExpandableItemIndicator mIndicator;

        GroupViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    static class ChildViewHolder extends AbstractExpandableItemViewHolder {

        @BindView(R.id.cbRegion)
        CheckBox regionCB;

        ChildViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Removing the button drawable leaves only the checkbox text visible.
            regionCB.setButtonDrawable(null);

        }
    }

    /**
     * Returns the adapter's own list, so later checkbox changes show up in it.
     */
    public List<Location> getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(List<Location> selectedValue) {
        // The given list is kept, not copied, so later checkbox changes clear and refill it.
        this.selectedValue = selectedValue;
        this.selectedIds.clear();
        // selectedIds is rebuilt from every given location. previouslySelectedLocation ends as the
        // last one, or is left unchanged if the list is empty.
        for (Location location : this.selectedValue){
            this.selectedIds.add(location.get_id());
            previouslySelectedLocation = location;
        }

    }



}
