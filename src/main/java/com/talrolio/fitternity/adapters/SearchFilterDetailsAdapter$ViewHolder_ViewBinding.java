/*
 * Attaches the checkbox of a search-filter row to its view holder and clears it again. The
 * constructor fetches the itemSelection view by id, and unbind nulls that field along with the
 * stored holder.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class SearchFilterDetailsAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private SearchFilterDetailsAdapter.ViewHolder	target;

	public SearchFilterDetailsAdapter$ViewHolder_ViewBinding(SearchFilterDetailsAdapter.ViewHolder target, View source)
	{
		this.target = target;

		// The required lookup throws if the layout lacks itemSelection, so the holder always
		// receives a checkbox.
		target.itemSelection = Utils.findRequiredViewAsType(source, R.id.itemSelection, "field 'itemSelection'",
				CheckBox.class);
	}

	@Override
	public void unbind()
	{
		SearchFilterDetailsAdapter.ViewHolder target = this.target;
		// Calling unbind after target was cleared throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemSelection = null;
	}
}
