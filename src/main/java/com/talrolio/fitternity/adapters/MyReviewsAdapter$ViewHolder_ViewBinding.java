/*
 * Connects the ten views of a review row to a MyReviewsAdapter.ViewHolder by id when constructed,
 * and sets each field back to null on unbind. The avatar is looked up as a RoundedImageView. Each
 * required lookup throws if its id is missing or the view has a different type, so any layout
 * bound this way must keep these ids and types.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.view.RoundedImageView;

public class MyReviewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyReviewsAdapter.ViewHolder target;

  @UiThread
  public MyReviewsAdapter$ViewHolder_ViewBinding(MyReviewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.finderName = Utils.findRequiredViewAsType(source, R.id.finderName, "field 'finderName'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.postedOn = Utils.findRequiredViewAsType(source, R.id.postedOn, "field 'postedOn'", TextView.class);
    target.reviewerAvatar = Utils.findRequiredViewAsType(source, R.id.reviewerAvatar, "field 'reviewerAvatar'", RoundedImageView.class);
    target.reviewType = Utils.findRequiredViewAsType(source, R.id.reviewType, "field 'reviewType'", TextView.class);
    target.reviewFitternityVerifiedTV = Utils.findRequiredViewAsType(source, R.id.reviewFitternityVerifiedTV, "field 'reviewFitternityVerifiedTV'", TextView.class);
    target.reviewRatingIcon = Utils.findRequiredViewAsType(source, R.id.reviewRatingIcon, "field 'reviewRatingIcon'", ImageView.class);
    target.reviewMainLayout = Utils.findRequiredViewAsType(source, R.id.reviewMainLayout, "field 'reviewMainLayout'", RelativeLayout.class);
    // The divider only has to exist; it is kept as a plain View with no class check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    MyReviewsAdapter.ViewHolder target = this.target;
    // Bindings can be cleared once; a second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finderName = null;
    target.comment = null;
    target.rating = null;
    target.postedOn = null;
    target.reviewerAvatar = null;
    target.reviewType = null;
    target.reviewFitternityVerifiedTV = null;
    target.reviewRatingIcon = null;
    target.reviewMainLayout = null;
    target.divider = null;
  }
}
