/*
 * Fills and clears the view fields of a ReviewHolder. The constructor looks up each field's view
 * by id in the row layout and casts it. unbind sets them all back to null, so the holder no longer
 * keeps the views.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ReviewHolder_ViewBinding implements Unbinder {
  private ReviewHolder target;

  public ReviewHolder_ViewBinding(ReviewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mReviewerImage = Utils.findRequiredViewAsType(source, R.id.reviewer_image, "field 'mReviewerImage'", ImageView.class);
    target.mReviewerName = Utils.findRequiredViewAsType(source, R.id.reviewer_name, "field 'mReviewerName'", TextView.class);
    target.mReviewTime = Utils.findRequiredViewAsType(source, R.id.txt_review_time, "field 'mReviewTime'", TextView.class);
    target.mReviewerComment = Utils.findRequiredViewAsType(source, R.id.comments, "field 'mReviewerComment'", TextView.class);
    target.mReviewerRating = Utils.findRequiredViewAsType(source, R.id.reviewer_rating, "field 'mReviewerRating'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ReviewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReviewerImage = null;
    target.mReviewerName = null;
    target.mReviewTime = null;
    target.mReviewerComment = null;
    target.mReviewerRating = null;
  }
}
