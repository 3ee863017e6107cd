/*
 * Connects the batch-name text and the divider view of a schedule group header to its view holder.
 * The constructor finds both by id in the header layout. Unbind clears them and throws if the
 * bindings were already cleared.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ScheduleAdapter$GroupViewHolder_ViewBinding implements Unbinder
{
	private ScheduleAdapter.GroupViewHolder	target;

	public ScheduleAdapter$GroupViewHolder_ViewBinding(ScheduleAdapter.GroupViewHolder target, View source)
	{
		this.target = target;

		target.batchName = Utils.findRequiredViewAsType(source, R.id.batchName, "field 'batchName'", TextView.class);
		// The divider is looked up as a plain View because binding only toggles its visibility.
		target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
	}

	@Override
	public void unbind()
	{
		ScheduleAdapter.GroupViewHolder target = this.target;
		// Guards against calling unbind twice, which would otherwise silently run against a
		// cleared holder.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.batchName = null;
		target.divider = null;
	}
}
