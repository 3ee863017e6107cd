/*
 * Binds an inflated service row to the fields of HealthyTiffinsServicesAdapter.ViewHolder by
 * resource id, and routes taps on the book view to the holder's book method. The constructor runs
 * when the holder calls ButterKnife.bind, so every field is filled before the first bind. unbind
 * nulls those fields and drops the click listener, and it may run only once per binding.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class HealthyTiffinsServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthyTiffinsServicesAdapter.ViewHolder target;

  private View bookView;

  @UiThread
  public HealthyTiffinsServicesAdapter$ViewHolder_ViewBinding(
      final HealthyTiffinsServicesAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.service_short_description, "field 'description'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.service_cost, "field 'cost'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.service_duration, "field 'duration'", TextView.class);
    // The book view is fetched once as a plain View so that it can serve both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.service_book, "field 'book' and method 'book'");
    target.book = Utils.castView(view, R.id.service_book, "field 'book'", TextView.class);
    // Kept so that unbind can detach the listener after the holder's field has been cleared.
    bookView = view;
    // The debouncing listener filters rapid repeated taps before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.book(clicked);
      }
    });
    target.mealImage = Utils.findRequiredViewAsType(source, R.id.vendorImage, "field 'mealImage'", ImageView.class);
    target.cashbackValue = Utils.findRequiredViewAsType(source, R.id.cashback_value, "field 'cashbackValue'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthyTiffinsServicesAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.cost = null;
    target.duration = null;
    target.book = null;
    target.mealImage = null;
    target.cashbackValue = null;

    // Removing the listener stops the view from keeping a reference to the holder.
    bookView.setOnClickListener(null);
    bookView = null;
  }
}
