/*
 * Connects AboutFitternityFragment's view fields to the inflated layout and routes tvContactNumber
 * clicks to onContactNumberClicked through a debouncing listener. The constructor looks up each
 * required view by id, failing with the quoted field name if one is missing or of the wrong type.
 * unbind nulls those fields and removes the click listener, and works only once.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class AboutFitternityFragment_ViewBinding implements Unbinder {
  private AboutFitternityFragment target;

  /**
   * Kept so unbind can detach the contact-number listener after the target's fields are cleared.
   */
  private View view7f0a1042;

  public AboutFitternityFragment_ViewBinding(final AboutFitternityFragment target, View source) {
    this.target = target;

    View view;
    target.tvRequestCallBack = Utils.findRequiredViewAsType(source, R.id.tvRequestCallBack, "field 'tvRequestCallBack'", TextView.class);
    target.tvTakeATour = Utils.findRequiredViewAsType(source, R.id.tvTakeATour, "field 'tvTakeATour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContactNumber, "field 'tvContactNumber' and method 'onContactNumberClicked'");
    target.tvContactNumber = Utils.castView(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    view7f0a1042 = view;
    // DebouncingOnClickListener drops clicks arriving right after one it has just handled, so a
    // quick double tap opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContactNumberClicked();
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.versionLabel = Utils.findRequiredViewAsType(source, R.id.versionLabel, "field 'versionLabel'", TextView.class);
    target.tvSupportEmail = Utils.findRequiredViewAsType(source, R.id.tvSupportEmail, "field 'tvSupportEmail'", TextView.class);
    target.tvAboutText = Utils.findRequiredViewAsType(source, R.id.tvAboutText, "field 'tvAboutText'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFitternityFragment target = this.target;
    // A second unbind throws, since the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRequestCallBack = null;
    target.tvTakeATour = null;
    target.tvContactNumber = null;
    target.tvEmail = null;
    target.versionLabel = null;
    target.tvSupportEmail = null;
    target.tvAboutText = null;

    view7f0a1042.setOnClickListener(null);
    view7f0a1042 = null;
  }
}
