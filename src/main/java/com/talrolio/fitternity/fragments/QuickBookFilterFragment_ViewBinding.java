/*
 * Connects QuickBookFilterFragment to its filter screen by looking up the range bar, arrows, value
 * labels, two recycler views and three layouts. Clicks on the category, sub-category and location
 * layouts go to the fragment's onClick, and clicks on the apply button go to apply. Every listener
 * is a debouncing one, which drops a repeat click that arrives before the previous one is handled.
 * Each clickable view is kept in its own field so that unbind can remove its listener after
 * clearing the fragment's fields.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appyvet.rangebar.RangeBar;
import com.talrolio.fitternity.R;

public class QuickBookFilterFragment_ViewBinding implements Unbinder {
  private QuickBookFilterFragment target;

  /**
   * Holds the category layout so unbind can remove its listener. The next three fields do the same
   * for the sub-category layout, the location layout and the apply button.
   */
  private View view2131362517;

  private View view2131362521;

  private View view2131362518;

  private View view2131361909;

  public QuickBookFilterFragment_ViewBinding(final QuickBookFilterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the fragment's field, stored in its
    // own field, then given its listener.
    View view;
    target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangebar, "field 'rangeBar'", RangeBar.class);
    target.nextArrow = Utils.findRequiredViewAsType(source, R.id.nextArrow, "field 'nextArrow'", ImageView.class);
    // The error message names both the field and the method, so a missing id shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.category_layout, "field 'categoryLayout' and method 'onClick'");
    target.categoryLayout = Utils.castView(view, R.id.category_layout, "field 'categoryLayout'", RelativeLayout.class);
    view2131362517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three layouts call the same onClick, so the fragment has to tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.subCategoryValues = Utils.findRequiredViewAsType(source, R.id.sub_category_values, "field 'subCategoryValues'", TextView.class);
    target.nextArrowSub = Utils.findRequiredViewAsType(source, R.id.nextArrowSub, "field 'nextArrowSub'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sub_category_layout, "field 'subCategoryLayout' and method 'onClick'");
    target.subCategoryLayout = Utils.castView(view, R.id.sub_category_layout, "field 'subCategoryLayout'", RelativeLayout.class);
    view2131362521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.categoryValues = Utils.findRequiredViewAsType(source, R.id.category_values, "field 'categoryValues'", TextView.class);
    target.nextArrowLocation = Utils.findRequiredViewAsType(source, R.id.nextArrowLocation, "field 'nextArrowLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onClick'");
    target.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", RelativeLayout.class);
    view2131362518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.minRange = Utils.findRequiredViewAsType(source, R.id.min_range, "field 'minRange'", TextView.class);
    target.maxRange = Utils.findRequiredViewAsType(source, R.id.max_range, "field 'maxRange'", TextView.class);
    // recycler receives the workout type list and recyclerView the timing list.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.workout_type_recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.timing_recycler, "field 'recyclerView'", RecyclerView.class);
    target.locationValues = Utils.findRequiredViewAsType(source, R.id.location_values, "field 'locationValues'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'apply'");
    target.applyButton = Utils.castView(view, R.id.apply_button, "field 'applyButton'", Button.class);
    view2131361909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The apply button goes to apply, not onClick, again passing the clicked view.
        target.apply(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickBookFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind throws instead of acting on
    // nulled fields.
    this.target = null;

    target.rangeBar = null;
    target.nextArrow = null;
    target.categoryLayout = null;
    target.subCategoryValues = null;
    target.nextArrowSub = null;
    target.subCategoryLayout = null;
    target.categoryValues = null;
    target.nextArrowLocation = null;
    target.locationLayout = null;
    target.minRange = null;
    target.maxRange = null;
    target.recycler = null;
    target.recyclerView = null;
    target.locationValues = null;
    target.applyButton = null;

    // Listeners are removed through the stored views, because the fragment's own view fields were
    // set to null just above.
    view2131362517.setOnClickListener(null);
    view2131362517 = null;
    view2131362521.setOnClickListener(null);
    view2131362521 = null;
    view2131362518.setOnClickListener(null);
    view2131362518 = null;
    view2131361909.setOnClickListener(null);
    view2131361909 = null;
  }
}
