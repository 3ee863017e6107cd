/*
 * Binds the single title TextView of the activity's layout and releases it on unbind, which may be
 * called only once.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.TextView;

import com.talrolio.fitternity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The layout needs a TextView with the id title.
 */
public class ViewAllServicesActivity_ViewBinding implements Unbinder {
  private ViewAllServicesActivity target;

  public ViewAllServicesActivity_ViewBinding(ViewAllServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewAllServicesActivity_ViewBinding(ViewAllServicesActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewAllServicesActivity target = this.target;
    // A null target means unbind already ran, and the check makes a repeated call fail with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
