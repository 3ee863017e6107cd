/*
 * Lists search filter options as checkboxes and records the options the user ticks, in
 * multi-select or single-select mode. Options and preselected values set through setStringList and
 * setSelectedValue are copied into the adapter's own lists after passing through
 * Utilities.getNameCase. Binding ticks each row whose string is found in selectedValue, and the
 * row listener adds or removes that string. In single-select mode selectedCheckBox holds the
 * ticked box so a new tick can untick it. getSelectedValue exposes the live selection list.
 */
package com.talrolio.fitternity.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterDetailsAdapter extends RecyclerView.Adapter<SearchFilterDetailsAdapter.ViewHolder>
{
	private CheckBox		selectedCheckBox;
	private boolean			singleSelect	= false;
	private List<String>	stringList		= new ArrayList<>();
	private List<String>	selectedValue	= new ArrayList<>();

	public static final int	CATEGORY		= 1;

	private int mode;

	public SearchFilterDetailsAdapter()
	{

	}


	/**
	 * The selection is copied into the adapter's list, while stringList keeps the caller's list
	 * itself and is not passed through getNameCase.
	 */
	public SearchFilterDetailsAdapter(List<String> stringList, List<String> selectedList)
	{
		this.stringList = stringList;
		this.selectedValue.clear();
		if (selectedList != null)
		{
			selectedValue.addAll(selectedList);
		}
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_item, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position)
	{
		// Detaching the listener before setChecked keeps a recycled holder from running the
		// previous row's listener and changing the selection.
		holder.itemSelection.setOnCheckedChangeListener(null);
		holder.itemSelection.setChecked(alreadySelected(getItem(position)));

		// Only the first selected box bound is remembered, so single-select mode can untick it
		// when another box is ticked.
		if (selectedCheckBox == null && alreadySelected(getItem(position)))
		{
			selectedCheckBox = holder.itemSelection;
		}

		// The label is passed through getNameCase again, which leaves strings stored by
		// setStringList unchanged only if applying getNameCase a second time does not alter them.
		holder.itemSelection.setText(Utilities.getNameCase(getItem(position)));

		holder.itemSelection.setOnCheckedChangeListener((buttonView, isChecked) -> {
			String item = getItem(position);
			if (!singleSelect)
			{
				// In multi-select mode an untick removes the item, and so does a repeated tick on
				// an item already listed; for example, ticking "Pilates" twice leaves it absent.
				if (item != null && isChecked && !alreadySelected(item))
				{
					selectedValue.add(item);
				}
				else
				{
					selectedValue.remove(item);
				}
			}
			else
			{
				// single selection: uncheck the previous box and keep only this item
				if (item != null && isChecked && !alreadySelected(item))
				{
					if (selectedCheckBox != null && selectedCheckBox != holder.itemSelection)
					{
						// This uncheck fires that box's listener, which removes that
						// box's item before the selection is replaced.
						selectedCheckBox.setChecked(false);
					}
					selectedCheckBox = holder.itemSelection;
					selectedValue.clear();
					selectedValue.add(item);
				}
				else if (!isChecked)
				{
					selectedValue.remove(item);
				}
			}
		});
	}

	@Override
	public int getItemCount()
	{
		return stringList.size();
	}

	public String getItem(int position)
	{
		return stringList.get(position);
	}

	public boolean alreadySelected(String item)
	{
		// Matching is by exact string equality, so a selection must use the same case as the row
		// text for its box to show ticked.
		return selectedValue.contains(item);
	}

	public class ViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.itemSelection)
		CheckBox	itemSelection;

		public ViewHolder(View view)
		{
			super(view);
			ButterKnife.bind(this, view);
			Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/Raleway-Regular_2.otf");
			itemSelection.setTypeface(font);
		}
	}

	public List<String> getSelectedValue()
	{
		return selectedValue;
	}

	public void setSelectedValue(List<String> selectedValue)
	{
		// The adapter's own list is cleared and refilled rather than replaced, so a list from
		// getSelectedValue stays the same object and sees the new values.
		this.selectedValue.clear();
		for (String string : selectedValue)
		{
			this.selectedValue.add(Utilities.getNameCase(string));
		}
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public void setSingleSelect(boolean singleSelect)
	{
		this.singleSelect = singleSelect;
	}

	public void setStringList(List<String> stringList)
	{
		// Clearing and refilling keeps the same list object while storing each option after
		// getNameCase.
		this.stringList.clear();
		for (String string : stringList)
		{
			this.stringList.add(Utilities.getNameCase(string));
		}
		notifyDataSetChanged();
	}
}
