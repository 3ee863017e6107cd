/*
 * Looks up the time-slot fragment's progress bar, empty-state text, loader layout and message
 * strip by id and stores them in the fragment. unbind clears those four fields and marks the
 * binding as released.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.custom.SlotsSectionMessageStripLayout;

public class BookTrialTimeSlotFragment_ViewBinding implements Unbinder {
  private BookTrialTimeSlotFragment target;

  public BookTrialTimeSlotFragment_ViewBinding(BookTrialTimeSlotFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested class, so the
    // layout must contain all four views with these types.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_upcoming, "field 'mProgressBar'", ProgressBar.class);
    target.mNoClassView = Utils.findRequiredViewAsType(source, R.id.text_view_for_no_data, "field 'mNoClassView'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.slots_loader, "field 'loader'", RelativeLayout.class);
    target.infoMessageLayout = Utils.findRequiredViewAsType(source, R.id.info_message_layout, "field 'infoMessageLayout'", SlotsSectionMessageStripLayout.class);
  }

  @Override
  public void unbind() {
    BookTrialTimeSlotFragment target = this.target;
    // Unbinding twice is rejected, since the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mNoClassView = null;
    target.loader = null;
    target.infoMessageLayout = null;
  }
}
