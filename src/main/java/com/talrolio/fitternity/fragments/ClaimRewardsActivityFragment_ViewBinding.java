/*
 * Fills the reward-claim fragment's fields with its views: six text inputs, header and description
 * labels, a product image, a size list and its header, the submit button and the main layout. The
 * constructor must run before anything reads these fields. That includes the submit click
 * listener, which reads the inputs' text. unbind nulls every field once, leaving the fragment
 * without view references until it is bound again.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ClaimRewardsActivityFragment_ViewBinding implements Unbinder {
  private ClaimRewardsActivityFragment target;

  public ClaimRewardsActivityFragment_ViewBinding(ClaimRewardsActivityFragment target,
      View source) {
    this.target = target;

    // Lookups run in order and stop at the first missing or wrongly typed view, so a layout change
    // can surface as a failure on any one of these lines.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etLandMark = Utils.findRequiredViewAsType(source, R.id.etLandMark, "field 'etLandMark'", EditText.class);
    target.etPinCode = Utils.findRequiredViewAsType(source, R.id.etPinCode, "field 'etPinCode'", EditText.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field 'productImageView'", ImageView.class);
    // The size list is bound here, but its adapter and layout manager are not set, so they have to
    // be set elsewhere before the list can show anything.
    target.sizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.sizesRecyclerView, "field 'sizesRecyclerView'", RecyclerView.class);
    target.sizeHeaderTV = Utils.findRequiredViewAsType(source, R.id.sizesHeader, "field 'sizeHeaderTV'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
    target.rewardsClaimMainLayout = Utils.findRequiredViewAsType(source, R.id.rewardsClaimMainLayout, "field 'rewardsClaimMainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClaimRewardsActivityFragment target = this.target;
    // After the first unbind the target is null, so any further call throws instead of clearing an
    // already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etContact = null;
    target.etEmail = null;
    target.etAddress = null;
    target.etLandMark = null;
    target.etPinCode = null;
    target.headerTextView = null;
    target.descTextView = null;
    target.productImageView = null;
    target.sizesRecyclerView = null;
    target.sizeHeaderTV = null;
    target.submitButton = null;
    target.rewardsClaimMainLayout = null;
  }
}
