/*
 * Connects each widget field of SearchAdapter.ViewHolder to a view inside one inflated row, and
 * later disconnects them, as ButterKnife's Unbinder. The constructor does every lookup once
 * against the row's root view. unbind releases them by nulling the same fields in the same order.
 * The holder class serves result cards, the header, the brand row and the trending row, so each
 * layout holds only some of these ids. For that reason the lookups are optional, and a field whose
 * id is missing stays null. Unbinding works once per binding object; a second call throws.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SearchAdapter.ViewHolder target;

  /**
   * source must be the row's root view. findViewById searches only that view and its descendants,
   * so views from other rows can never be picked up.
   */
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent and casts the view otherwise. The
    // quoted field name only appears in the exception thrown when the found view is not of the
    // requested class. For example, a plain TextView under other_options_icon would fail the
    // SimpleDraweeView cast.
    target.otherOptionsIcon = Utils.findOptionalViewAsType(source, R.id.other_options_icon, "field 'otherOptionsIcon'", SimpleDraweeView.class);
    target.studioName = Utils.findOptionalViewAsType(source, R.id.studio_name, "field 'studioName'", TextView.class);
    target.tvRating = Utils.findOptionalViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
    target.reviewsCount = Utils.findOptionalViewAsType(source, R.id.reviews_count, "field 'reviewsCount'", TextView.class);
    target.ratingLayout = Utils.findOptionalViewAsType(source, R.id.rating_layout, "field 'ratingLayout'", LinearLayout.class);
    target.tvArea = Utils.findOptionalViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvAreaLayout = Utils.findOptionalViewAsType(source, R.id.tvAreaLayout, "field 'tvAreaLayout'", LinearLayout.class);
    // The field is typed View, so no cast is needed and a plain findViewById is enough. It
    // likewise yields null when the row's layout lacks the id.
    target.divider = source.findViewById(R.id.divider);
    target.extraInfoLayout = Utils.findOptionalViewAsType(source, R.id.extra_info_layout, "field 'extraInfoLayout'", LinearLayout.class);
    target.exploreMore = Utils.findOptionalViewAsType(source, R.id.explore_more, "field 'exploreMore'", Button.class);
    target.membershipHeader = Utils.findOptionalViewAsType(source, R.id.membership_header, "field 'membershipHeader'", TextView.class);
    target.headerTitle = Utils.findOptionalViewAsType(source, R.id.titleSearchHeader, "field 'headerTitle'", TextView.class);
    target.searchTextHeader = Utils.findOptionalViewAsType(source, R.id.searchTextHeader, "field 'searchTextHeader'", TextView.class);
    target.categoryTags = Utils.findOptionalViewAsType(source, R.id.tvTags, "field 'categoryTags'", TextView.class);
    // The same plain lookup as divider, because headerLayout is a View field. It is null in rows
    // whose layout has no headerLayout.
    target.headerLayout = source.findViewById(R.id.headerLayout);
    target.overlayImage = Utils.findOptionalViewAsType(source, R.id.overlayImage, "field 'overlayImage'", ImageView.class);
    target.trialOffer = Utils.findOptionalViewAsType(source, R.id.trialOffer, "field 'trialOffer'", TextView.class);
    target.trialOfferIcon = Utils.findOptionalViewAsType(source, R.id.trialOfferIcon, "field 'trialOfferIcon'", ImageView.class);
    target.vendorTagImage = Utils.findOptionalViewAsType(source, R.id.vendorTagImage, "field 'vendorTagImage'", ImageView.class);
    target.tractionText = Utils.findOptionalViewAsType(source, R.id.tractionText, "field 'tractionText'", TextView.class);
    target.availableWorkoutLayout = Utils.findOptionalViewAsType(source, R.id.availableWorkoutLayout, "field 'availableWorkoutLayout'", LinearLayout.class);
    target.availableWorkoutTextView = Utils.findOptionalViewAsType(source, R.id.availableWorkoutTextView, "field 'availableWorkoutTextView'", TextView.class);
    target.availableWorkoutTitleTextView = Utils.findOptionalViewAsType(source, R.id.availableWorkoutTitleTextView, "field 'availableWorkoutTitleTextView'", TextView.class);
    target.trendingTitle = Utils.findOptionalViewAsType(source, R.id.trending_title, "field 'trendingTitle'", TextView.class);
    // ViewHolder's constructor checks this field for null before giving it a layout manager, which
    // only works because this lookup tolerates a missing id.
    target.trendingRecycler = Utils.findOptionalViewAsType(source, R.id.trending_recycler, "field 'trendingRecycler'", RecyclerView.class);
    target.trendingLayout = Utils.findOptionalViewAsType(source, R.id.trending_layout, "field 'trendingLayout'", LinearLayout.class);
    target.brandCover = Utils.findOptionalViewAsType(source, R.id.brandCover, "field 'brandCover'", SimpleDraweeView.class);
    target.brandLogo = Utils.findOptionalViewAsType(source, R.id.brandLogo, "field 'brandLogo'", SimpleDraweeView.class);
    target.brandName = Utils.findOptionalViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
    target.brandCount = Utils.findOptionalViewAsType(source, R.id.brandCount, "field 'brandCount'", TextView.class);
    target.totalOutlets = Utils.findOptionalViewAsType(source, R.id.totalOutlets, "field 'totalOutlets'", TextView.class);
    target.locationButton = Utils.findOptionalViewAsType(source, R.id.locationButton, "field 'locationButton'", Button.class);
    target.brandHeader = Utils.findOptionalViewAsType(source, R.id.brandHeader, "field 'brandHeader'", TextView.class);
    target.brandTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'brandTitle'", TextView.class);
    target.brandSubTitle = Utils.findOptionalViewAsType(source, R.id.subTitle, "field 'brandSubTitle'", TextView.class);
    target.stripeLayout = source.findViewById(R.id.stripeLayout);
    target.ppsOfferLayout = source.findViewById(R.id.ppsOfferLayout);
    target.ppsOffer = Utils.findOptionalViewAsType(source, R.id.ppsOffer, "field 'ppsOffer'", TextView.class);
    target.ppsOfferIcon = Utils.findOptionalViewAsType(source, R.id.ppsOfferIcon, "field 'ppsOfferIcon'", SimpleDraweeView.class);
    target.photoCount = Utils.findOptionalViewAsType(source, R.id.photoCount, "field 'photoCount'", TextView.class);
    target.tempClosedImg = Utils.findOptionalViewAsType(source, R.id.tempClosedImg, "field 'tempClosedImg'", ImageView.class);
    target.llTagsImagesLayout = Utils.findOptionalViewAsType(source, R.id.llTagsImagesLayout, "field 'llTagsImagesLayout'", LinearLayout.class);
    target.cvTagOnePassLight = Utils.findOptionalViewAsType(source, R.id.cvTagOnePassLight, "field 'cvTagOnePassLight'", MaterialCardView.class);
    target.ivTagOnePassLight = Utils.findOptionalViewAsType(source, R.id.ivTagOnePassLight, "field 'ivTagOnePassLight'", ImageView.class);
    target.cvTagOnePass = Utils.findOptionalViewAsType(source, R.id.cvTagOnePass, "field 'cvTagOnePass'", MaterialCardView.class);
    target.ivTagOnePass = Utils.findOptionalViewAsType(source, R.id.ivTagOnePass, "field 'ivTagOnePass'", ImageView.class);
    target.tvOnePassSessionMessage = Utils.findOptionalViewAsType(source, R.id.tvOnePassSessionMessage, "field 'tvOnePassSessionMessage'", TextView.class);
    target.vendorSrpTagsRV = Utils.findOptionalViewAsType(source, R.id.vendorSrpTagsRV, "field 'vendorSrpTagsRV'", RecyclerView.class);
    target.stateMsgCard = Utils.findOptionalViewAsType(source, R.id.stateMsgCard, "field 'stateMsgCard'", MaterialCardView.class);
    target.stateMsgTV = Utils.findOptionalViewAsType(source, R.id.stateMsgTV, "field 'stateMsgTV'", TextView.class);
    // The banner container and the card container are both looked up here. onBindViewHolder hides
    // both before a result row shows one of them.
    target.vendorSrpBannerImageView = Utils.findOptionalViewAsType(source, R.id.vendor_srp_banner_image_view, "field 'vendorSrpBannerImageView'", SimpleDraweeView.class);
    target.vendorSrpCardMainLayout = Utils.findOptionalViewAsType(source, R.id.vendorSrpCardMainLayout, "field 'vendorSrpCardMainLayout'", LinearLayout.class);
    target.vendorSrpBannerMainLayout = Utils.findOptionalViewAsType(source, R.id.venndorSrpBannerMainLayout, "field 'vendorSrpBannerMainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the holder can still be cleared after the field itself has
    // been nulled.
    SearchAdapter.ViewHolder target = this.target;
    // A repeated unbind fails at once with IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field first marks this binding as spent before any holder field changes.
    this.target = null;

    // Each bound field goes back to null so the holder stops referencing the row's views. This
    // list must mirror the constructor's assignments; a field left out here keeps its view
    // reachable through the holder.
    target.otherOptionsIcon = null;
    target.studioName = null;
    target.tvRating = null;
    target.reviewsCount = null;
    target.ratingLayout = null;
    target.tvArea = null;
    target.tvAreaLayout = null;
    target.divider = null;
    target.extraInfoLayout = null;
    target.exploreMore = null;
    target.membershipHeader = null;
    target.headerTitle = null;
    target.searchTextHeader = null;
    target.categoryTags = null;
    target.headerLayout = null;
    target.overlayImage = null;
    target.trialOffer = null;
    target.trialOfferIcon = null;
    target.vendorTagImage = null;
    target.tractionText = null;
    target.availableWorkoutLayout = null;
    target.availableWorkoutTextView = null;
    target.availableWorkoutTitleTextView = null;
    target.trendingTitle = null;
    target.trendingRecycler = null;
    target.trendingLayout = null;
    target.brandCover = null;
    target.brandLogo = null;
    target.brandName = null;
    target.brandCount = null;
    target.totalOutlets = null;
    target.locationButton = null;
    target.brandHeader = null;
    target.brandTitle = null;
    target.brandSubTitle = null;
    target.stripeLayout = null;
    target.ppsOfferLayout = null;
    target.ppsOffer = null;
    target.ppsOfferIcon = null;
    target.photoCount = null;
    target.tempClosedImg = null;
    target.llTagsImagesLayout = null;
    target.cvTagOnePassLight = null;
    target.ivTagOnePassLight = null;
    target.cvTagOnePass = null;
    target.ivTagOnePass = null;
    target.tvOnePassSessionMessage = null;
    target.vendorSrpTagsRV = null;
    target.stateMsgCard = null;
    target.stateMsgTV = null;
    target.vendorSrpBannerImageView = null;
    target.vendorSrpCardMainLayout = null;
    target.vendorSrpBannerMainLayout = null;
  }
}
