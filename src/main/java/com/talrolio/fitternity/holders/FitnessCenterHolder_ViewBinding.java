/*
 * Assigns each view field of a FitnessCenterHolder from its row view, and later clears them. The
 * constructor looks up every field by resource id, checks its class and writes it straight into
 * the holder, which is why those fields cannot be private. unbind is the only other method. It may
 * run once per binding, and afterwards all the holder's view fields are null.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FitnessCenterHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private FitnessCenterHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor. source is the row view searched
   * for each id below.
   */
  public FitnessCenterHolder_ViewBinding(FitnessCenterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that exception's message, so a failed lookup
    // points at the field by name.
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.fitnessVendorName = Utils.findRequiredViewAsType(source, R.id.name, "field 'fitnessVendorName'", TextView.class);
    target.fitnessVendorArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'fitnessVendorArea'", TextView.class);
    target.fitnessVendorRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'fitnessVendorRating'", TextView.class);
    target.fitnessVendorDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'fitnessVendorDistance'", TextView.class);
    target.fitnessVendorDistanceinfo = Utils.findRequiredViewAsType(source, R.id.tvDistanceinfo, "field 'fitnessVendorDistanceinfo'", TextView.class);
    target.fitnessVendorImages1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'fitnessVendorImages1'", ImageView.class);
    target.fitnessVendorImages2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'fitnessVendorImages2'", ImageView.class);
    target.fitnessVendorImages3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'fitnessVendorImages3'", ImageView.class);
    // This id is checked against FrameLayout, so the view with that id in the layout must be a
    // FrameLayout or a subclass of it.
    target.fitnessVendorlayout = Utils.findRequiredViewAsType(source, R.id.view_more_image, "field 'fitnessVendorlayout'", FrameLayout.class);
    target.cardLayoutView = Utils.findRequiredViewAsType(source, R.id.result_card, "field 'cardLayoutView'", RelativeLayout.class);
    target.fitnessVendorText = Utils.findRequiredViewAsType(source, R.id.view_more_text, "field 'fitnessVendorText'", TextView.class);
    target.fitnessVendorTextCount = Utils.findRequiredViewAsType(source, R.id.view_more_text_count, "field 'fitnessVendorTextCount'", TextView.class);
    target.fitnessVendorImages4 = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'fitnessVendorImages4'", ImageView.class);
    // The layout must hold a RelativeLayout with this id, or binding fails.
    target.fitnessResultContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'fitnessResultContainer'", RelativeLayout.class);
    target.bookTrail = Utils.findRequiredViewAsType(source, R.id.book_trial_provider, "field 'bookTrail'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'imageLayout'", PercentRelativeLayout.class);
    target.finderCover = Utils.findRequiredViewAsType(source, R.id.finder_cover, "field 'finderCover'", ImageView.class);
    target.servicesTV = Utils.findRequiredViewAsType(source, R.id.services_tv, "field 'servicesTV'", TextView.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.comments_btn, "field 'commentBtn'", Button.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", Button.class);
    target.infraTypeBtn = Utils.findRequiredViewAsType(source, R.id.infraType, "field 'infraTypeBtn'", TextView.class);
    // offerImage needs a Fresco SimpleDraweeView, so a plain ImageView at this id fails the type
    // check.
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.offer_image_vendor, "field 'offerImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the holder's fields can still be cleared after this.target is
    // nulled.
    FitnessCenterHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the binding counts as spent from here on, and any later unbind hits the
    // check above.
    this.target = null;

    // Clears, one for one, every view reference the constructor set, so the holder no longer keeps
    // the row's views reachable. Reading any of these fields afterwards gives null.
    target.horizontalScrollView = null;
    target.fitnessVendorName = null;
    target.fitnessVendorArea = null;
    target.fitnessVendorRating = null;
    target.fitnessVendorDistance = null;
    target.fitnessVendorDistanceinfo = null;
    target.fitnessVendorImages1 = null;
    target.fitnessVendorImages2 = null;
    target.fitnessVendorImages3 = null;
    target.fitnessVendorlayout = null;
    target.cardLayoutView = null;
    target.fitnessVendorText = null;
    target.fitnessVendorTextCount = null;
    target.fitnessVendorImages4 = null;
    target.fitnessResultContainer = null;
    target.bookTrail = null;
    target.imageLayout = null;
    target.finderCover = null;
    target.servicesTV = null;
    target.commentBtn = null;
    target.shareBtn = null;
    target.infraTypeBtn = null;
    target.offerImage = null;
  }
}
