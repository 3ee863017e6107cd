/*
 * Connects VendorDetailFragment's view fields to the views of its inflated layout, and later
 * releases them. The constructor walks the given root view once. For each of 62 resource IDs it
 * looks up the view with ButterKnife's Utils, casts it to the declared widget class and stores it
 * straight into the fragment's field. unbind reverses this by nulling the same fields and dropping
 * its own reference to the fragment. The fragment has to build this binder after its layout is
 * inflated and before it reads any of these fields, and call unbind once when its views go away.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.CirclePageIndicator.CirclePageIndicator;
import com.talrolio.fitternity.view.ExpandableHeightGridView;

/**
 * Implements ButterKnife's Unbinder so the fragment can keep a single handle and release every
 * bound view through it; each instance supports one bind and one successful unbind.
 */
public class VendorDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; non-null means bound, and unbind sets it to null so that a repeated
   * unbind can be detected.
   */
  private VendorDetailFragment target;

  /**
   * Every lookup searches only the subtree under source, so source must be the root of this
   * fragment's inflated layout; the fields written here are assigned directly, so they must be
   * visible from this package and cannot be private.
   */
  public VendorDetailFragment_ViewBinding(VendorDetailFragment target, View source) {
    this.target = target;

    // Each call finds the view by ID under source and casts it; a missing ID or a view of another
    // class makes ButterKnife throw IllegalStateException naming the quoted field. The calls run
    // in order, so a failure leaves earlier fields assigned and later ones untouched.
    target.mBackIconClickView = Utils.findRequiredViewAsType(source, R.id.vendor_detail_back, "field 'mBackIconClickView'", ImageView.class);
    target.mVendorNameView = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'mVendorNameView'", TextView.class);
    target.mVendorLocation = Utils.findRequiredViewAsType(source, R.id.location_tag, "field 'mVendorLocation'", TextView.class);
    target.mVendorAddress = Utils.findRequiredViewAsType(source, R.id.vendor_address, "field 'mVendorAddress'", TextView.class);
    target.mVendorRating = Utils.findRequiredViewAsType(source, R.id.vendor_rating, "field 'mVendorRating'", TextView.class);
    target.vendorRatingBar = Utils.findRequiredViewAsType(source, R.id.rbOverAllRating, "field 'vendorRatingBar'", RatingBar.class);
    target.mVendorBackgroundView = Utils.findRequiredViewAsType(source, R.id.vendor_background, "field 'mVendorBackgroundView'", ImageView.class);
    target.mMoreOffer = Utils.findRequiredViewAsType(source, R.id.offer_more, "field 'mMoreOffer'", TextView.class);
    target.mVendorFavouriteView = Utils.findRequiredViewAsType(source, R.id.vendor_add_remove_favourite, "field 'mVendorFavouriteView'", LinearLayout.class);
    target.mVendorFavouriteIcon = Utils.findRequiredViewAsType(source, R.id.vendor_add_remove_favourite_icon, "field 'mVendorFavouriteIcon'", ImageView.class);
    target.mVendorCallView = Utils.findRequiredViewAsType(source, R.id.vendor_call_number, "field 'mVendorCallView'", LinearLayout.class);
    target.mVendorLocationView = Utils.findRequiredViewAsType(source, R.id.vendor_location_track, "field 'mVendorLocationView'", TextView.class);
    target.mVendorReviewViewAll = Utils.findRequiredViewAsType(source, R.id.vendor_review_more, "field 'mVendorReviewViewAll'", TextView.class);
    // ExpandableHeightGridView is a project widget, so reviews_grid, membership_grid and
    // vendor_upcoming_classes must be declared with that class or a subclass in the layout; any
    // other class fails the cast.
    target.mReviewsView = Utils.findRequiredViewAsType(source, R.id.reviews_grid, "field 'mReviewsView'", ExpandableHeightGridView.class);
    target.mMembershipView = Utils.findRequiredViewAsType(source, R.id.membership_grid, "field 'mMembershipView'", ExpandableHeightGridView.class);
    target.mMembershipMoreView = Utils.findRequiredViewAsType(source, R.id.vendor_membership_more, "field 'mMembershipMoreView'", TextView.class);
    target.mUpComingClassesView = Utils.findRequiredViewAsType(source, R.id.vendor_upcoming_classes, "field 'mUpComingClassesView'", ExpandableHeightGridView.class);
    target.mUpcomingClassMore = Utils.findRequiredViewAsType(source, R.id.vendor_upcoming_classes_more, "field 'mUpcomingClassMore'", TextView.class);
    target.mRatingTagView = Utils.findRequiredViewAsType(source, R.id.vendor_review_view, "field 'mRatingTagView'", LinearLayout.class);
    target.mReviewHeadView = Utils.findRequiredViewAsType(source, R.id.review_head, "field 'mReviewHeadView'", TextView.class);
    target.mOverAllRating = Utils.findRequiredViewAsType(source, R.id.vendor_review_overall_rating, "field 'mOverAllRating'", TextView.class);
    target.mOverAllLayoutView = Utils.findRequiredViewAsType(source, R.id.over_all_rating_layout, "field 'mOverAllLayoutView'", LinearLayout.class);
    // mWriteReview (a Button) and tvWriteReview (a TextView) come from separate IDs, and both
    // lookups are required, so the layout needs both views.
    target.mWriteReview = Utils.findRequiredViewAsType(source, R.id.write_review, "field 'mWriteReview'", Button.class);
    target.tvWriteReview = Utils.findRequiredViewAsType(source, R.id.tv_write_review, "field 'tvWriteReview'", TextView.class);
    target.mBookTrialButton = Utils.findRequiredViewAsType(source, R.id.book_trial_vendor, "field 'mBookTrialButton'", Button.class);
    target.mMainGalleryView = Utils.findRequiredViewAsType(source, R.id.blur_background, "field 'mMainGalleryView'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.vendor_details_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mMainContentLayout = Utils.findRequiredViewAsType(source, R.id.vendor_main_content, "field 'mMainContentLayout'", RelativeLayout.class);
    target.mVendorAddressLayout = Utils.findRequiredViewAsType(source, R.id.vendor_address_layout, "field 'mVendorAddressLayout'", RelativeLayout.class);
    target.mHeaderName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'mHeaderName'", TextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'mShare'", ImageView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'distance'", TextView.class);
    target.viewPagerUpcomingClasses = Utils.findRequiredViewAsType(source, R.id.viewpager_upcoming_classes, "field 'viewPagerUpcomingClasses'", ViewPager.class);
    target.viewReviews = Utils.findRequiredViewAsType(source, R.id.viewpager_review, "field 'viewReviews'", ViewPager.class);
    target.viewPagerMembershipOffers = Utils.findRequiredViewAsType(source, R.id.viewpager_membership_offers, "field 'viewPagerMembershipOffers'", ViewPager.class);
    // Only the indicator fields are set here; this binder attaches no indicator to any of the
    // three pagers bound just above.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circlepageIndicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mIndicator1 = Utils.findRequiredViewAsType(source, R.id.circlepageIndicator1, "field 'mIndicator1'", CirclePageIndicator.class);
    target.mIndicator2 = Utils.findRequiredViewAsType(source, R.id.circlepageIndicator2, "field 'mIndicator2'", CirclePageIndicator.class);
    // image1 to image3 and more_image fill the four image fields;
    // VendorOfferingDetailFragment_ViewBinding looks up the same IDs, which does not clash because
    // each lookup stays inside its own source tree.
    target.fitnessVendorImages1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'fitnessVendorImages1'", ImageView.class);
    target.fitnessVendorImages2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'fitnessVendorImages2'", ImageView.class);
    target.fitnessVendorImages3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'fitnessVendorImages3'", ImageView.class);
    target.fitnessVendorImages4 = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'fitnessVendorImages4'", ImageView.class);
    // view_more_image is a FrameLayout, separate from the more_image ImageView above; swapping the
    // two IDs would fail the cast.
    target.fitnessVendorlayout = Utils.findRequiredViewAsType(source, R.id.view_more_image, "field 'fitnessVendorlayout'", FrameLayout.class);
    target.fitnessVendorText = Utils.findRequiredViewAsType(source, R.id.view_more_text, "field 'fitnessVendorText'", TextView.class);
    target.fitnessVendorTextCount = Utils.findRequiredViewAsType(source, R.id.view_more_text_count, "field 'fitnessVendorTextCount'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'tvInfo'", TextView.class);
    target.noOfPhotos = Utils.findRequiredViewAsType(source, R.id.tv_noOfPhotos, "field 'noOfPhotos'", TextView.class);
    // The only untyped lookup here: findRequiredView returns a plain View with no cast, so any
    // widget with the seperator ID passes, and the field's type has to accept a View.
    target.seperatorRating = Utils.findRequiredView(source, R.id.seperator, "field 'seperatorRating'");
    target.upcomingSessionsVP = Utils.findRequiredViewAsType(source, R.id.lyt_upcomingclasses_main_pager, "field 'upcomingSessionsVP'", RelativeLayout.class);
    target.membershipOffersVP = Utils.findRequiredViewAsType(source, R.id.layout_membership_pager, "field 'membershipOffersVP'", RelativeLayout.class);
    target.reviewsVP = Utils.findRequiredViewAsType(source, R.id.reviews_view_pager, "field 'reviewsVP'", RelativeLayout.class);
    // llImages is cast to RelativeLayout here, while the offering-detail binder casts the same ID
    // to PercentRelativeLayout; since PercentRelativeLayout extends RelativeLayout, a
    // PercentRelativeLayout passes this cast, but a plain RelativeLayout would not pass that one.
    target.photosLayout = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'photosLayout'", RelativeLayout.class);
    target.offeringslayout = Utils.findRequiredViewAsType(source, R.id.lyt_offerings1, "field 'offeringslayout'", RelativeLayout.class);
    target.vendorAddressMore = Utils.findRequiredViewAsType(source, R.id.vendor_address_more, "field 'vendorAddressMore'", TextView.class);
    target.viewAllUpcoming = Utils.findRequiredViewAsType(source, R.id.view_all_upper, "field 'viewAllUpcoming'", TextView.class);
    target.viewAllMembership = Utils.findRequiredViewAsType(source, R.id.view_all_upper_membership, "field 'viewAllMembership'", TextView.class);
    target.viewAllReviews = Utils.findRequiredViewAsType(source, R.id.view_all_upper_review, "field 'viewAllReviews'", TextView.class);
    target.memberShipOfferHeader = Utils.findRequiredViewAsType(source, R.id.membership_offers_header, "field 'memberShipOfferHeader'", TextView.class);
    // loader, cloak and vendorView are required like every other binding, so each layout this
    // fragment inflates must contain all three IDs.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.cloak = Utils.findRequiredViewAsType(source, R.id.cloak, "field 'cloak'", RelativeLayout.class);
    target.vendorView = Utils.findRequiredViewAsType(source, R.id.view_vendor, "field 'vendorView'", RelativeLayout.class);
  }

  /**
   * Call once when the fragment's views are destroyed; afterwards every field bound above is null
   * and must not be read.
   */
  @Override
  public void unbind() {
    VendorDetailFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder stops referring to the fragment and any repeat call
    // hits the check above.
    this.target = null;

    // Nulls the same 62 fields in the order the constructor set them; a field added to the
    // constructor must also be added here, or its view stays referenced after unbind.
    target.mBackIconClickView = null;
    target.mVendorNameView = null;
    target.mVendorLocation = null;
    target.mVendorAddress = null;
    target.mVendorRating = null;
    target.vendorRatingBar = null;
    target.mVendorBackgroundView = null;
    target.mMoreOffer = null;
    target.mVendorFavouriteView = null;
    target.mVendorFavouriteIcon = null;
    target.mVendorCallView = null;
    target.mVendorLocationView = null;
    target.mVendorReviewViewAll = null;
    target.mReviewsView = null;
    target.mMembershipView = null;
    target.mMembershipMoreView = null;
    target.mUpComingClassesView = null;
    target.mUpcomingClassMore = null;
    target.mRatingTagView = null;
    target.mReviewHeadView = null;
    target.mOverAllRating = null;
    target.mOverAllLayoutView = null;
    target.mWriteReview = null;
    target.tvWriteReview = null;
    target.mBookTrialButton = null;
    target.mMainGalleryView = null;
    target.mScrollView = null;
    target.mMainContentLayout = null;
    target.mVendorAddressLayout = null;
    target.mHeaderName = null;
    target.mShare = null;
    target.distance = null;
    target.viewPagerUpcomingClasses = null;
    target.viewReviews = null;
    target.viewPagerMembershipOffers = null;
    target.mIndicator = null;
    target.mIndicator1 = null;
    target.mIndicator2 = null;
    target.fitnessVendorImages1 = null;
    target.fitnessVendorImages2 = null;
    target.fitnessVendorImages3 = null;
    target.fitnessVendorImages4 = null;
    target.fitnessVendorlayout = null;
    target.fitnessVendorText = null;
    target.fitnessVendorTextCount = null;
    target.horizontalScrollView = null;
    target.tvInfo = null;
    target.noOfPhotos = null;
    target.seperatorRating = null;
    target.upcomingSessionsVP = null;
    target.membershipOffersVP = null;
    target.reviewsVP = null;
    target.photosLayout = null;
    target.offeringslayout = null;
    target.vendorAddressMore = null;
    target.viewAllUpcoming = null;
    target.viewAllMembership = null;
    target.viewAllReviews = null;
    target.memberShipOfferHeader = null;
    target.loader = null;
    target.cloak = null;
    target.vendorView = null;
  }
}
