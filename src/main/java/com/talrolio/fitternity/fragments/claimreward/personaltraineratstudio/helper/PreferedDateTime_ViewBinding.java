/*
 * Binds the date and time widgets of a PreferedDateTime view and routes taps on both layout rows
 * to the target's single onClick(View), which has to tell the rows apart by the view it receives.
 * All four lookups are required, so a missing id throws during construction. The two row views are
 * also kept in this binding's own fields, so unbind can detach their listeners after the target's
 * fields have been nulled.
 */
package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class PreferedDateTime_ViewBinding implements Unbinder {
  private PreferedDateTime target;

  /**
   * Kept apart from target.preferredDateLayout because unbind nulls that field first and still
   * needs the view to remove its listener.
   */
  private View dateLayoutView;

  private View timeLayoutView;

  @UiThread
  public PreferedDateTime_ViewBinding(final PreferedDateTime target, View source) {
    this.target = target;

    View view;
    target.preferredDateBtn = Utils.findRequiredViewAsType(source, R.id.preferred_date_btn, "field 'preferredDateBtn'", TextView.class);
    // One lookup feeds both the field and the click listener, so the error message for a missing
    // id names both uses.
    view = Utils.findRequiredView(source, R.id.preferred_date_layout, "field 'preferredDateLayout' and method 'onClick'");
    target.preferredDateLayout = Utils.castView(view, R.id.preferred_date_layout, "field 'preferredDateLayout'", LinearLayout.class);
    dateLayoutView = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself on the
    // main thread, so a double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preferredTimeSpinner = Utils.findRequiredViewAsType(source, R.id.preferred_time_btn, "field 'preferredTimeSpinner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preferred_time_layout, "field 'preferredTimeLayout' and method 'onClick'");
    target.preferredTimeLayout = Utils.castView(view, R.id.preferred_time_layout, "field 'preferredTimeLayout'", LinearLayout.class);
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferedDateTime target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preferredDateBtn = null;
    target.preferredDateLayout = null;
    target.preferredTimeSpinner = null;
    target.preferredTimeLayout = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target, which
    // the views would otherwise keep reachable.
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
  }
}
