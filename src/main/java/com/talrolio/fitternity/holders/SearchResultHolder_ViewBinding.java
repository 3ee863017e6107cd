/*
 * Binds and releases the two view fields of a SearchResultHolder: the constructor looks each one
 * up by id, and unbind sets both to null.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class SearchResultHolder_ViewBinding implements Unbinder {
  private SearchResultHolder target;

  public SearchResultHolder_ViewBinding(SearchResultHolder target, View source) {
    this.target = target;

    // Throws if either id is missing or names a view of another type, leaving the holder partly
    // bound.
    target.placeTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'placeTextView'", TextView.class);
    target.predictedRow = Utils.findRequiredViewAsType(source, R.id.predictedRow, "field 'predictedRow'", CardView.class);
  }

  @Override
  public void unbind() {
    SearchResultHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeTextView = null;
    target.predictedRow = null;
  }
}
