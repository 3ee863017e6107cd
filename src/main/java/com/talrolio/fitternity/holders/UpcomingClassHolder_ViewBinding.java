/*
 * Looks up the five text views of an UpcomingClassHolder by id and releases them on unbind, which
 * may run only once.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class UpcomingClassHolder_ViewBinding implements Unbinder {
  private UpcomingClassHolder target;

  public UpcomingClassHolder_ViewBinding(UpcomingClassHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'name'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Field and id names differ here: price reads the view under popular_bookings.
    target.price = Utils.findRequiredViewAsType(source, R.id.popular_bookings, "field 'price'", TextView.class);
    // The buy view is cast to TextView, so a Button or any other TextView works under buy_button.
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buyButton'", TextView.class);
  }

  @Override
  public void unbind() {
    UpcomingClassHolder target = this.target;
    // A null target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.duration = null;
    target.time = null;
    target.price = null;
    target.buyButton = null;
  }
}
