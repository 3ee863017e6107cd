/*
 * Binds and releases the two text views of a TimingsVPAdapter row holder. The constructor finds
 * the required week-day and opening-time views in the row and stores both on the holder. Unbind
 * clears its target first and then nulls both fields, so a second unbind throws
 * IllegalStateException.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class TimingsVPAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimingsVPAdapter.ViewHolder target;

  @UiThread
  public TimingsVPAdapter$ViewHolder_ViewBinding(TimingsVPAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.weekDay = Utils.findRequiredViewAsType(source, R.id.week_day, "field 'weekDay'", TextView.class);
    target.openTime = Utils.findRequiredViewAsType(source, R.id.today_opening_value, "field 'openTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingsVPAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekDay = null;
    target.openTime = null;
  }
}
