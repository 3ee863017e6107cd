/*
 * Assigns the twenty view fields of a MyMembershipHolder and later clears them. The constructor
 * looks up each field in the row view by resource id, checks its class and writes it into the
 * holder, including the package-private fields. unbind runs once per binding and nulls the same
 * twenty fields.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class MyMembershipHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where its null value marks the binding as spent.
   */
  private MyMembershipHolder target;

  /**
   * source is the row view passed to ButterKnife.bind by the holder's constructor. The fee,
   * duration, week and time views are found here before any setter on the holder can use them.
   */
  public MyMembershipHolder_ViewBinding(MyMembershipHolder target, View source) {
    this.target = target;

    // fitnessVendorName is looked up under R.id.name here, so the row view must contain a TextView
    // with that id for binding to succeed.
    target.fitnessVendorName = Utils.findRequiredViewAsType(source, R.id.name, "field 'fitnessVendorName'", TextView.class);
    target.renewalDate = Utils.findRequiredViewAsType(source, R.id.tvRenewalDateSlot, "field 'renewalDate'", TextView.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDateSlot, "field 'expiryDate'", TextView.class);
    target.fitnessVendorArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'fitnessVendorArea'", TextView.class);
    target.fitnessVendorAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'fitnessVendorAddress'", TextView.class);
    target.fitnessVendorRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'fitnessVendorRating'", TextView.class);
    target.fitnessTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'fitnessTags'", TextView.class);
    target.membershipDurationTv = Utils.findRequiredViewAsType(source, R.id.membership_duration, "field 'membershipDurationTv'", TextView.class);
    // The start-date, week and time-slot containers must each be PercentRelativeLayout views. Any
    // other class fails the type check and the constructor throws.
    target.membershipStartDateContainer = Utils.findRequiredViewAsType(source, R.id.membership_start_date_container, "field 'membershipStartDateContainer'", PercentRelativeLayout.class);
    target.membershipStartDate = Utils.findRequiredViewAsType(source, R.id.membership_start_date, "field 'membershipStartDate'", TextView.class);
    target.membershipFeeTv = Utils.findRequiredViewAsType(source, R.id.membership_fee, "field 'membershipFeeTv'", TextView.class);
    target.membershipWeekTv = Utils.findRequiredViewAsType(source, R.id.membership_week, "field 'membershipWeekTv'", TextView.class);
    target.membershipTimeTv = Utils.findRequiredViewAsType(source, R.id.membership_time, "field 'membershipTimeTv'", TextView.class);
    target.weekContainer = Utils.findRequiredViewAsType(source, R.id.week_container, "field 'weekContainer'", PercentRelativeLayout.class);
    target.timeSlotContainer = Utils.findRequiredViewAsType(source, R.id.time_slot_container, "field 'timeSlotContainer'", PercentRelativeLayout.class);
    target.mBuyMembership = Utils.findRequiredViewAsType(source, R.id.buy_membership, "field 'mBuyMembership'", Button.class);
    target.mMembershipContainer = Utils.findRequiredViewAsType(source, R.id.membership_container, "field 'mMembershipContainer'", RelativeLayout.class);
    // The info id must be an ImageView, and both buy_membership and action_button must be Buttons.
    target.infoIcuon = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoIcuon'", ImageView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", Button.class);
    target.membershipinsurance = Utils.findRequiredViewAsType(source, R.id.membershipInsurance, "field 'membershipinsurance'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMembershipHolder target = this.target;
    // Throws on a second unbind rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order the constructor set them. Every view field of the holder
    // is left null, so code that touches one afterwards gets a NullPointerException.
    target.fitnessVendorName = null;
    target.renewalDate = null;
    target.expiryDate = null;
    target.fitnessVendorArea = null;
    target.fitnessVendorAddress = null;
    target.fitnessVendorRating = null;
    target.fitnessTags = null;
    target.membershipDurationTv = null;
    target.membershipStartDateContainer = null;
    target.membershipStartDate = null;
    target.membershipFeeTv = null;
    target.membershipWeekTv = null;
    target.membershipTimeTv = null;
    target.weekContainer = null;
    target.timeSlotContainer = null;
    target.mBuyMembership = null;
    target.mMembershipContainer = null;
    target.infoIcuon = null;
    target.actionButton = null;
    target.membershipinsurance = null;
  }
}
