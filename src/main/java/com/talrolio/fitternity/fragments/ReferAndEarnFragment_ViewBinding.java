/*
 * Connects ReferAndEarnFragment's view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in source with a type check, so a missing or wrongly
 * typed view fails at bind time, with the field name in the message. unbind sets every field back
 * to null and can run only once.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ReferAndEarnFragment_ViewBinding implements Unbinder {
  private ReferAndEarnFragment target;

  public ReferAndEarnFragment_ViewBinding(ReferAndEarnFragment target, View source) {
    this.target = target;

    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
    target.artwork = Utils.findRequiredViewAsType(source, R.id.artwork, "field 'artwork'", ImageView.class);
    target.referralMessage = Utils.findRequiredViewAsType(source, R.id.referral_message, "field 'referralMessage'", TextView.class);
    target.codeLabel = Utils.findRequiredViewAsType(source, R.id.code_label, "field 'codeLabel'", TextView.class);
    target.referCode = Utils.findRequiredViewAsType(source, R.id.refer_code, "field 'referCode'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
    target.referBtn = Utils.findRequiredViewAsType(source, R.id.refer_btn, "field 'referBtn'", AppCompatButton.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scr_tag, "field 'scroller'", ScrollView.class);
    target.termsOfUses = Utils.findRequiredViewAsType(source, R.id.terms_of_uses, "field 'termsOfUses'", TextView.class);
  }

  /**
   * Nulling the fields drops the fragment's hold on the old view tree; later code in the fragment
   * sees null views.
   */
  @Override
  public void unbind() {
    ReferAndEarnFragment target = this.target;
    // Because target is cleared before the fields, a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerLayout = null;
    target.artwork = null;
    target.referralMessage = null;
    target.codeLabel = null;
    target.referCode = null;
    target.codeLayout = null;
    target.referBtn = null;
    target.scroller = null;
    target.termsOfUses = null;
  }
}
