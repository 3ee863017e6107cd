/*
 * Sets QuickMenu's empty layout, write-review layout and menu container from the inflated layout.
 * Debounced clicks on the empty layout go to goBack and clicks on the review layout go to
 * writeReview. The two clickable views are kept in their own fields so unbind can detach their
 * listeners after clearing the menu's fields, and a second unbind throws.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class QuickMenu_ViewBinding implements Unbinder {
  private QuickMenu target;

  /**
   * Stores the empty layout, and the next field stores the review layout; both are used only to
   * detach listeners in unbind.
   */
  private View view2131363976;

  private View view2131363979;

  public QuickMenu_ViewBinding(final QuickMenu target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.quick_menu_empty_layout, "field 'emptyLayout' and method 'goBack'");
    target.emptyLayout = Utils.castView(view, R.id.quick_menu_empty_layout, "field 'emptyLayout'", LinearLayout.class);
    view2131363976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_menu_write_review, "field 'reviewLayout' and method 'writeReview'");
    target.reviewLayout = Utils.castView(view, R.id.quick_menu_write_review, "field 'reviewLayout'", LinearLayout.class);
    view2131363979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeReview(p0);
      }
    });
    // The container is only looked up and gets no listener, so unbind just sets it to null.
    target.rlQuickMenu = Utils.findRequiredViewAsType(source, R.id.rl_quick_menu, "field 'rlQuickMenu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuickMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.reviewLayout = null;
    target.rlQuickMenu = null;

    // The stored references are needed here because target's view fields were already set to null
    // above.
    view2131363976.setOnClickListener(null);
    view2131363976 = null;
    view2131363979.setOnClickListener(null);
    view2131363979 = null;
  }
}
