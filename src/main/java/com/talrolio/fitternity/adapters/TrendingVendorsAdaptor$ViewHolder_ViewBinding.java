/*
 * Binds and releases the four views of a TrendingVendorsAdaptor row holder. The constructor looks
 * up the image, vendor name, offerings and rating views as required views of the row and stores
 * each one on the holder. Unbind clears the stored target and then nulls all four fields.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TrendingVendorsAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private TrendingVendorsAdaptor.ViewHolder target;

  @UiThread
  public TrendingVendorsAdaptor$ViewHolder_ViewBinding(TrendingVendorsAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.trending_image, "field 'image'", SimpleDraweeView.class);
    target.vendorName = Utils.findRequiredViewAsType(source, R.id.trending_vendor, "field 'vendorName'", TextView.class);
    target.offers = Utils.findRequiredViewAsType(source, R.id.trending_offerings, "field 'offers'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.trending_rating, "field 'rating'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingVendorsAdaptor.ViewHolder target = this.target;
    // Because target is nulled before the fields, a second unbind throws IllegalStateException
    // rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.vendorName = null;
    target.offers = null;
    target.rating = null;
  }
}
