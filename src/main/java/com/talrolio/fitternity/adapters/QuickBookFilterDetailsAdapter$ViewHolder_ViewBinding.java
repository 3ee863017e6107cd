/*
 * Wires the checkbox of a quick-book filter row into its view holder and later releases it. The
 * constructor looks up the itemSelection view in the row and stores it on the holder; unbind
 * clears that field and the stored holder.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class QuickBookFilterDetailsAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private QuickBookFilterDetailsAdapter.ViewHolder	target;

	public QuickBookFilterDetailsAdapter$ViewHolder_ViewBinding(QuickBookFilterDetailsAdapter.ViewHolder target,
			View source)
	{
		this.target = target;

		// The lookup fails with an exception if the row layout has no view with this id, so the
		// holder never keeps a null checkbox.
		target.itemSelection = Utils.findRequiredViewAsType(source, R.id.itemSelection, "field 'itemSelection'",
				CheckBox.class);
	}

	@Override
	public void unbind()
	{
		QuickBookFilterDetailsAdapter.ViewHolder target = this.target;
		// A second unbind throws, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemSelection = null;
	}
}
