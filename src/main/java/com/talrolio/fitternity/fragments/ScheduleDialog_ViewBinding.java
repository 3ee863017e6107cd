/*
 * Binds ScheduleDialog's service-name text and schedule list to views found by id, and fails when
 * either view is missing or has the wrong type. unbind nulls both fields and throws if the
 * bindings were already cleared.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ScheduleDialog_ViewBinding implements Unbinder {
  private ScheduleDialog target;

  public ScheduleDialog_ViewBinding(ScheduleDialog target, View source) {
    this.target = target;

    target.serviceNameTV = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceNameTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scheduleRV, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceNameTV = null;
    target.recyclerView = null;
  }
}
