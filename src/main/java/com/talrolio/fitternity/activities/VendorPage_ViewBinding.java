/*
 * Looks up the views a VendorPage needs in its inflated layout, stores each in the matching field
 * of the activity, and loads the two bookmark-state drawables from resources. One constructor uses
 * the activity's window decor view as the search root and the other takes any root view; both end
 * in the same lookups. After unbind the view fields are null again, and a second unbind throws.
 * The two drawables are not reset by unbind and stay on the activity.
 */
package com.talrolio.fitternity.activities;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.VendorPage.VPCampaignTimerSection;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class VendorPage_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private VendorPage target;

  /**
   * Searches the whole window, so it must run after the activity's content view has been set, or
   * the required lookups fail.
   */
  public VendorPage_ViewBinding(VendorPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is searched under source, and the context for the drawables is also taken from
   * it.
   */
  public VendorPage_ViewBinding(VendorPage target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // under source or the view found is not of the given type. A layout change that drops or
    // retypes one of these views therefore fails here at bind time, not later in use.
    target.toolbarShadow = Utils.findRequiredViewAsType(source, R.id.toolbar_shadow, "field 'toolbarShadow'", ImageView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'bookmark'", ImageView.class);
    target.callVendor = Utils.findRequiredViewAsType(source, R.id.call_vendor, "field 'callVendor'", ImageView.class);
    target.reviewCount = Utils.findRequiredViewAsType(source, R.id.review_count, "field 'reviewCount'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.ivSweatSaleOffer = Utils.findRequiredViewAsType(source, R.id.iv_sweat_sale_offer, "field 'ivSweatSaleOffer'", ImageView.class);
    // Looked up without a type check, so any View with this id is accepted.
    target.tileFrame = Utils.findRequiredView(source, R.id.main_framelayout_title, "field 'tileFrame'");
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.finderRating = Utils.findRequiredViewAsType(source, R.id.finder_rating, "field 'finderRating'", TextView.class);
    target.bookTrialButton = Utils.findRequiredViewAsType(source, R.id.book_trial_vp, "field 'bookTrialButton'", Button.class);
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.vendor_offer_img, "field 'offerImage'", SimpleDraweeView.class);
    target.vendorTagImage = Utils.findRequiredViewAsType(source, R.id.vendor_tag_image, "field 'vendorTagImage'", SimpleDraweeView.class);
    target.vpFooterCampaignSection = Utils.findRequiredViewAsType(source, R.id.vpFooterCampaignSection, "field 'vpFooterCampaignSection'", VPCampaignTimerSection.class);
    target.bookASessionBtn = Utils.findRequiredViewAsType(source, R.id.bookASessionBtn, "field 'bookASessionBtn'", MaterialButton.class);
    target.vendorPagePhotosButton = Utils.findRequiredViewAsType(source, R.id.vendorPagePhotosButton, "field 'vendorPagePhotosButton'", ImageView.class);
    target.shareVendor = Utils.findRequiredViewAsType(source, R.id.shareVendor, "field 'shareVendor'", ImageView.class);
    target.bestInSafetyTagIcon = Utils.findRequiredViewAsType(source, R.id.best_in_safety_tag_icon, "field 'bestInSafetyTagIcon'", ImageView.class);
    target.vpTopTagCV = Utils.findRequiredViewAsType(source, R.id.vpTopTagCV, "field 'vpTopTagCV'", MaterialCardView.class);
    target.bottomStickyBtnsRV = Utils.findRequiredViewAsType(source, R.id.bottomStickyBtnsRV, "field 'bottomStickyBtnsRV'", RecyclerView.class);

    // Drawables are resolved through ContextCompat with the source view's context; they are
    // resources, not views, so no lookup under source is involved.
    Context context = source.getContext();
    target.bookMarked = ContextCompat.getDrawable(context, R.drawable.favorited_icon_vp);
    target.notBookmarked = ContextCompat.getDrawable(context, R.drawable.favorite_icon_vp);
  }

  /**
   * Clears the bound view fields so the activity stops holding the views; the target reference is
   * dropped first, so any later call fails the null check.
   */
  @Override
  public void unbind() {
    VendorPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarShadow = null;
    target.bookmark = null;
    target.callVendor = null;
    target.reviewCount = null;
    target.container = null;
    target.mTitle = null;
    target.ivSweatSaleOffer = null;
    target.tileFrame = null;
    target.backdrop = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.rootLayout = null;
    target.finderRating = null;
    target.bookTrialButton = null;
    target.offerImage = null;
    target.vendorTagImage = null;
    target.vpFooterCampaignSection = null;
    target.bookASessionBtn = null;
    target.vendorPagePhotosButton = null;
    target.shareVendor = null;
    target.bestInSafetyTagIcon = null;
    target.vpTopTagCV = null;
    target.bottomStickyBtnsRV = null;
  }
}
