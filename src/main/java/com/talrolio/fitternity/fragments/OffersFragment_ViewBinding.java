/*
 * Finds the offer_content LinearLayout in the fragment's root view and stores it in
 * OffersFragment.mOfferContent. unbind clears that field and the target, and throws if it is
 * called a second time.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class OffersFragment_ViewBinding implements Unbinder {
  private OffersFragment target;

  public OffersFragment_ViewBinding(OffersFragment target, View source) {
    this.target = target;

    target.mOfferContent = Utils.findRequiredViewAsType(source, R.id.offer_content, "field 'mOfferContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfferContent = null;
  }
}
