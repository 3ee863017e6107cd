/*
 * Fills the nine view fields of an OffersListViewHolder from the row view, and clears them once in
 * unbind. Each lookup checks that the id exists and that the view has the requested class, and
 * throws otherwise. The offer row layout must therefore provide every one of these ids.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class OffersListViewHolder_ViewBinding implements Unbinder {
  private OffersListViewHolder target;

  public OffersListViewHolder_ViewBinding(OffersListViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.fitness_type, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.offer_location, "field 'location'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.offer_description_text, "field 'duration'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.offer_validity_text, "field 'validity'", TextView.class);
    target.offer_price = Utils.findRequiredViewAsType(source, R.id.offer_price, "field 'offer_price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discount'", TextView.class);
    // Only coverImage is checked as an ImageView; the other eight lookups all require a TextView.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'coverImage'", ImageView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buy'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
  }

  @Override
  public void unbind() {
    OffersListViewHolder target = this.target;
    // The binding cannot be reused: after the first unbind, target stays null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the nine fields the constructor assigned.
    target.name = null;
    target.location = null;
    target.duration = null;
    target.validity = null;
    target.offer_price = null;
    target.discount = null;
    target.coverImage = null;
    target.buy = null;
    target.rating = null;
  }
}
