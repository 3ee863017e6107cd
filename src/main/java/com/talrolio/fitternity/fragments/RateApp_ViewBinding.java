/*
 * Sets RateApp's two text views and forwards debounced clicks to notNow and rateNow. Both take no
 * arguments, so the clicked view is not passed on. unbind clears both fields, detaches both
 * listeners through the views it kept, and throws if called twice.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class RateApp_ViewBinding implements Unbinder {
  private RateApp target;

  /**
   * Kept only so unbind can detach the not-now listener; the next field does the same for
   * rate-now.
   */
  private View view2131366410;

  private View view2131366411;

  public RateApp_ViewBinding(final RateApp target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_notNow, "field 'tvNotNow' and method 'notNow'");
    target.tvNotNow = Utils.castView(view, R.id.tv_notNow, "field 'tvNotNow'", TextView.class);
    view2131366410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rateNow, "field 'tvRateNow' and method 'rateNow'");
    target.tvRateNow = Utils.castView(view, R.id.tv_rateNow, "field 'tvRateNow'", TextView.class);
    view2131366411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateNow();
      }
    });
  }

  @Override
  public void unbind() {
    RateApp target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotNow = null;
    target.tvRateNow = null;

    view2131366410.setOnClickListener(null);
    view2131366410 = null;
    view2131366411.setOnClickListener(null);
    view2131366411 = null;
  }
}
