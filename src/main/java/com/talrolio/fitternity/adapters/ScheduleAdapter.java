/*
 * Shows a schedule as an expandable list in which each BatchList is a group titled "Batch n". Each
 * Batch in the group is a child row showing its slot's weekday and time. setBatches replaces the
 * data and refreshes the list, and the group and child counts read straight from that list. Groups
 * cannot be expanded or collapsed by tapping, because onCheckCanExpandOrCollapseGroup always
 * declines.
 */
package com.talrolio.fitternity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ScheduleAdapter extends AbstractExpandableItemAdapter<ScheduleAdapter.GroupViewHolder, ScheduleAdapter.ChildViewHolder>
{
	List<BatchList> batches = new ArrayList<>();

	public ScheduleAdapter(RecyclerViewExpandableItemManager recyclerViewExpandableItemManager)
	{
		// With stable ids on, the list tracks rows by the ids from getGroupId and getChildId
		// instead of by adapter position alone.
		setHasStableIds(true);
	}

	public void setBatches(List<BatchList> batches)
	{
		// The old list is cleared only when a different list arrives; clearing when the caller
		// passes the same instance would empty the new data. Clearing also empties the caller's
		// earlier list, because the adapter holds that list by reference.
		if (this.batches != batches)
		{
			this.batches.clear();
		}
		this.batches = batches;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount()
	{
		return batches.size();
	}

	@Override
	public int getChildCount(int groupPosition)
	{
		return batches.get(groupPosition).size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// Child ids are built from both positions: group 2, child 5 gives 205.
		return groupPosition * 100 + childPosition;

	}

	private BatchList getGroupItem(int groupPosition)
	{
		return batches.get(groupPosition);
	}

	private Batch getChildItem(int groupPosition, int childPosition)
	{
		return getGroupItem(groupPosition).get(childPosition);
	}

	@Override
	public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType)
	{
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_header, parent, false);
		return new GroupViewHolder(v);
	}

	@Override
	public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType)
	{
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_body, parent, false);
		return new ChildViewHolder(v);
	}

	@Override
	public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType)
	{
		// Titles count from one, so group 0 reads "Batch 1".
		holder.batchName.setText("Batch " + (groupPosition + 1));
		// The first header has no divider above it; every later header shows one to separate it
		// from the group before.
		if (groupPosition == 0)
		{
			holder.divider.setVisibility(View.GONE);
		}
		else
		{
			holder.divider.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType)
	{
		// The weekday goes through Utilities.getNameCase before display, while the slot time is
		// shown as stored.
		holder.weekDay.setText(Utilities.getNameCase(getChildItem(groupPosition, childPosition).getSlots().getWeekday()));
		holder.slotText.setText(getChildItem(groupPosition, childPosition).getSlots().getSlotTime());
	}

	@Override
	public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand)
	{
		// Returning false means taps on a header never toggle its group.
		return false;
	}

	static class GroupViewHolder extends AbstractExpandableItemViewHolder
	{
		@BindView(R.id.batchName)
		TextView	batchName;
		@BindView(R.id.divider)
		View		divider;

		GroupViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	static class ChildViewHolder extends AbstractExpandableItemViewHolder
	{
		@BindView(R.id.weekDay)
		TextView	weekDay;
		@BindView(R.id.slotText)
		TextView	slotText;

		ChildViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
