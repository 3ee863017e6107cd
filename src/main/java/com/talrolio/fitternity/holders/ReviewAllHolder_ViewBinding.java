/*
 * Assigns the six view fields of a ReviewAllHolder by id, with type checks, and clears them in a
 * one-time unbind. The assignment order differs from the holder's field order, which has no effect
 * because each lookup is independent.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.view.RoundedImageView;

public class ReviewAllHolder_ViewBinding implements Unbinder {
  private ReviewAllHolder target;

  public ReviewAllHolder_ViewBinding(ReviewAllHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.reviews_author, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // reviewer_rating must be a RatingBar and imageView a RoundedImageView. The other four views
    // must be TextViews.
    target.rating = Utils.findRequiredViewAsType(source, R.id.reviewer_rating, "field 'rating'", RatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.text_rating, "field 'tvRating'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ReviewAllHolder target = this.target;
    // Throws on any unbind after the first, since that first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
    target.time = null;
    target.rating = null;
    target.tvRating = null;
    target.imageView = null;
  }
}
