/*
 * Shows a list of filter strings as checkboxes in a RecyclerView and tracks which strings the user
 * has ticked. setStringList supplies the rows, and setSelectedValue can preload the ticked
 * strings. onBindViewHolder checks each box whose string is in selectedValue and attaches a
 * listener that edits that list. With singleSelect set, selectedCheckBox remembers the one ticked
 * box so ticking another can untick it, leaving one entry. getSelectedValue returns the live list
 * that the listeners change.
 */
package com.talrolio.fitternity.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;

import java.util.ArrayList;
import java.util.List;

public class QuickBookFilterDetailsAdapter extends RecyclerView.Adapter<QuickBookFilterDetailsAdapter.ViewHolder>
{
	/**
	 * Points at the checkbox last ticked in single-select mode; it is also set during binding to
	 * the first bound box whose item is already selected.
	 */
	CheckBox		selectedCheckBox;
	boolean			singleSelect	= false;
	List<String>	stringList		= new ArrayList<String>();
	/**
	 * Rows are matched to this list by string equality; setSelectedValue swaps in the caller's own
	 * list rather than copying it.
	 */
	List<String>	selectedValue	= new ArrayList<String>();

	private int		mode;

	public static final int	CATEGORY		= 1;
	public static final int	SUBCATEGORY		= 2;
	public static final int	LOCATIONCLUSTER	= 3;

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_item, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position)
	{
		// The listener is removed first so that setChecked on a recycled holder does not fire the
		// previous row's listener and add or remove the wrong item.
		holder.itemSelection.setOnCheckedChangeListener(null);
		holder.itemSelection.setChecked(alreadySelected(getItem(position)));

		if (selectedCheckBox == null && alreadySelected(getItem(position)))
		{
			selectedCheckBox = holder.itemSelection;
		}

		holder.itemSelection.setText(getItem(position));

		holder.itemSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				String item = getItem(position);
				if (!singleSelect)
				{
					// In multi-select mode an unticked box, or a ticked box whose item is already
					// listed, falls to the remove branch; for example, unticking "Yoga" removes
					// "Yoga".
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
							// Unchecking the old box fires its listener, which removes that box's
							// item before the next two lines replace the selection.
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

	public boolean alreadySelected(Object item)
	{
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
		this.selectedValue = selectedValue;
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
		this.stringList = stringList;
		notifyDataSetChanged();
	}
}
