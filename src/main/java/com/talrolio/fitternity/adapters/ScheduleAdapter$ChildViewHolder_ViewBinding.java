/*
 * Connects the weekday and slot-time text views in a schedule child row to its view holder. The
 * constructor looks both views up by id in the row. Unbind nulls both fields and refuses a second
 * call.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ScheduleAdapter$ChildViewHolder_ViewBinding implements Unbinder
{
	private ScheduleAdapter.ChildViewHolder	target;

	public ScheduleAdapter$ChildViewHolder_ViewBinding(ScheduleAdapter.ChildViewHolder target, View source)
	{
		this.target = target;

		// Each required lookup throws if the row layout lacks that id, so both fields are non-null
		// after construction.
		target.weekDay = Utils.findRequiredViewAsType(source, R.id.weekDay, "field 'weekDay'", TextView.class);
		target.slotText = Utils.findRequiredViewAsType(source, R.id.slotText, "field 'slotText'", TextView.class);
	}

	@Override
	public void unbind()
	{
		ScheduleAdapter.ChildViewHolder target = this.target;
		// A second unbind throws, since target was cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.weekDay = null;
		target.slotText = null;
	}
}
