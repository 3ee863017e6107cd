/*
 * Binds the fields of a BookingShareDetailFragment's booking form to views found by id in a root
 * view, and detaches them on unbind. The fields cover the contact inputs, the gender choice, and
 * the coupon, fitcash and service summary views. The fragment may rely on these fields only
 * between construction and unbind; outside that window they are null.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class BookingShareDetailFragment_ViewBinding implements Unbinder {
  private BookingShareDetailFragment target;

  public BookingShareDetailFragment_ViewBinding(BookingShareDetailFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source view or if the view is not
    // of the requested class, and the message names the field.
    target.submit = Utils.findRequiredViewAsType(source, R.id.button_registration, "field 'submit'", Button.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", EditText.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailText'", EditText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneText'", EditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.customer_address, "field 'addressText'", EditText.class);
    target.pinText = Utils.findRequiredViewAsType(source, R.id.customer_pin, "field 'pinText'", EditText.class);
    target.mCouponInput = Utils.findRequiredViewAsType(source, R.id.coupon_input, "field 'mCouponInput'", EditText.class);
    // The coupon button is bound as a TextView, so any TextView subclass in the layout satisfies
    // it.
    target.mCouponButton = Utils.findRequiredViewAsType(source, R.id.coupon_button, "field 'mCouponButton'", TextView.class);
    // The group and both of its buttons are bound separately, so the fragment can read the checked
    // id from the group or test each button directly.
    target.radioSex = Utils.findRequiredViewAsType(source, R.id.radioSex, "field 'radioSex'", RadioGroup.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.mFitcashCheckbox = Utils.findRequiredViewAsType(source, R.id.fitcash_checkboxx, "field 'mFitcashCheckbox'", CheckBox.class);
    target.mFitcashValueText = Utils.findRequiredViewAsType(source, R.id.fitcash_value, "field 'mFitcashValueText'", TextView.class);
    target.fitcashLayout = Utils.findRequiredViewAsType(source, R.id.fitcash_layout, "field 'fitcashLayout'", RelativeLayout.class);
    target.mCouponMessage = Utils.findRequiredViewAsType(source, R.id.coupon_message, "field 'mCouponMessage'", TextView.class);
    // Here the loader must be a RelativeLayout or a subclass of it, or binding fails.
    target.loader = Utils.findRequiredViewAsType(source, R.id.action_loader, "field 'loader'", RelativeLayout.class);
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
    // The service details container is taken as a plain View, so its layout type is free to
    // change.
    target.serviceDetails = Utils.findRequiredView(source, R.id.service_details, "field 'serviceDetails'");
    target.serviceNameValue = Utils.findRequiredViewAsType(source, R.id.service_name_value, "field 'serviceNameValue'", TextView.class);
    target.durationValue = Utils.findRequiredViewAsType(source, R.id.duration_value, "field 'durationValue'", TextView.class);
    target.rewardNameValue = Utils.findRequiredViewAsType(source, R.id.reward_name_value, "field 'rewardNameValue'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingShareDetailFragment target = this.target;
    // Only the first unbind succeeds; the target is dropped right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block all of the fragment's view fields are null, so code running after unbind
    // must not read them.
    target.submit = null;
    target.nameText = null;
    target.emailText = null;
    target.phoneText = null;
    target.addressText = null;
    target.pinText = null;
    target.mCouponInput = null;
    target.mCouponButton = null;
    target.radioSex = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.mFitcashCheckbox = null;
    target.mFitcashValueText = null;
    target.fitcashLayout = null;
    target.mCouponMessage = null;
    target.loader = null;
    target.infoIcon = null;
    target.serviceDetails = null;
    target.serviceNameValue = null;
    target.durationValue = null;
    target.rewardNameValue = null;
  }
}
