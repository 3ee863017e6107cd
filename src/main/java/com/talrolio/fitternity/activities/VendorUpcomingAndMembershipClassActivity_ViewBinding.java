/*
 * Connects the five views of the vendor class screen's layout to the activity's fields and clears
 * them again on unbind. Each lookup throws IllegalStateException naming the field when its id is
 * missing or the view has another type, so the layout must contain all five when binding runs.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.tabs.TabLayout;

public class VendorUpcomingAndMembershipClassActivity_ViewBinding implements Unbinder {
  private VendorUpcomingAndMembershipClassActivity target;

  public VendorUpcomingAndMembershipClassActivity_ViewBinding(
      VendorUpcomingAndMembershipClassActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VendorUpcomingAndMembershipClassActivity_ViewBinding(
      VendorUpcomingAndMembershipClassActivity target, View source) {
    this.target = target;

    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mMonthName = Utils.findRequiredViewAsType(source, R.id.month_name, "field 'mMonthName'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.discountCouponMessage = Utils.findRequiredViewAsType(source, R.id.discount_coupon, "field 'discountCouponMessage'", TextView.class);
  }

  /**
   * The target is nulled before the fields, so a second call fails the null check and throws.
   */
  @Override
  public void unbind() {
    VendorUpcomingAndMembershipClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarText = null;
    target.mMonthName = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.discountCouponMessage = null;
  }
}
