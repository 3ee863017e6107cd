/*
 * Binds the ticker fragment's views to its fields and sends clicks on the action view and the card
 * layout to action() and onClick(); unbind undoes all of this.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class UpcomingClassesTickerFragment_ViewBinding implements Unbinder {
  private UpcomingClassesTickerFragment target;

  /**
   * These hold the two views that get click listeners, so unbind can detach those listeners.
   */
  private View view2131361955;

  private View view2131366160;

  public UpcomingClassesTickerFragment_ViewBinding(final UpcomingClassesTickerFragment target,
      View source) {
    this.target = target;

    View view;
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    // One lookup serves both the action field and its click handler; findRequiredView throws if
    // the id is missing, and uses the description in the error message.
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'action'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", TextView.class);
    view2131361955 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upcoming_class_layout, "field 'upcomingClassLayout' and method 'onClick'");
    target.upcomingClassLayout = Utils.castView(view, R.id.upcoming_class_layout, "field 'upcomingClassLayout'", RelativeLayout.class);
    view2131366160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
  }

  @Override
  public void unbind() {
    UpcomingClassesTickerFragment target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceName = null;
    target.timer = null;
    target.action = null;
    target.timerLayout = null;
    target.upcomingClassLayout = null;
    target.countText = null;

    // Clearing the listeners drops their references to the fragment.
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
    view2131366160.setOnClickListener(null);
    view2131366160 = null;
  }
}
