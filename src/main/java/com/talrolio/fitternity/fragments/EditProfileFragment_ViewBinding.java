/*
 * ButterKnife binding for EditProfileFragment: the constructor looks up each required view in the
 * inflated layout, assigns it to the fragment's package-private fields, and attaches click
 * handlers for date of birth, cancel and save. unbind reverses this by clearing the fields and
 * detaching those three listeners. It can run once; a second call throws.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a non-null value means bindings are still
   * live.
   */
  private EditProfileFragment target;

  /**
   * Holds the dob view so unbind can remove its click listener.
   */
  private View view7f0a0425;

  /**
   * Holds the cancel button for listener removal in unbind.
   */
  private View view7f0a0230;

  /**
   * Holds the save button for listener removal in unbind.
   */
  private View view7f0a0da5;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", Spinner.class);
    // The dob view is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.dob, "field 'dob' and method 'onDateChangeClick'");
    target.dob = Utils.castView(view, R.id.dob, "field 'dob'", TextView.class);
    view7f0a0425 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateChangeClick();
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.timeSlot = Utils.findRequiredViewAsType(source, R.id.time_slot, "field 'timeSlot'", TextView.class);
    target.interest = Utils.findRequiredViewAsType(source, R.id.interest, "field 'interest'", TextView.class);
    target.nameHeader = Utils.findRequiredViewAsType(source, R.id.name_header, "field 'nameHeader'", TextView.class);
    target.genderHeader = Utils.findRequiredViewAsType(source, R.id.gender_header, "field 'genderHeader'", TextView.class);
    target.dobHeader = Utils.findRequiredViewAsType(source, R.id.dob_header, "field 'dobHeader'", TextView.class);
    target.emailHeader = Utils.findRequiredViewAsType(source, R.id.email_header, "field 'emailHeader'", TextView.class);
    target.phoneHeader = Utils.findRequiredViewAsType(source, R.id.phone_header, "field 'phoneHeader'", TextView.class);
    target.timeSlotHeader = Utils.findRequiredViewAsType(source, R.id.time_slot_header, "field 'timeSlotHeader'", TextView.class);
    target.interestHeader = Utils.findRequiredViewAsType(source, R.id.interest_header, "field 'interestHeader'", TextView.class);
    target.flat = Utils.findRequiredViewAsType(source, R.id.flat, "field 'flat'", EditText.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", EditText.class);
    target.landmark = Utils.findRequiredViewAsType(source, R.id.landmark, "field 'landmark'", EditText.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.pincode, "field 'pincode'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    target.requestEditEmail = Utils.findRequiredViewAsType(source, R.id.requestEditEmail, "field 'requestEditEmail'", TextView.class);
    target.sizeLayoutHeader = Utils.findRequiredViewAsType(source, R.id.sizeLayoutHeader, "field 'sizeLayoutHeader'", TextView.class);
    target.sizeLayout = Utils.findRequiredViewAsType(source, R.id.sizeLayout, "field 'sizeLayout'", LinearLayout.class);
    target.sizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.sizesRecyclerView, "field 'sizesRecyclerView'", RecyclerView.class);
    target.basicProfileHeader = Utils.findRequiredViewAsType(source, R.id.basic_profile_header, "field 'basicProfileHeader'", TextView.class);
    // The cancel and save buttons have no fragment field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.cancel_update_profile, "method 'cancelUpdate'");
    view7f0a0230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_update_profile, "method 'saveUpdatedProfile'");
    view7f0a0da5 = view;
    // Save clicks go through the same debouncing, which keeps a double tap from sending two update
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveUpdatedProfile();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.gender = null;
    target.dob = null;
    target.email = null;
    target.phone = null;
    target.timeSlot = null;
    target.interest = null;
    target.nameHeader = null;
    target.genderHeader = null;
    target.dobHeader = null;
    target.emailHeader = null;
    target.phoneHeader = null;
    target.timeSlotHeader = null;
    target.interestHeader = null;
    target.flat = null;
    target.street = null;
    target.landmark = null;
    target.pincode = null;
    target.location = null;
    target.addressLayout = null;
    target.requestEditEmail = null;
    target.sizeLayoutHeader = null;
    target.sizeLayout = null;
    target.sizesRecyclerView = null;
    target.basicProfileHeader = null;

    // Detaching the listeners stops them from calling into the fragment after its views are
    // released.
    view7f0a0425.setOnClickListener(null);
    view7f0a0425 = null;
    view7f0a0230.setOnClickListener(null);
    view7f0a0230 = null;
    view7f0a0da5.setOnClickListener(null);
    view7f0a0da5 = null;
  }
}
